/*
 * Ends an async trace section, swapping cookie and title into Trace's argument order.
 */
package androidx.compose.ui.graphics;

import android.os.Trace;

public final class c {
    public static void b(int cookie, String title) {
        Trace.endAsyncSection(title, cookie);
    }
}
