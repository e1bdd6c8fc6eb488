/*
 * Finishes a binder connection for a ServiceClient. handleServiceConnected checks the binder's
 * interface descriptor against the client's, wraps the binder in a service interface, moves the
 * client's state to 4 and then tells the connected listener. onFailure reports a ConnectionResult
 * to the failure listener, if one is set, and then to the client itself.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

public final class ConnectedHandler extends ConnectionHandler {

    public final ServiceClient serviceClient;
    public final IBinder binder;

    public ConnectedHandler(ServiceClient client, int statusCode, IBinder binder, Bundle data) {
        super(client, statusCode, data);
        serviceClient = client;
        this.binder = binder;
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult) {
        ServiceClient client = serviceClient;
        if (ServiceClient.getConnectionFailedListener(client) != null) {
            ServiceClient.getConnectionFailedListener(client).onConnectionFailed(connectionResult);
        }

        // Runs whether or not a listener is registered.
        client.notifyConnectionFailed(connectionResult);
    }

    @Override
    public final boolean handleServiceConnected() {
        IBinder binder = this.binder;
        String interfaceDescriptor;
        try {
            // A null binder throws from checkNotNull and is not caught here. Only a
            // RemoteException, raised when the remote process has gone, is turned into false.
            Preconditions.checkNotNull(binder);
            interfaceDescriptor = binder.getInterfaceDescriptor();
        } catch (RemoteException e) {
            Log.w("GmsClient", "service probably died");
            return false;
        }

        ServiceClient client = serviceClient;
        // Rejects a binder for a different interface before it is turned into the client's
        // interface type.
        if (!client.getServiceDescriptor().equals(interfaceDescriptor)) {
            Log.w("GmsClient", "service descriptor mismatch: " + client.getServiceDescriptor() + "" + interfaceDescriptor);
            return false;
        }

        IInterface serviceInterface = client.createServiceInterface(binder);
        // The state moves to 4 only from state 2 or state 3, and the second transition is tried
        // only if the first fails. If neither applies, or no interface was built, no listener is
        // called and the method returns false.
        if (serviceInterface != null
                && (ServiceClient.transitionState(client, 2, 4, serviceInterface)
                || ServiceClient.transitionState(client, 3, 4, serviceInterface))) {
            // Clears the client's stored connection result before the connected listener runs.
            ServiceClient.setConnectionResult(client, null);
            Bundle connectionHint = client.getConnectionHint();
            if (ServiceClient.getConnectedListener(client) != null) {
                ServiceClient.getConnectedListener(client).onConnected(connectionHint);
            }

            return true;
        }
        return false;
    }
}
