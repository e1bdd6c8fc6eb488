/*
 * A ClientTask that, when doWork runs, sends one user property to the analytics service binder
 * held by the client. The value is converted to a ParcelableValue first, and the task's inherited
 * startMs is passed as the timestamp.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class SetUserPropertyCall extends ClientTask {

    public final ServiceClient2 app;
    public final String propertyName;
    public final Object propertyValue;
    public final String origin;
    public final boolean persist;

    public SetUserPropertyCall(ServiceClient2 client, String propertyName, String origin, Object propertyValue, boolean persist) {
        super(client, true);
        this.app = client;
        this.propertyName = propertyName;
        this.origin = origin;
        this.propertyValue = propertyValue;
        this.persist = persist;
    }

    @Override
    public final void doWork() throws RemoteException {
        // Throws NullPointerException if the client has no binder yet.
        AnalyticsService iService = Preconditions.checkNotNull(ServiceClient2.getBinder(app));
        ParcelableValue value = ValueConverter.toParcelable(this.propertyValue);
        boolean persist = this.persist;
        // startMs is inherited from ClientTask and is not set in this class.
        long startMs = this.startMs;
        iService.setUserProperty(this.propertyName, this.origin, value, persist, startMs);
    }
}
