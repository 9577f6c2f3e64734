/*
 * A Runnable holds a target and two arguments and, by an int kind, forwards all three to one of
 * two static methods. Kind 0 goes to the surface processor, and every other kind goes to the
 * message dialog.
 */
package androidx.camera.core.processing;

import android.widget.ImageView;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.netease.android.flamingo.im.ui.view.MsgOperateDialog;

public final class a implements Runnable {

    // Selects which action run() performs.
    public final int a;

    public final Object b;

    public final Object c;

    public final Object d;

    /**
     * The kind sits third in the parameter list, between the two arguments, so the argument order
     * differs from the field order.
     */
    public a(Object target, Object first, int kind, Object second) {
        this.a = kind;
        this.b = target;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) b, (ShaderProvider) c,
                        (CallbackToFutureAdapter.Completer) d);
                return;
            default:
                MsgOperateDialog.runPendingTask((MsgOperateDialog) b, (int[]) c, (ImageView) d);
        }
    }
}
