/*
 * Binder interface whose remote calls return a version or log an event; both may throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAnalyticsService extends IInterface {

    int getVersion() throws RemoteException;

    void logEvent(String tag, String id, Bundle data, long mode) throws RemoteException;
}
