/*
 * Tracks one binding to the service a ConnectionRequest describes and relays its connect and
 * disconnect callbacks to the client ServiceConnections kept as values in connections. state is 2
 * when idle, 3 once bindService starts and 1 after a connect; a failed bind, unbindService, a
 * disconnect or a dead binding set it back to 2. A successful bind queues message 1, keyed by the
 * request, on the manager's handler after the bind timeout. The connect and disconnect callbacks
 * and unbindService remove that message, so it is delivered only if none of them comes first.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import com.google.android.gms.common.util.PlatformVersion;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class BoundServiceConnection implements ServiceConnection, ConnectionCallback {
    public final ConnectionRequest callback;
    public final HashMap connections;
    public final ConnectionManager manager;
    public boolean bound;
    public int state;
    public ComponentName componentName;
    public IBinder binder;

    public BoundServiceConnection(ConnectionManager manager, ConnectionRequest callback) {
        this.manager = manager;
        this.callback = callback;
        this.connections = new HashMap();
        this.state = 2;
    }

    public final int getState() {
        return this.state;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    /**
     * Keys are what hasConnection and removeConnection look up; the mapped values are what the
     * connect and disconnect callbacks notify.
     */
    public final void addConnection(ServiceConnection connection, ServiceConnection serviceConnection, String str) {
        this.connections.put(connection, serviceConnection);
    }

    public final void bindService(String pkgName, Executor executor) {
        ConnectionRequest connectionRequest = this.callback;
        ConnectionManager connectionManager = this.manager;
        this.state = 3;
        // The current policy is saved so the finally block can restore it whether the bind
        // succeeds, fails or throws.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (PlatformVersion.isAtLeastS()) {
            // Relaxes the intent-launch check only when PlatformVersion.isAtLeastS() is true.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            // The tracker gets the context, the package name, the request's Intent, this object as
            // callback, flags 4225 and the executor, and its boolean result becomes bound.
            boolean bindSuccess = ConnectionManager.getConnectionTracker(connectionManager).bind(ConnectionManager.getContext(connectionManager), pkgName, connectionRequest.toIntent(ConnectionManager.getContext(connectionManager)), this, 4225, executor);
            this.bound = bindSuccess;
            if (bindSuccess) {
                Message obtainMessage = ConnectionManager.getHandler(connectionManager).obtainMessage(1, connectionRequest);
                Handler handler = ConnectionManager.getHandler(connectionManager);
                // The message's object is the request, which is what removeMessages(1, callback)
                // matches in the other methods.
                handler.sendMessageDelayed(obtainMessage, ConnectionManager.getBindTimeout(connectionManager));
            } else {
                this.state = 2;
                try {
                    // Unbinding after a failed bind is best-effort: an IllegalArgumentException is
                    // swallowed and state stays 2.
                    ConnectionManager.getConnectionTracker(connectionManager).unbind(ConnectionManager.getContext(connectionManager), this);
                } catch (IllegalArgumentException ignored) {
                }
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    public final void removeConnection(ServiceConnection connection, String str) {
        this.connections.remove(connection);
    }

    public final void unbindService(String packageName) {
        ConnectionManager connectionManager = this.manager;
        ConnectionManager.getHandler(connectionManager).removeMessages(1, this.callback);
        ConnectionManager.getConnectionTracker(connectionManager).unbind(ConnectionManager.getContext(connectionManager), this);
        this.bound = false;
        this.state = 2;
    }

    public final boolean hasConnection(ServiceConnection c) {
        return this.connections.containsKey(c);
    }

    public final boolean isConnectionsEmpty() {
        return this.connections.isEmpty();
    }

    public final boolean isBound() {
        return this.bound;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (ConnectionManager.getLock(this.manager)) {
            Handler handler = ConnectionManager.getHandler(this.manager);
            // The pending message 1 is removed first, so it cannot be delivered after the binding
            // has connected.
            handler.removeMessages(1, this.callback);
            this.binder = service;
            this.componentName = name;
            Iterator it = this.connections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceConnected(name, service);
            }
            // state becomes 1 only after the loop has notified every client.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        synchronized (ConnectionManager.getLock(this.manager)) {
            Handler handler = ConnectionManager.getHandler(this.manager);
            handler.removeMessages(1, this.callback);
            this.binder = null;
            this.componentName = name;
            Iterator it = this.connections.values().iterator();
            while (it.hasNext()) {
                ((ServiceConnection) it.next()).onServiceDisconnected(name);
            }
            this.state = 2;
        }
    }

    @Override
    public final void onBindingDied(ComponentName name) {
        // A dead binding takes the same path as a disconnect: the message is removed, the binder
        // cleared, clients told and state set to 2.
        onServiceDisconnected(name);
    }
}
