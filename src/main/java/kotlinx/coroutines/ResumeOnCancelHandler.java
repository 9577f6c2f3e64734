/*
 * Job node that, once invoked, resumes the waiting continuation from the state it reads back from
 * its job.
 */
package kotlinx.coroutines;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ResumeOnCancelHandler<T>
extends JobNode {
    public final CancellableContinuationImpl<T> continuation;

    // Resumes the continuation with the job's final state, or with its failure cause.
    @Override
    public final void invoke(Throwable throwable) {
        // The throwable argument is ignored and the outcome comes from the job's stored state, so
        // a CompletedExceptionally state resumes the continuation by throwing its cause.
        Object state = this.getJob().getState$kotlinx_coroutines_core();
        if (state instanceof CompletedExceptionally) {
            CancellableContinuationImpl<T> cancellableContinuation = this.continuation;
            Result.Companion companion = Result.Companion;
            cancellableContinuation.resumeWith(ResultKt.createFailure(((CompletedExceptionally)state).cause));
            return;
        }
        CancellableContinuationImpl<T> cancellableContinuation = this.continuation;
        Result.Companion companion = Result.Companion;
        cancellableContinuation.resumeWith(JobSupportKt.unboxState(state));
    }

    /**
     * Untyped entry point that forwards to the Throwable overload and returns Unit.
     */
    public final Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public ResumeOnCancelHandler(CancellableContinuationImpl<T> cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }
}
