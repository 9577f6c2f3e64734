// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which no registry serves. This class plays the SDK's
// connection to the push server: whoever stands for the server (the start command, a test) hands a
// notification in with arrive() and taps it with open(), and the SDK tells the app's user component, found
// in the manifest as the SDK finds it: the service with action cn.jiguang.user.service.action, or else the
// receiver with action cn.jpush.android.intent.RECEIVE_MESSAGE.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.NotificationMessage;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class PushChannel {
    private static final String SERVICE_ACTION = "cn.jiguang.user.service.action";
    private static final String RECEIVER_ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    private static Context componentApp;
    private static Object component;
    private static int lastNotificationId;

    private PushChannel() {}

    /** A notification pushed to this device arrives; extras is the JSON object of its custom fields. */
    public static NotificationMessage arrive(Context context, String msgId, String title, String content, String extras) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = msgId;
        message.notificationId = ++lastNotificationId;
        message.notificationTitle = title;
        message.notificationContent = content;
        message.notificationExtras = extras;
        deliver(context, "onNotifyMessageArrived", NotificationMessage.class, message);
        return message;
    }

    /** The user taps the notification. */
    public static void open(Context context, NotificationMessage message) {
        deliver(context, "onNotifyMessageOpened", NotificationMessage.class, message);
    }

    /** The alias the push server holds for this device, or null. */
    public static String alias(Context context) {
        return prefs(context).getString("alias", null);
    }

    public static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }

    /** Calls callback(context, arg) on the app's user component on the main thread, if the app has one. */
    public static void deliver(Context context, String callback, Class<?> type, Object arg) {
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            Object target = component(app);
            if (target == null) return;
            try {
                target.getClass().getMethod(callback, Context.class, type).invoke(target, app, arg);
            } catch (NoSuchMethodException e) {
                // the receiver has no such callback
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** One instance per process, as the system keeps one running service. */
    private static Object component(Context app) {
        if (componentApp == app) return component;
        String pkg = app.getPackageName();
        String name = null;
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(new Intent(SERVICE_ACTION).setPackage(pkg), 0);
        if (!services.isEmpty()) {
            name = services.get(0).serviceInfo.name;
        } else {
            List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                    new Intent(RECEIVER_ACTION).addCategory(pkg).setPackage(pkg), 0);
            if (!receivers.isEmpty()) name = receivers.get(0).activityInfo.name;
        }
        try {
            component = name == null ? null : Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        componentApp = app;
        return component;
    }
}
