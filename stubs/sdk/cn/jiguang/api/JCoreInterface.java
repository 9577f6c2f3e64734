// Stand-in for the JCore SDK (cn.jiguang.sdk:jcore), which no registry serves: only the members the app calls.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    private static boolean wakeEnable = true;
    private static boolean debugMode;

    /** Whether the SDK may wake other apps' push services; this stand-in only keeps the switch. */
    public static void setWakeEnable(Context context, boolean enable) {
        wakeEnable = enable;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
