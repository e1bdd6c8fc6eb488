/*
 * Task that asks a bound service interface for the GMP app id, passing callback to the remote
 * call, and delivers null to the same callback when onFinished runs.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class GmpAppIdTask extends GuardedTask {
    public final ServiceClient2 service;
    public final ResultCallback5 callback;

    public GmpAppIdTask(ServiceClient2 service, ResultCallback5 callback) {
        super(service, true);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final void doWork() throws RemoteException {
        // checkNotNull throws NullPointerException when no service interface is available, before
        // any remote call is made.
        Preconditions.checkNotNull(ServiceClient2.getServiceInterface(this.service)).getGmpAppId(callback);
    }

    @Override
    public final void onFinished() {
        callback.deliverResult(null);
    }
}
