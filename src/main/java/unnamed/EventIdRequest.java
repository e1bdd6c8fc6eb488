/*
 * Task that asks a connected service client to generate an event id and hands it the stored
 * callback. onFinished instead answers that callback with null.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import android.os.RemoteException;

public final class EventIdRequest extends GuardedTask {
    public final ResultCallback5 callback;
    public final ServiceClient2 service;

    public EventIdRequest(ServiceClient2 client, ResultCallback5 callback) {
        super(client, true);
        this.service = client;
        this.callback = callback;
    }

    @Override
    public final void doWork() throws RemoteException {
        // checkNotNull throws NullPointerException if connect returns null, before generateEventId
        // runs.
        Preconditions.checkNotNull(ServiceClient2.connect(this.service)).generateEventId(this.callback);
    }

    @Override
    public final void onFinished() {
        this.callback.onResult(null);
    }
}
