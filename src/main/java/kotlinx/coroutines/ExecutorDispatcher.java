/*
 * Turns an arbitrary Executor into a coroutine dispatcher that also schedules delays. Tasks run on
 * the executor, and delays use its scheduling only when it is a ScheduledExecutorService,
 * otherwise going to DefaultExecutor. When the executor rejects work, the coroutine context is
 * cancelled with a CancellationException whose cause is the rejection, and the work is still
 * handed elsewhere: plain tasks to Dispatchers.IO and delayed ones to DefaultExecutor. Equality
 * and hashing follow the identity of the wrapped executor.
 */
package kotlinx.coroutines;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ConcurrentKt;

public final class ExecutorDispatcher
extends ExecutorCoroutineDispatcher
implements Delay {
    public final Executor executor;

    @Override
    public final void close() {
        Executor executor = this.executor;
        // Only an ExecutorService can be shut down, so for a plain Executor close does nothing,
        // and an executor shared with other code is shut down for all its users.
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService)executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            this.executor.execute(runnable);
        }
        catch (RejectedExecutionException rejectedExecutionException) {
            // Cancelling first and then running the task on Dispatchers.IO means the rejected task
            // still runs, inside a job already marked cancelled, instead of being lost.
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(rejectedExecutionException);
            com.angcyo.tablayout.CoroutineJobs.cancel(coroutineContext, cancellationException);
            Dispatchers.IO.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final boolean equals(Object object) {
        // Compares executors by reference, not equals, which matches identityHashCode in hashCode
        // so equal dispatchers always hash alike.
        boolean bl = object instanceof ExecutorDispatcher && ((ExecutorDispatcher)object).executor == this.executor;
        return bl;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long l, Runnable runnable, CoroutineContext coroutineContext) {
        ScheduledFuture scheduledFuture;
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService)executor : null;
        if (scheduledExecutorService != null) {
            try {
                // The delay l is taken in milliseconds; for example 1500 runs the task about 1.5
                // seconds later.
                scheduledFuture = scheduledExecutorService.schedule(runnable, l, TimeUnit.MILLISECONDS);
            }
            catch (RejectedExecutionException rejectedExecutionException) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(rejectedExecutionException);
                com.angcyo.tablayout.CoroutineJobs.cancel(coroutineContext, cancellationException);
                scheduledFuture = null;
            }
        } else {
            scheduledFuture = null;
        }
        if (scheduledFuture != null) {
            return new DisposableFutureHandle(scheduledFuture);
        }
        // Reached when the executor cannot schedule or rejected the task; after a rejection the
        // context is already cancelled, yet the timeout is still registered with DefaultExecutor.
        return DefaultExecutor.INSTANCE.invokeOnTimeout(l, runnable, coroutineContext);
    }

    @Override
    public final void scheduleResumeAfterDelay(long l, CancellableContinuationImpl cancellableContinuation) {
        ScheduledFuture scheduledFuture;
        Executor executor = this.executor;
        ScheduledExecutorService scheduledExecutorService = executor instanceof ScheduledExecutorService ? (ScheduledExecutorService)executor : null;
        if (scheduledExecutorService != null) {
            // Wraps the continuation together with this dispatcher so the scheduled runnable can
            // resume it.
            Runnable runnable = new ResumeUndispatchedRunnable(this, cancellableContinuation);
            CoroutineContext coroutineContext = cancellableContinuation.context;
            try {
                scheduledFuture = scheduledExecutorService.schedule(runnable, l, TimeUnit.MILLISECONDS);
            }
            catch (RejectedExecutionException rejectedExecutionException) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(rejectedExecutionException);
                com.angcyo.tablayout.CoroutineJobs.cancel(coroutineContext, cancellationException);
                scheduledFuture = null;
            }
        } else {
            scheduledFuture = null;
        }
        if (scheduledFuture != null) {
            // Registers the scheduled future with the continuation's cancellation handling.
            cancellableContinuation.invokeOnCancellation(new CancelFutureOnCancel(scheduledFuture));
        } else {
            DefaultExecutor.INSTANCE.scheduleResumeAfterDelay(l, cancellableContinuation);
        }
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // REMOVE_FUTURE_ON_CANCEL may be null, in which case the reflective call below is skipped.
        Method method = ConcurrentKt.REMOVE_FUTURE_ON_CANCEL;
        // Lets cancelled delayed tasks be removed from a ScheduledThreadPoolExecutor's queue.
        try {
            // Any Throwable from the reflective call is swallowed, so building the dispatcher
            // never fails on this step.
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduledThreadPoolExecutor = (ScheduledThreadPoolExecutor)executor;
            } else {
                scheduledThreadPoolExecutor = null;
            }
            if (scheduledThreadPoolExecutor != null) {
                method = ConcurrentKt.REMOVE_FUTURE_ON_CANCEL;
                if (method != null) {
                    method.invoke(scheduledThreadPoolExecutor, new Boolean(true));
                }
            }
        }
        catch (Throwable throwable) {}
    }
}
