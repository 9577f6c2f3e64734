package com.netease.android.flamingo;

import android.content.Context;

import androidx.core.content.FileProvider;

import com.netease.android.flamingo.common.account.AccountManager;

import java.lang.reflect.Field;
import java.util.Map;

import stubserver.StubServer;

/**
 * The application under Robolectric (robolectric.properties): SiriusApp, with the replacement
 * server running and the app pointed at it before anything reads the server's address. Each test
 * starts like a new process: Robolectric gives it empty storage, the logged-in user that an
 * earlier test left in AccountManager's memory is dropped, ARouter is set up again, and the
 * folders FileProvider read are forgotten.
 */
public class TestSiriusApp extends SiriusApp {
    @Override
    protected void attachBaseContext(Context base) {
        StubServer.ensureRunning();
        try {
            Field current = AccountManager.class.getDeclaredField("currentUser");
            current.setAccessible(true);
            current.set(null, null);
            // ARouter initialises once per class loader; each test's application initialises it anew.
            for (String router : new String[]{"ARouter", "_ARouter"}) {
                Field hasInit = Class.forName("com.alibaba.android.arouter.launcher." + router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.set(null, false);
            }
            // FileProvider keeps the folders of the first test's data directory.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.attachBaseContext(base);
    }
}
