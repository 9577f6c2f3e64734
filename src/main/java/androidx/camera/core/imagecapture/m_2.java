/*
 * A Runnable carries two arguments and, when run, passes both to one of five static actions chosen
 * by an int kind. The kind and both arguments are fixed at construction, and run() casts each
 * argument to the types the chosen case needs. Kinds 0 to 3 are explicit. Kind 4 and any other
 * value reach the trace-route handler with a String array.
 */
package androidx.camera.core.imagecapture;

import android.app.Activity;

import androidx.camera.core.ImageCaptureException;

import com.netease.android.core.apm.framestrack.FrameCollectorIntegration;
import com.netease.android.core.log.LinkTracker;
import com.netease.android.flamingo.mail.message.writemessage.MessageComposeActivity;
import com.netease.nimlib.net.trace.TraceRoute;

import java.io.File;

public final class m_2 implements Runnable {

    // Selects which action run() performs.
    public final int a;

    public final Object b;

    public final Object c;

    public m_2(Object arg, Object arg2, int kind) {
        this.a = kind;
        this.b = arg;
        this.c = arg2;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                TakePictureRequest.a((TakePictureRequest) b, (ImageCaptureException) c);
                return;
            case 1:
                FrameCollectorIntegration.runPendingTask(
                        (FrameCollectorIntegration) b, (Activity) c);
                return;
            case 2:
                LinkTracker.runFileTask((File) b,
                        (String) c);
                return;
            case 3:
                MessageComposeActivity.runPendingTask((MessageComposeActivity) b, (String) c);
                return;
            default:
                TraceRoute.c((TraceRoute) b, (String[]) c);
        }
    }
}
