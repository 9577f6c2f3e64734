/*
 * Runnable that pairs a target with a boolean flag and, when run, applies the flag through the
 * branch its kind selects: a camera control call, a direct toggle on a CameraSession's controller,
 * or a nimlib network callback.
 */
package app.callbacks;

import androidx.camera.camera2.interop.Camera2CameraControl;

import scanner.CameraSession;

public final class BooleanActionRunnable implements Runnable {
    public final boolean enabled;
    public final int kind;
    public final Object target;

    /**
     * Unlike the sibling runnables, this constructor takes the kind first, then the target, then
     * the flag.
     */
    public BooleanActionRunnable(int i, Object obj, boolean z10) {
        this.kind = i;
        this.target = obj;
        this.enabled = z10;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.g((Camera2CameraControl) this.target, this.enabled);
                return;
            case 1:
                CameraSession owner = (CameraSession) this.target;
                boolean state = this.enabled;
                owner.controller.toggle(state);
                return;
            default:
                com.netease.nimlib.net.a.b.a.c.a((com.netease.nimlib.net.a.b.a.c) this.target, this.enabled);
                return;
        }
    }
}
