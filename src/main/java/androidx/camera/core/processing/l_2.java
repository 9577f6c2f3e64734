/*
 * Three stored values are forwarded to a different static method by each callback. A
 * transformation update passes a surface output, two settable surfaces and the new info to the
 * node's handler. The supportive callback passes a Boolean array, a latch, a semaphore and the
 * received flag.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import com.netease.nimlib.push.net.lbs.a.a_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

// Serves both listener interfaces; each callback reads the three captured values its own way.
public final class l_2 implements SurfaceRequest.TransformationInfoListener,
        a_2 {

    /**
     * First stored value: a SurfaceOutput for transformation updates, or a Boolean array for the
     * supportive callback.
     */
    public final Object a_4;

    public final Object b;

    public final Object c;

    public l_2(Object output, Object inputSurface, Object outputSurface) {
        this.a_4 = output;
        this.b = inputSurface;
        this.c = outputSurface;
    }

    @Override
    public final void onObtainedSupportive(Boolean supportive) {
        com.netease.nimlib.push.net.lbs.a.e((Boolean[]) a_4,
                (CountDownLatch) b, (Semaphore) c, supportive);
    }

    @Override
    public final void onTransformationInfoUpdate(
            SurfaceRequest.TransformationInfo info) {
        SurfaceProcessorNode.a(
                (SurfaceOutput) a_4, (SettableSurface) b,
                (SettableSurface) c, info);
    }
}
