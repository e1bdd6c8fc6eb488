package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the absolute position where this object's fields end; the loop below reads
        // fields until it gets there.
        int end = ParcelReader.readObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: 0 and a null list.
        int value = 0;
        ArrayList list = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    value = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    list = ParcelReader.createTypedList(parcel, header, PayloadEntry.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped, so extra fields do not break reading.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new ParcelPayload(value, list);
    }
    @Override
    public final Object[] newArray(int i) {
        return new ParcelPayload[i];
    }
}
