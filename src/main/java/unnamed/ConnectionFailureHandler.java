/*
 * A LockedAction run under the given TaskScope. When executed, it reports a failed service binding
 * to the stored callback.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ConnectionFailureHandler extends LockedAction {
    public final BaseGmsClient.ConnectionProgressReportCallbacks callback;

    public ConnectionFailureHandler(LockOwner lockOwner, TaskScope taskScope, BaseGmsClient.ConnectionProgressReportCallbacks callback) {
        super(taskScope);
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Status code 16 is passed unchanged, with a null PendingIntent, so the result offers no
        // resolution.
        this.callback.onReportServiceBinding(new ConnectionResult(16, null));
    }
}
