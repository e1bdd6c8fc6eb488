/*
 * Provides an event loop bound to a thread that subclasses supply. Delayed resumes are handed to
 * DefaultDelay. unparkIfNeeded wakes the loop thread only when called from another thread.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class ThreadEventLoop extends EventLoopBase {
    public abstract Thread getThread();

    public void scheduleResumeAfterDelay(long timeMillis, EventLoopImpl.DelayedTask continuation) {
        DefaultDelay.INSTANCE.schedule(timeMillis, continuation);
    }

    public final void unparkIfNeeded() {
        Thread thread = getThread();
        // A call from the loop's own thread skips unpark, because that thread is running, not
        // parked.
        if (Thread.currentThread() != thread) {
            TimeSource.getDefault();
            LockSupport.unpark(thread);
        }
    }
}
