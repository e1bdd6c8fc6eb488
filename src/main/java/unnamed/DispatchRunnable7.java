/*
 * Runnable that calls one of two static Dispatcher operations on a fixed dispatcher, picked by the
 * mode given at construction.
 */
package unnamed;

public final class DispatchRunnable7 implements Runnable {
    /**
     * 工作模式<br/>
     * 0：调用 flushQueue
     * 其他值：调用 drainQueue
     */
    public final int mode;
    public final Dispatcher owner;

    public DispatchRunnable7(Dispatcher dispatcher, int mode) {
        this.mode = mode;
        this.owner = dispatcher;
    }

    @Override
    public final void run() {
        // Only 0 selects flushQueue; any other mode value, negative ones included, goes to
        // drainQueue.
        switch (this.mode) {
            case 0:
                Dispatcher.flushQueue(this.owner);
                break;
            default:
                Dispatcher.drainQueue(this.owner);
        }
    }
}
