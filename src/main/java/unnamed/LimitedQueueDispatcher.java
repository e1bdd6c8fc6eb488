/*
 * Coroutine dispatcher backed by its own CoroutineScheduler, created once from the parallelism,
 * maxQueued, keepAliveNanos and name values. dispatch and dispatchYield hand runnables to that
 * scheduler through CoroutineScheduler.v and differ only in the third flag. submit calls the
 * scheduler's dispatch directly with the caller's flags.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

public class LimitedQueueDispatcher extends ExecutorDispatcher {
    public final int maxQueued;
    public final int parallelism;
    public final long keepAliveNanos;
    public final String name;
    public final CoroutineScheduler queue;

    public LimitedQueueDispatcher(int parallelism, int maxQueued, long keepAliveNanos, String name) {
        this.parallelism = parallelism;
        this.maxQueued = maxQueued;
        this.keepAliveNanos = keepAliveNanos;
        this.name = name;

        // The four fields must be assigned before this call, because createQueue reads them to
        // build the scheduler.
        this.queue = createQueue();
    }

    private final CoroutineScheduler createQueue() {
        // reading the static field initializes the scheduler class first
        Object schedulerState = CoroutineScheduler.h;
        return new CoroutineScheduler(this.parallelism, this.maxQueued, this.keepAliveNanos, this.name);
    }

    public final void submit(Runnable runnable, boolean calledThruDelegate, boolean b) {
        this.queue.dispatch(runnable, calledThruDelegate, b);
    }

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        CoroutineScheduler.v(this.queue, runnable, false, false, 6, null);
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        CoroutineScheduler.v(this.queue, runnable, false, true, 2, null);
    }
}
