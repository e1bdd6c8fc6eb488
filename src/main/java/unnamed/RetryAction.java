/*
 * An action bound to a task scope whose execute() reports a suspended connection to the stored
 * callbacks, passing the value 1 on every call.
 */
package unnamed;

public final class RetryAction extends LockedAction {
    public final ConnectionCallbacks callbacks;

    public RetryAction(ConnectionCallbacks connectionCallbacks, TaskScope taskScope) {
        super(taskScope);
        this.callbacks = connectionCallbacks;
    }

    @Override
    public final void execute() {
        this.callbacks.onConnectionSuspended(1);
    }
}
