/*
 * Serves as a TaskScope that delegates to a ClientStateManager. Begin, connect and the connected
 * and failure notices do nothing, while suspension and disconnect clear the manager's state. An
 * API call is tracked first and then either run against the client registered under its key or
 * failed with status 17. If the remote object dies during the call, a retry is queued on the
 * manager's handler instead.
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectionCallbacks implements TaskScope {
    public final ClientStateManager manager;

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void begin() {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, Api api, boolean isOptional) {
    }

    public ConnectionCallbacks(ClientStateManager managerImpl) {
        this.manager = managerImpl;
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ClientStateManager managerImpl = this.manager;
        // The state is cleared first, and only then is the suspension forwarded, with false as its
        // second argument.
        managerImpl.setState(null);
        managerImpl.callbacks.onConnectionSuspended(i, false);
    }

    @Override
    public final void connect() {
    }

    @Override
    public final boolean disconnect() {
        ClientStateManager managerImpl = this.manager;
        // Calling getClass dereferences apiClient, so a null client throws NullPointerException
        // before the state is cleared.
        managerImpl.apiClient.getClass();
        managerImpl.setState(null);
        // Always reports true, because clearing the state above is the whole of the disconnect.
        return true;
    }

    @Override
    public final BaseImplementation.ApiMethodImpl execute(BaseImplementation.ApiMethodImpl apiCall) {
        ClientStateManager managerImpl = this.manager;
        try {
            // Registration with the tracker happens before the run-or-fail choice, so calls that
            // end up failed are tracked too.
            managerImpl.apiClient.callTracker.track(apiCall);
            ApiClientImpl apiClient = managerImpl.apiClient;
            Api.AnyClientKey clientKey = apiCall.getClientKey();
            Api.Client client = (Api.Client) apiClient.clients.get(clientKey);
            Preconditions.checkNotNull(client, "Appropriate Api was not requested.");
            // Failure needs both conditions. A disconnected client with no failure recorded under
            // its key is still run.
            if (!client.isConnected() && managerImpl.failedConnections.containsKey(apiCall.getClientKey())) {
                apiCall.setFailedResult(new Status(17));
            } else {
                apiCall.run(client);
            }
        } catch (DeadObjectException unused) {
            // The caller still gets the same call object back, whether it ran, failed or was
            // queued for retry.
            managerImpl.runOnHandler(new RetryAction(this, this));
        }
        return apiCall;
    }
}
