// Stand-in for the EasyFloat floating-window library (JitPack only, not served), under the
// obfuscated names the app calls: the floating windows that show, by tag.
package j2;

import java.util.HashMap;
import java.util.Map;

import h2.a;

public final class f_2 {
    private static final Map<String, a> SHOWING = new HashMap<>();

    private f_2() {
    }

    /** The window that shows under the tag, or null. */
    public static a b(String tag) {
        return SHOWING.get(tag);
    }

    /** Takes the window of the tag away (force: also while it animates; it never does here). */
    public static void a(String tag, boolean force) {
        a window = SHOWING.remove(tag);
        if (window != null) window.dismiss();
    }

    public static void add(String tag, a window) {
        SHOWING.put(tag, window);
    }
}
