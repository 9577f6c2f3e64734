/*
 * Static forwarders for two platform calls: reading a notification channel's parent channel ID and
 * removing long-lived shortcuts by a list of shortcut IDs.
 */
package androidx.camera.core.impl.utils;

import android.app.NotificationChannel;
import android.content.pm.ShortcutManager;

import java.util.List;

public final class a {

    /**
     * Use {@link NotificationChannel#getParentChannelId()}.
     */
    public static String a(final NotificationChannel notificationChannel) {
        return notificationChannel.getParentChannelId();
    }

    /**
     * Use {@link ShortcutManager#removeLongLivedShortcuts(List)}.
     */
    public static void c(final ShortcutManager shortcutManager,
            final List list) {
        shortcutManager.removeLongLivedShortcuts(list);
    }
}
