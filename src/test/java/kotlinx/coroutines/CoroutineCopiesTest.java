/*
 * Exercises coroutine classes kept in the kotlinx.coroutines package against the library's own job
 * and continuation types. A logging job coroutine whose block throws must hand the failure to the
 * exception handler in its context. Each resume handler is given a suspended cancellable
 * continuation from waitingContinuation, whose sink records whatever it is resumed with. The value
 * handler passes on a finished job's value or failure. The Unit handler resumes with Unit even
 * when it is given a cancellation cause.
 */
package kotlinx.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;

/** The coroutine-internal copies against the served kotlinx-coroutines. */
public class CoroutineCopiesTest {

    /** A continuation that keeps what it is resumed with, suspended as a waiting caller would be. */
    private static <T> CancellableContinuationImpl<T> waitingContinuation(AtomicReference<Object> result) {
        // The sink records the raw result object, either the value or a failure wrapper, so that
        // throwOnFailure can unpack it later.
        Continuation<T> sink = new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object value) {
                result.set(value);
            }
        };
        CancellableContinuationImpl<T> continuation = new CancellableContinuationImpl<>(sink, 1);
        // The continuation is set up for cancellation before any handler resumes it.
        continuation.initCancellability();
        // getResult gives COROUTINE_SUSPENDED while nothing has resumed the continuation, which
        // shows it starts out waiting.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), continuation.getResult());
        return continuation;
    }

    @Test
    public void aFailedJobGoesToTheContextsExceptionHandler() {
        AtomicReference<Throwable> handled = new AtomicReference<>();
        CoroutineContext context = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((ctx, e) -> {
            handled.set(e);
            return Unit.INSTANCE;
        });
        LoggingJobCoroutine coroutine = new LoggingJobCoroutine(context, true);
        // The context has no dispatcher, so the throwing block runs inside start and the handler
        // has already been called when start returns.
        coroutine.start(CoroutineStart.DEFAULT, coroutine, (receiver, continuation) -> {
            throw new IllegalStateException("boom");
        });
        assertEquals("boom", handled.get().getMessage());
    }

    @Test
    public void theWaiterGetsTheJobsValueOrItsFailure() {
        AtomicReference<Object> result = new AtomicReference<>();
        // A null parent gives a deferred with no parent job, and it is completed before the
        // handler reads it.
        CompletableDeferred<String> done = CompletableDeferredKt.CompletableDeferred((Job) null);
        done.complete("mail synced");
        ResumeOnCancelHandler<String> handler = new ResumeOnCancelHandler<>(waitingContinuation(result));
        handler.setJob((JobSupport) done);
        // The handler gets a null cause, so what the waiter receives comes from the job's own
        // outcome.
        handler.invoke((Throwable) null);
        assertEquals("mail synced", result.get());

        CompletableDeferred<String> failed = CompletableDeferredKt.CompletableDeferred((Job) null);
        failed.completeExceptionally(new IllegalStateException("offline"));
        handler = new ResumeOnCancelHandler<>(waitingContinuation(result));
        handler.setJob((JobSupport) failed);
        handler.invoke((Throwable) null);
        try {
            // throwOnFailure rethrows the failure stored in the result, here the offline
            // exception.
            ResultKt.throwOnFailure(result.get());
            fail();
        } catch (IllegalStateException e) {
            assertEquals("offline", e.getMessage());
        }
    }

    @Test
    public void theUnitWaiterResumesWhateverTheOutcome() {
        AtomicReference<Object> result = new AtomicReference<>();
        // Even with a cancellation cause, the handler resumes the waiter with Unit, not with the
        // exception.
        new ResumeUnitOnCancelHandler(waitingContinuation(result)).invoke(new IllegalStateException("cancelled"));
        assertSame(Unit.INSTANCE, result.get());
    }
}
