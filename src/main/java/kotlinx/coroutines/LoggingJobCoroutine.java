/*
 * Unit-result coroutine that passes any job exception, with its own context, to
 * handleCoroutineException and returns true to report it as handled.
 */
package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public class LoggingJobCoroutine
extends AbstractCoroutine<Unit> {
    @Override
    public final boolean handleJobException(Throwable throwable) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), throwable);
        return true;
    }

    public LoggingJobCoroutine(CoroutineContext coroutineContext, boolean bl) {
        super(coroutineContext, true, bl);
    }
}
