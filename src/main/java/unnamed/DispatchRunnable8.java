/*
 * A Runnable that carries an owner TimeSourceController and a TimeSource until run; kind 0 sends
 * them to TimeSourceController.dispatch and any other kind to dispatchAlternate.
 */
package unnamed;

public final class DispatchRunnable8 implements Runnable {
    public final int kind;
    public final TimeSourceController owner;
    public final TimeSource payload;

    public DispatchRunnable8(TimeSourceController owner, TimeSource timeSource, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = timeSource;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TimeSourceController.dispatch(this.owner, this.payload);
                break;
            default:
                TimeSourceController.dispatchAlternate(this.owner, this.payload);
                break;
        }
    }
}
