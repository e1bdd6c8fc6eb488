/*
 * Turns a plain Executor into a Kotlin coroutine dispatcher that also supports delays. Dispatched
 * blocks go straight to the executor. Delayed work is scheduled on the executor only when it is a
 * ScheduledExecutorService; otherwise it goes to the coroutines library's default Delay. When the
 * executor throws RejectedExecutionException, the job in the caller's context is cancelled with
 * that exception as the cause. Equality and hashing follow the identity of the wrapped executor.
 */
package unnamed;

import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExecutorDispatcher extends ExecutorCoroutineDispatcher implements Delay {
    /**
     * Set once in the constructor; every operation reads it through getExecutor.
     */
    public final Executor executor;

    /**
     * Returns a handle over the scheduled future when scheduling succeeds. When the executor
     * cannot schedule, or rejects the task after cancelling the job, the same timeout is
     * registered with the default Delay instead.
     */
    @Override
    public DisposableHandle invokeOnTimeout(long delay, Runnable block, CoroutineContext context) {
        ScheduledFuture scheduledFuture = null;
        ScheduledExecutorService scheduledExecutorService = getExecutor() instanceof ScheduledExecutorService ? (ScheduledExecutorService) getExecutor() : null;
        if (scheduledExecutorService != null) {
            scheduledFuture = scheduleTask(scheduledExecutorService, block, context, delay);
        }
        return scheduledFuture != null ? new FutureDisposableHandle(scheduledFuture) : DefaultExecutorKt.getDefaultDelay().invokeOnTimeout(delay, block, context);
    }

    @Override
    public void scheduleResumeAfterDelay(long delay, CancellableContinuation<? super Unit> continuation) {
        ScheduledFuture scheduledFuture = null;

        ScheduledExecutorService scheduledExecutorService = getExecutor() instanceof ScheduledExecutorService ? (ScheduledExecutorService) getExecutor() : null;
        if (scheduledExecutorService != null) {
            // Wraps the continuation in ResumeRunnable and schedules it delay milliseconds out on
            // the executor.
            scheduledFuture = scheduleTask(scheduledExecutorService, new ResumeRunnable(this, continuation), continuation.getContext(), delay);
        }
        if (scheduledFuture != null) {
            ContinuationUtilsKt.attachHandle(continuation, new FutureCancelHandler(scheduledFuture));
        } else {
            DefaultExecutorKt.getDefaultDelay().scheduleResumeAfterDelay(delay, continuation);
        }
    }

    /**
     * Uses the Delay interface's default implementation, which goes through
     * scheduleResumeAfterDelay above, so it takes the same scheduled-or-fallback path.
     */
    @Override
    public Object delay(long time, Continuation<? super Unit> continuation) {
        return Delay.DefaultImpls.delay(this, time, continuation);
    }

    public ExecutorDispatcher(Executor executor) {

        this.executor = executor;

        // With remove-on-cancel set, a cancelled timeout or resume task leaves the executor's
        // queue at once instead of staying there until its delay runs out.
        if (getExecutor() instanceof ScheduledThreadPoolExecutor) {
            Executor current = this.getExecutor();
            ScheduledThreadPoolExecutor scheduledExecutor = (ScheduledThreadPoolExecutor) current;
            scheduledExecutor.setRemoveOnCancelPolicy(true);
        }
    }

    // Returns null when the executor rejects the task
    private final ScheduledFuture<?> scheduleTask(ScheduledExecutorService service, Runnable block, CoroutineContext context, long delay) {
        ScheduledFuture future;
        try {
            future = service.schedule(block, delay, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            handleRejection(context, e);
            future = null;
        }
        return future;
    }

    // Cancels the context with the rejection as cause
    private final void handleRejection(CoroutineContext context, RejectedExecutionException e) {
        JobKt.cancel(context, ExceptionsKt.CancellationException("The task was rejected", e));
    }

    public Executor getExecutor() {
        return executor;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        try {
            Executor executor = this.getExecutor();
            executor.execute(block);
        } catch (RejectedExecutionException e) {
            handleRejection(context, e);
            // The block is not dropped: after the job is cancelled, it is dispatched again to the
            // dispatcher from CoroutineDispatchers.background().
            CoroutineDispatchers.background().dispatch(context, block);
        }
    }
    /**
     * Shuts down the executor only if it is an ExecutorService, and shutdown still lets tasks
     * already submitted finish. Any other Executor is left as it is.
     */
    @Override
    public void close() {
        Executor executor = this.getExecutor();
        ExecutorService service = executor instanceof ExecutorService ? (ExecutorService) executor : null;

        if (service != null) {
            service.shutdown();
        }
    }
    @Override
    public boolean equals(Object other) {
        return other instanceof ExecutorDispatcher && ((ExecutorDispatcher)other).getExecutor() == this.getExecutor();
    }

    @Override
    public String toString() {
        return this.getExecutor().toString();
    }

    /**
     * Uses the identity hash of the executor, which matches equals because equals compares
     * executors with ==.
     */
    @Override
    public int hashCode() {
        return System.identityHashCode(this.getExecutor());
    }
}
