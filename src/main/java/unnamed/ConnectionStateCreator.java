/*
 * Rebuilds a ConnectionState from a Parcel by reading tagged fields until the end offset is
 * reached, then passing the collected values to the constructor.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned end offset bounds the loop below; fields are read only while the parcel
        // position is before it.
        int end = SafeParcelReader.u(parcel);
        // These defaults survive for any field absent from the parcel: 0, false, false, null and
        // null.
        int intField = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        while (parcel.dataPosition() < end) {
            // Each field begins with a header whose id selects the target: 1 is the int, 2 the
            // binder, 3 a ConnectionResult, 4 and 5 the two booleans.
            int header = SafeParcelReader.n(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId == 2) {
                    iBinder = SafeParcelReader.readIBinder(parcel, header);
                } else if (fieldId == 3) {
                    connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                } else if (fieldId == 4) {
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                } else if (fieldId != 5) {
                    // Any id other than 1 to 5 is passed here with its header instead of being
                    // stored.
                    SafeParcelReader.t(parcel, header);
                } else {
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                intField = SafeParcelReader.p(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        // Argument order is int, binder, result, then field 4 and field 5.
        return new ConnectionState(intField, iBinder, connectionResult, firstFlag, secondFlag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ConnectionState[size];
    }
}
