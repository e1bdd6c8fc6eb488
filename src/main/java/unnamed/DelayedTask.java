/*
 * Carries a scheduler and a timestamp so that, when run, both are handed to
 * DelayedScheduler.runDelayed.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final DelayedScheduler scheduler;
    public final long timestamp;

    public DelayedTask(DelayedScheduler scheduler, long timestamp) {
        this.scheduler = scheduler;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        DelayedScheduler.runDelayed(scheduler, timestamp);
    }
}
