/*
 * Job node linking a job's completion to one clause of a select: when invoked it claims the
 * select, then either fails it with the job's exception or starts the clause block as a
 * cancellable coroutine, with the job's unboxed result as input and the select's completion as its
 * continuation.
 */
package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.selects.SelectInstance;

public final class SelectBlockOnCancelHandler<T, R>
extends JobNode {
    public final SelectInstance<R> select;
    public final Function2<T, Continuation<? super R>, Object> block;

    // Once this clause wins the select, passes the job's result (or failure) on to it.
    @Override
    public final void invoke(Throwable throwable) {
        // A failed trySelect means another clause already won, so this handler must not resume or
        // start anything.
        if (!this.select.trySelect()) {
            return;
        }
        JobSupport support = this.getJob();
        SelectInstance<R> selectInstance = this.select;
        Function2<T, Continuation<? super R>, Object> function2 = this.block;
        Object jobState = support.getState$kotlinx_coroutines_core();
        Object state = jobState;
        if (state instanceof CompletedExceptionally) {
            selectInstance.resumeSelectWithException(((CompletedExceptionally)state).cause);
        } else {
            com.xreader.CoroutineStarts.startCoroutineCancellable(function2, JobSupportKt.unboxState(jobState), selectInstance.getCompletion(), null);
        }
    }

    @Override
    public final Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }

    public SelectBlockOnCancelHandler(SelectInstance<? super R> selectInstance, Function2<? super T, ? super Continuation<? super R>, ? extends Object> function2) {
        // The casts only narrow the generic wildcards and are unchecked at runtime.
        this.select = (SelectInstance<R>) selectInstance;
        this.block = (Function2<T, Continuation<? super R>, Object>) (Function2) function2;
    }
}
