/*
 * Runnable that calls TaskOwner.runFirst with its owner and time source when index is 0, and
 * TaskOwner.runSecond for any other index.
 */
package unnamed;

public final class RunnableTask implements Runnable {

    public final int index;

    public final TaskOwner owner;

    public final TimeSource timeSource;

    public RunnableTask(TaskOwner taskOwner, TimeSource timeSource, int index) {
        this.index = index;
        this.owner = taskOwner;
        this.timeSource = timeSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                TaskOwner.runFirst(this.owner, this.timeSource);
                return;
            default:
                TaskOwner.runSecond(this.owner, this.timeSource);
                return;
        }
    }
}
