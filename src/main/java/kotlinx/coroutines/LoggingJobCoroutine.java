package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public class LoggingJobCoroutine
extends AbstractCoroutine<Unit> {
    @Override
    public final boolean handleJobException(Throwable throwable) {
        com.angcyo.tablayout.CoroutineExceptions.handleCoroutineException(this.context, throwable);
        return true;
    }

    public LoggingJobCoroutine(CoroutineContext coroutineContext, boolean bl) {
        super(coroutineContext, bl);
    }
}
