/*
 * A future resolver binds an image processor and a request. When its completer is attached, it
 * hands both, plus the completer, to a static method of the processor class.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class d implements CallbackToFutureAdapter.Resolver {

    public final InternalImageProcessor a;

    public final ImageProcessor.Request b;

    public d(InternalImageProcessor processor, ImageProcessor.Request request) {
        this.a = processor;
        this.b = request;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        InternalImageProcessor processor = this.a;
        // The request comes first in this argument list, before the processor.
        return InternalImageProcessor.b(b, processor, completer);
    }
}
