/*
 * Runnable that captures a host, an action and a listener, and when run passes them to one of
 * three DispatchHost static methods chosen by mode.
 */
package unnamed;

public final class DispatchRunnable6 implements Runnable {
    public final int mode;
    public final DispatchHost owner;
    public final Runnable action;
    public final DispatchCallbacks.Listener callback;

    public DispatchRunnable6(DispatchHost owner, Runnable action, DispatchCallbacks.Listener callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void run() {
        DispatchHost owner = this.owner;
        // Mode 0 calls runDirect and 1 calls runPosted; every other value calls runDeferred, so
        // mode 2 and mode -1 both reach runDeferred.
        switch(this.mode) {
            case 0:
                Runnable action = this.action;
                DispatchCallbacks.Listener callback = this.callback;
                DispatchHost.runDirect(owner, action, callback);
                break;
            case 1:
                action = this.action;
                callback = this.callback;
                DispatchHost.runPosted(owner, action, callback);
                break;
            default:
                action = this.action;
                callback = this.callback;
                DispatchHost.runDeferred(owner, action, callback);
        }

    }
}
