// Stand-in for the EasyFloat floating-window library (JitPack only, not served), under the
// obfuscated names the app calls: the builder of one floating window. The window is a plain
// window of the screen it is built on (an overlay window when built on the application), centred
// and moved down by the y offset; it is not dragged.
package h2;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import j2.f_2;
import k2.d;

public class a {
    /** What the window is and how it shows. */
    public static class Config {
        public String floatTag;
        public Object floatAnimator;
        public boolean dragEnable = true;
        public d callbacks;
        public boolean isShow;
    }

    /** Fills the window's views once they are inflated. */
    public interface InvokeView {
        void invoke(View view);
    }

    public final Config b = new Config();
    private final Context context;
    private int layoutId;
    private InvokeView invokeView;
    private boolean fullScreen;
    private int offsetY;
    private View view;

    public a(Context context) {
        this.context = context;
    }

    /** The window's layout, and what fills it once inflated. */
    public a e(int layoutId, InvokeView invokeView) {
        this.layoutId = layoutId;
        this.invokeView = invokeView;
        return this;
    }

    /** Lays the window out over the whole screen, status bar included. */
    public a f(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    /** Moves the window down from the middle of the screen (up when negative). */
    public a d(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    /** Shows the window, unless one with the same tag shows. */
    public void g() {
        if (f_2.b(b.floatTag) != null) {
            return;
        }
        FrameLayout frame = new FrameLayout(context);
        LayoutInflater.from(context).inflate(layoutId, frame, true);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                context instanceof Activity ? WindowManager.LayoutParams.TYPE_APPLICATION
                        : Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | (fullScreen ? WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN : 0),
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        params.y = offsetY;
        windowManager().addView(frame, params);
        view = frame;
        b.isShow = true;
        f_2.add(b.floatTag, this);
        if (invokeView != null) invokeView.invoke(frame);
        if (b.callbacks != null) {
            b.callbacks.createdResult(true, null, frame);
            b.callbacks.show(frame);
        }
    }

    /** Takes the window away. */
    public void dismiss() {
        if (view == null) return;
        windowManager().removeView(view);
        view = null;
        b.isShow = false;
        if (b.callbacks != null) b.callbacks.dismiss();
    }

    private WindowManager windowManager() {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
