package unnamed;

public final class RetryAction extends LockedAction {
    public final d26 callbacks;

    public RetryAction(d26 connectionCallbacks, TaskScope taskScope) {
        super(taskScope);
        this.callbacks = connectionCallbacks;
    }

    @Override
    public final void onLocked() {
        this.callbacks.notifyState(1);
    }
}
