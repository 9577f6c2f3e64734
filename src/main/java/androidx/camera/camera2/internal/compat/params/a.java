/*
 * Static helpers that forward straight to platform calls: setting a notification builder's
 * foreground-service behavior and asking an input configuration whether it is multi-resolution.
 */
package androidx.camera.camera2.internal.compat.params;

import android.app.Notification;
import android.hardware.camera2.params.InputConfiguration;

public final class a {

    /**
     * The int goes unchanged to setForegroundServiceBehavior, with no range check here.
     */
    public static void b(final Notification.Builder builder,
            final int n) {
        builder.setForegroundServiceBehavior(n);
    }

    /**
     * Wrapper around {@link InputConfiguration#isMultiResolution()}.
     */
    public static boolean d(final InputConfiguration obj) {
        return obj.isMultiResolution();
    }
}
