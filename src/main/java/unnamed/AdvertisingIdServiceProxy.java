/*
 * Client-side Binder proxy that calls a remote advertising-ID service by transaction code and
 * decodes each reply Parcel into a Java value.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BaseBinderProxy implements AdvertisingIdService {
    public AdvertisingIdServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        // Transaction code 1 asks for the ID, and the reply's first value is read as a string.
        Parcel reply = transactAndReadReply(1, obtainRequest());
        String id = reply.readString();
        // The reply is recycled only after it has been read, so any value must be read before this
        // call.
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean isLimitAdTrackingEnabled) throws RemoteException {
        Parcel data = obtainRequest();
        // the request always carries true, whatever the argument
        ParcelCodec.writeBoolean(data, true);
        // Transaction code 2 returns the flag, which is decoded through ParcelCodec.
        Parcel reply = transactAndReadReply(2, data);
        boolean z = ParcelCodec.readBoolean(reply);
        reply.recycle();
        return z;
    }
}
