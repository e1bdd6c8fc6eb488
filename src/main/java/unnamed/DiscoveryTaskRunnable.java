package unnamed;

/**
 * DiscoveryTaskManager's posted steps, by kind: 0 shows the loading dialog with its back listener
 * (before a new task), 1 dismisses it (once a task is ready or released).
 */
public final class DiscoveryTaskRunnable implements Runnable {
    public final DiscoveryTaskManager manager;
    public final int kind;

    public DiscoveryTaskRunnable(DiscoveryTaskManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            DiscoveryTaskManager.access$resumeOnMain(this.manager);
        } else {
            DiscoveryTaskManager.access$dismissOnMain(this.manager);
        }
    }
}
