/*
 * Static forwarders that read a notification channel's conversation ID and a display cutout's
 * waterfall insets.
 */
package androidx.camera.core.impl.utils;

import android.app.NotificationChannel;
import android.graphics.Insets;
import android.view.DisplayCutout;

public final class b_2 {

    public static String d(
            final NotificationChannel notificationChannel) {
        return notificationChannel.getConversationId();
    }

    public static Insets c(final DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }
}
