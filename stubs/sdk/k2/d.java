// Stand-in for the EasyFloat floating-window library (JitPack only, not served), under the
// obfuscated names the app calls: the callbacks of one floating window.
package k2;

import android.view.MotionEvent;
import android.view.View;

public interface d {
    void createdResult(boolean isCreated, String msg, View view);

    void dismiss();

    void drag(View view, MotionEvent event);

    void dragEnd(View view);

    void hide(View view);

    void show(View view);

    void touchEvent(View view, MotionEvent event);
}
