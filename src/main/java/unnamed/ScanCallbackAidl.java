package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback interface, so every call may throw RemoteException.
 */
public interface ScanCallbackAidl extends IInterface {
    void notifyResult(ResultCallback callback, AuthRequest request) throws RemoteException;
}
