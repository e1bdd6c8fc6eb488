/*
 * Client-side binder proxy for the install referrer service. obtainRequestParcel starts a request
 * carrying the service's interface token, and transactAndRead sends that request as transaction
 * code 1 and returns the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerProxy implements IInterface {
    public final IBinder remote;

    public InstallReferrerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel obtainRequestParcel() {
        Parcel out = Parcel.obtain();
        out.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        return out;
    }

    public final Parcel transactAndRead(Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // The request parcel is recycled in finally. The reply is recycled only when a
            // RuntimeException escapes, including one rethrown by readException, so a returned
            // reply belongs to the caller, who must recycle it.
            this.remote.transact(1, request, reply, 0);
            reply.readException();
            return reply;
        }
        catch (RuntimeException runtimeException) {
            reply.recycle();
            throw runtimeException;
        } finally {
            request.recycle();
        }
    }
}
