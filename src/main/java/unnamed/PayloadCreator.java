/*
 * Rebuilds a CodedItemList from a SafeParcelable-format Parcel. It reads the object header to find
 * where the object ends, then reads field headers up to that point, taking field 1 as an int and
 * field 2 as a typed list of MethodInvocation.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    value = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    list = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                    break;
                default:
                    // Skips an unknown field id by its declared size, so the reader stays lined up
                    // on the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Any field that was absent keeps its default: 0 for the int and null for the list.
        return new CodedItemList(value, list);
    }
    @Override
    public final Object[] newArray(int size) {
        return new CodedItemList[size];
    }
}
