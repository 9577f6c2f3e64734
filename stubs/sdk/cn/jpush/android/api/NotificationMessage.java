// Stand-in for the JPush SDK (cn.jiguang.sdk:jpush), which no registry serves: a notification pushed to the device.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    /** The custom key-value pairs of the push, as a JSON object. */
    public String notificationExtras;
}
