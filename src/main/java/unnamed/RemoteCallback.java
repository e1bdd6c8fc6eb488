/*
 * Binder interface that delivers a CallbackResult. Calls on it may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void notifyResult(CallbackResult callbackResult) throws RemoteException;
}
