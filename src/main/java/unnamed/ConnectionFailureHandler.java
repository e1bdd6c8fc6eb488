package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureHandler extends LockedAction {
    public final ServiceClient.Callback callback;

    public ConnectionFailureHandler(LockOwner lockOwner, TaskScope taskScope, ServiceClient.Callback callback) {
        super(taskScope);
        this.callback = callback;
    }

    @Override
    public final void onLocked() {
        // Once the lock is held, this always reports a failure to the callback with code 16 and no
        // resolution intent.
        this.callback.onConnectionFailed(new ConnectionResult(16, null));
    }
}
