/*
 * Receives transactions for the callback interface named in the constructor. It reads one int for
 * code 1 and passes it to c.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class BillingOverrideServiceCallbackStub extends nb6 implements ic6 {
    public BillingOverrideServiceCallbackStub() {
        super("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideServiceCallback");
    }

    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any other code returns false, so the transaction counts as unhandled. The cast to bi6
        // below means each concrete subclass must also be a bi6, or a ClassCastException follows.
        if (code != 1) {
            return false;
        }
        int readInt = data.readInt();
        qb6.b(data);
        ((bi6) this).c(readInt);
        return true;
    }
}
