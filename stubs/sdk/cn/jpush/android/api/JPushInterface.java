// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which no registry serves: only the members the app calls.
// It keeps the device's registration id and alias in its own preferences, and hands each result to the app's
// user component (see cn.jpush.android.service.PushChannel) on the main thread, as the SDK does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.jpush.android.service.PushChannel;

import java.util.UUID;

public class JPushInterface {
    /** Alias operations time out with this code while the SDK is not connected. */
    private static final int ERROR_TIMEOUT = 6002;

    /** The application whose process has called init: only it is connected to the push server. */
    private static Context connected;
    private static boolean lbsEnable = true;
    private static boolean debugMode;

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        if (connected == app) return;
        connected = app;
        SharedPreferences prefs = PushChannel.prefs(app);
        String rid = prefs.getString("rid", null);
        if (rid == null) {
            rid = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString("rid", rid).apply();
        }
        PushChannel.deliver(app, "onRegister", String.class, rid);
        PushChannel.deliver(app, "onConnected", boolean.class, true);
    }

    public static void setLbsEnable(Context context, boolean enable) {
        lbsEnable = enable;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Empty until init has registered this device. */
    public static String getRegistrationID(Context context) {
        return PushChannel.prefs(context).getString("rid", "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        int code = isConnected(context) ? 0 : ERROR_TIMEOUT;
        if (code == 0) PushChannel.prefs(context).edit().putString("alias", alias).apply();
        PushChannel.deliver(context, "onAliasOperatorResult", JPushMessage.class, new JPushMessage(alias, sequence, code));
    }

    public static void deleteAlias(Context context, int sequence) {
        int code = isConnected(context) ? 0 : ERROR_TIMEOUT;
        String alias = PushChannel.alias(context);
        if (code == 0) PushChannel.prefs(context).edit().remove("alias").apply();
        PushChannel.deliver(context, "onAliasOperatorResult", JPushMessage.class, new JPushMessage(alias, sequence, code));
    }

    /** Counts a notification opened through a vendor channel; this stand-in only logs it. */
    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        Log.d("JPush", "notification opened " + msgId + " rom " + romType);
    }

    private static boolean isConnected(Context context) {
        return connected != null && connected == context.getApplicationContext();
    }
}
