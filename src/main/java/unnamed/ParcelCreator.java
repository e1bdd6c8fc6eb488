/*
 * Rebuilds a ParcelableWrapper from a parcel written in the SafeParcel layout. It reads the object
 * header to learn where the object ends, then reads field headers up to that position, keeping
 * field 1 as an int and field 2 as a ResultData2. newArray gives typed ParcelableWrapper arrays.
 */
package unnamed;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        ResultData2 resultData2 = null;
        // Fields may come in any order or be absent; an absent field leaves intValue at 0 or
        // resultData2 at null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                intValue = SafeParcelReader.readInt(parcel, header);
            }
            else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            else {
                resultData2 = SafeParcelReader.createParcelable(parcel, header, ResultData2.CREATOR);
            }
        }
        // Throws when the read position is not exactly at end, so a truncated or overlong object
        // is rejected.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableWrapper(intValue, resultData2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableWrapper[i];
    }
}
