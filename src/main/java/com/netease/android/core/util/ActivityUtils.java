/*
 * Opens the app's own launcher entry by asking the package manager for this package's launch
 * intent and starting it from the application context. Nothing happens when no launch intent
 * exists.
 */
package com.netease.android.core.util;

import android.content.Intent;

import com.netease.android.core.AppContext;

public class ActivityUtils {
    public static void launchApp() {
        AppContext sContext = AppContext.INSTANCE;
        Intent i = sContext.getApplication().getPackageManager().getLaunchIntentForPackage(
                sContext.getApplication().getPackageName()
        );
        if (i != null) {
            sContext.getApplication().startActivity(i);
        }
    }
}
