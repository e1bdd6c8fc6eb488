/*
 * Sends one named health-data event to a measurement service when the guarded task runs. The
 * constructor keeps only the client, name and payload; doWork gets the service from the client,
 * wraps the payload and two null values, and passes them with the fixed code 5.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;

public final class HealthDataLogTask extends GuardedTask {
    public final ServiceClient2 client;
    public final Object eventData;
    public final String eventName;

    public HealthDataLogTask(ServiceClient2 guardedHealthClient, boolean allowDirectBoot, int minimumClientVersion,
                             String eventName, Object eventData, Object unused1, Object unused2) {

        super(guardedHealthClient, false);
        this.client = guardedHealthClient;
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override
    public final void doWork() throws RemoteException {

        // checkNotNull throws NullPointerException if the client has no service, so nothing is
        // logged.
        MeasurementService protocol = Preconditions.checkNotNull(ServiceClient2.getService(this.client));
        WrappedValue dataEvent = ValueWrappers.wrap(this.eventData);
        WrappedValue nothing1 = ValueWrappers.wrap(null);
        WrappedValue nothing2 = ValueWrappers.wrap(null);
        protocol.logHealthData(5, this.eventName, dataEvent, nothing1, nothing2);
    }
}
