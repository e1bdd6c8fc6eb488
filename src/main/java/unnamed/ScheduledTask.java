/*
 * Adapts a Runnable into a DelayedTask; run delegates to it, and toString shows its class,
 * identity hash, scheduled time and flags.
 */
package unnamed;

public final class ScheduledTask extends DelayedTask {

    public final Runnable task;

    public ScheduledTask(Runnable task, long nanoTime, boolean z) {
        super(nanoTime, z);
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
    }

    @Override
    public String toString() {
        return "Task[" + ObjectNames.getSimpleClassName(this.task) + '@' + ObjectNames.identityHashHex(this.task) + ", " + this.time + ", " + Flags.describe(this.flag) + ']';
    }
}
