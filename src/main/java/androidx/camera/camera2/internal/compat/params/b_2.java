/*
 * Static forwarders to three platform calls: building an adaptive-bitmap icon, asking whether the
 * shortcut manager supports pinned-shortcut requests, and listing an output configuration's
 * surfaces.
 */
package androidx.camera.camera2.internal.compat.params;

import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.hardware.camera2.params.OutputConfiguration;

import java.util.List;

public final class b_2 {

    public static Icon g(final Bitmap bitmap) {
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * Equivalent of {@link ShortcutManager#isRequestPinShortcutSupported()}.
     */
    public static boolean q(final ShortcutManager shortcutManager) {
        return shortcutManager.isRequestPinShortcutSupported();
    }

    /**
     * The List from getSurfaces comes back as a raw type, so callers must cast each element
     * themselves.
     */
    public static List i(final OutputConfiguration outputConfiguration) {
        return outputConfiguration.getSurfaces();
    }
}
