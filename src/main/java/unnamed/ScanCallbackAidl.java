/*
 * Binder interface taking a Play services callback and service request; a failed remote call
 * throws RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;

public interface ScanCallbackAidl extends IInterface {
    void notifyResult(IGmsCallbacks callback, GetServiceRequest request) throws RemoteException;
}
