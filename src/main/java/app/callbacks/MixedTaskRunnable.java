/*
 * Runnable that holds a host, an argument and a kind, and on run casts both to the types the
 * selected branch needs before making one call. Most branches forward to a static method; branch 4
 * instead applies camera parameters inline on the session's legacy Camera. Kinds 0 to 7 are named
 * and any other value takes the nimlib default branch.
 */
package app.callbacks;

import android.hardware.Camera;
import android.util.Log;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.processing.SurfaceProcessorWithExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity;
import com.netease.android.flamingo.clouddisk.ui.activity.CloudLxPreviewActivity$startPolling$1$1;
import com.netease.android.flamingo.setting.LanguageActivity;
import com.netease.nimlib.d.d.a_2;

import scanner.CameraSession;
import scanner.ParametersRequest;

public final class MixedTaskRunnable implements Runnable {
    public final Object arg;
    public final Object host;
    public final int kind;

    public MixedTaskRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.host = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControl.c((Camera2CameraControl) this.host, (CallbackToFutureAdapter.Completer) this.arg);
                return;
            case 1:
                CameraX.d((CameraX) this.host, (CallbackToFutureAdapter.Completer) this.arg);
                return;
            case 2:
                ImageCapture.c((ImageCapture) this.host, (ImageCapture.OnImageCapturedCallback) this.arg);
                return;
            case 3:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.host, (SurfaceOutput) this.arg);
                return;
            case 4:
                // Branch 4 expects a CameraSession host and a ParametersRequest argument; the
                // Camera is read from the session's controller at run time, not when the task is
                // built.
                CameraSession owner = (CameraSession) this.host;
                ParametersRequest params = (ParametersRequest) this.arg;
                Camera camera = owner.controller.camera;
                // With no camera on the controller, the request is dropped without logging.
                if (camera != null) {
                    try {
                        camera.getParameters();
                        // The parameters are built from the request only here, inside the try, so
                        // a RuntimeException while building them is caught as well.
                        camera.setParameters(params.buildParameters());
                        return;
                    } catch (RuntimeException e10) {
                        Log.e("b", "Failed to change camera parameters", e10);
                        return;
                    }
                }
                return;
            case 5:
                CloudLxPreviewActivity$startPolling$1$1.handlePollResult((CloudLxPreviewActivity) this.host, (String) this.arg);
                return;
            case 6:
                LanguageActivity.applyLanguage((LanguageActivity) this.host, (String) this.arg);
                return;
            case 7:
                com.netease.nimlib.d.b.b_2.a((com.netease.nimlib.d.b.b_2) this.host, (a_2) this.arg);
                return;
            default:
                com.netease.nimlib.n.g_2.a((com.netease.nimlib.n.g_2) this.host, (com.netease.nimlib.n.d.b_2) this.arg);
                return;
        }
    }
}
