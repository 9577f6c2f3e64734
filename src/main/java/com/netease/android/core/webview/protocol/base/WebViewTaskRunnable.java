/*
 * Wraps one deferred call in a Runnable, so it can be posted to a thread or queue and run later.
 * The constructors store up to three objects plus a selector, and run() casts them back and passes
 * them to the static method the selector picks. Two convenience constructors fix the selector, so
 * their callers do not pass it.
 */
package com.netease.android.core.webview.protocol.base;

import com.netease.android.core.webview.LxWebView;
import com.netease.android.flamingo.calender.model.NewScheduleModel;
import com.netease.android.flamingo.calender.utils.IcsTransHelperDeprecated;
import com.netease.android.flamingo.common.export.SchedulerLayoutInterface;
import com.netease.android.flamingo.mail.message.detail.MessageDetailActivity;
import com.netease.nimlib.n.g_2;

import java.io.Serializable;

public final class WebViewTaskRunnable implements Runnable{

    // Selects which task this runnable performs
    public final int kind;
    public final Object target;
    public final Serializable payload;
    public final Object extra;


    public WebViewTaskRunnable(Object obj, Serializable serializable, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = serializable;
        this.extra = obj2;
    }

    /**
     * Fixes the selector at 2 and stores str in payload, str2 in extra and str3 in target. Case 2
     * of run() reads payload, extra, target, so the call receives (str, str2, str3) in the
     * original order.
     */
    public WebViewTaskRunnable(String str, String str2, String str3) {
        this.kind = 2;
        this.payload = str;
        this.extra = str2;
        this.target = str3;
    }

    /**
     * Fixes the selector at 4, which has no case of its own and so takes the default branch. That
     * branch reads payload as the String, target as the Boolean array and extra as the callback,
     * matching these assignments.
     */
    public WebViewTaskRunnable(String str, Boolean[] boolArr, com.netease.nimlib.push.net.lbs.a.a_2 callback) {
        this.kind = 4;
        this.payload = str;
        this.target = boolArr;
        this.extra = callback;
    }

    @Override
    public final void run() {
        // Values 0 to 3 have explicit cases. Every other value, including the 4 set by the second
        // convenience constructor, runs the default branch.
        switch (kind) {
            case 0:
                JSBridge.dispatchToWebView((LxWebView) this.target, (String) this.payload, (String) this.extra);
                return;
            case 1:
                IcsTransHelperDeprecated.generateIcsFile((IcsTransHelperDeprecated) this.target, (NewScheduleModel) this.payload, (SchedulerLayoutInterface.FileGenerateListener) this.extra);
                return;
            case 2:
                MessageDetailActivity.runTask((String) this.payload, (String) this.extra, (String) this.target);
                return;
            case 3:
                g_2.d((g_2) this.target, (String) this.payload, (String) this.extra);
                return;
            default:
                com.netease.nimlib.push.net.lbs.a.d((String) this.payload, (Boolean[]) this.target, (com.netease.nimlib.push.net.lbs.a.a_2) this.extra);
                return;
        }
    }

}
