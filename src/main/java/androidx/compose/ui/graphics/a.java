/*
 * Static helpers that each pass their arguments to a single Android framework call on
 * notifications, autofill view structures or pinned shortcuts.
 */
package androidx.compose.ui.graphics;

import android.app.Notification;
import android.content.IntentSender;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.ViewStructure;

public final class a {
    public static void f(Notification.Builder builder) {
        // The channel id is a fixed string, so every builder passed here targets the same channel.
        builder.setChannelId("Heytap PUSH");
    }

    public static void g(Notification.Builder builder, int behavior) {
        builder.setGroupAlertBehavior(behavior);
    }

    public static void j(ViewStructure structure, int autofill_type) {
        structure.setAutofillType(autofill_type);
    }

    public static boolean l(ShortcutManager manager, ShortcutInfo shortcut_info, IntentSender intent_sender) {
        return manager.requestPinShortcut(shortcut_info, intent_sender);
    }
}
