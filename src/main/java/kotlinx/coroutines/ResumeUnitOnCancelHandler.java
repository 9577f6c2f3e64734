/*
 * Job node that resumes its Unit continuation with Unit whenever invoked, ignoring both the
 * throwable and the job's state, so the waiter continues normally even after a job failure.
 */
package kotlinx.coroutines;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeUnitOnCancelHandler
extends JobNode {
    public final Continuation<Unit> continuation;

    @Override
    public final void invoke(Throwable throwable) {
        Continuation<Unit> cancellableContinuation = this.continuation;
        Result.Companion companion = Result.Companion;
        cancellableContinuation.resumeWith(Unit.INSTANCE);
    }

    public final Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public ResumeUnitOnCancelHandler(CancellableContinuationImpl cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }
}
