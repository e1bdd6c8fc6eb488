/*
 * Rebuilds a Feature from a safe-parcel by reading tagged fields until the object's end. Field 1
 * is a string, field 2 an int and field 3 a long, and unknown fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {

        int end = SafeParcelReader.validateObjectHeader(parcel);

        // These defaults apply when a field is absent from the parcel: 0, null and -1.
        int subscriptionsVersion = 0;
        String levelString = null;
        long level = -1L;

        while (parcel.dataPosition() < end) {
            int field = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(field)) {
                case 1:
                    levelString = SafeParcelReader.createString(parcel, field);
                    break;
                case 2:
                    subscriptionsVersion = SafeParcelReader.readInt(parcel, field);
                    break;
                case 3:
                    level = SafeParcelReader.readLong(parcel, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
            }
        }

        // Throws if reading did not stop exactly at the header's end, which rejects a malformed
        // parcel.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Feature(levelString, subscriptionsVersion, level);
    }

    @Override
    public final Object[] newArray(int size) {
        // Parcelable uses this to allocate typed Feature arrays.
        return new Feature[size];
    }
}
