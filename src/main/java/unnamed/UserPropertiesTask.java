/*
 * Asks a remote service for a user's properties for an account and package, and hands the caller's
 * callback to that request. doWork gets the bound service from ServiceClient, checks it with
 * Guards.notNull and then passes along all four values. onFinished instead gives the callback a
 * null result.
 */
package unnamed;

import android.os.RemoteException;

public final class UserPropertiesTask extends GuardedTask {
    public final ServiceClient service;
    public final String accountName;
    public final String packageName;
    public final boolean includeInternal;
    public final ResultCallback callback;

    public UserPropertiesTask(ServiceClient serviceClient, String accountName, String packageName, boolean includeInternal, ResultCallback callback) {
        super(serviceClient, true);
        this.service = serviceClient;
        this.accountName = accountName;
        this.packageName = packageName;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    @Override
    public final void doWork() throws RemoteException {
        RemoteService remoteService = Guards.notNull(ServiceClient.serviceOf(this.service));
        remoteService.getUserProperties(this.accountName, this.packageName, this.includeInternal, this.callback);
    }

    @Override
    public final void onFinished() {
        this.callback.onResult(null);
    }
}
