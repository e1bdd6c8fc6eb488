/*
 * Client-side binder proxy for the dynamite module loader interface: each method takes a request
 * parcel from obtainRequest, writes its arguments, sends it with a fixed transaction code through
 * transact, reads one result from the reply and recycles the reply. Argument order and codes must
 * match what the remote implementation reads, so reordering writes or changing a code breaks the
 * call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends BaseBinderProxy {
    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final int queryLocalModuleVersion(RemoteObjectWrapper wrapper, String moduleName, boolean flag) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        // Booleans go over the wire as 1 or 0; every flag in this proxy uses the same encoding.
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transact(3, data);
        int readInt = reply.readInt();
        // The result is read before recycle, because a recycled parcel may be reused and must not
        // be read again.
        reply.recycle();
        return readInt;
    }

    /**
     * Codes differ only by the remote method they select: 2 here, 4 for createModuleContext, 8
     * with an extra context wrapper, 7 with a timestamp; the layouts for 2 and 4 are identical, so
     * swapping the code silently calls the other method.
     */
    public final RemoteObjectWrapper loadModule(RemoteObjectWrapper wrapper, String moduleName, int i) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(i);
        Parcel reply = transact(2, data);
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final int queryRemoteModuleVersion(RemoteObjectWrapper wrapper, String moduleName, boolean flag) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(flag ? 1 : 0);
        Parcel reply = transact(5, data);
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    public final RemoteObjectWrapper createModuleContext(RemoteObjectWrapper wrapper, String moduleName, int i) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(i);
        Parcel reply = transact(4, data);
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObjectWrapper loadModuleWithContext(RemoteObjectWrapper wrapper, String moduleName, int i, RemoteObjectWrapper contextWrapper) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(i);
        // The context wrapper is written last, after the int, matching the order the remote side
        // reads.
        ParcelHelper.writeStrongInterface(data, contextWrapper);
        Parcel reply = transact(8, data);
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObjectWrapper loadModuleWithTimestamp(RemoteObjectWrapper wrapper, String moduleName, boolean flag, long timestamp) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelHelper.writeStrongInterface(data, wrapper);
        data.writeString(moduleName);
        data.writeInt(flag ? 1 : 0);
        // The timestamp follows the flag as a 64-bit value.
        data.writeLong(timestamp);
        Parcel reply = transact(7, data);
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final int getVersion() throws RemoteException {
        // Sends no arguments beyond whatever obtainRequest puts in the request.
        Parcel reply = transact(6, obtainRequest());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }
}
