package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are found by id, not position: 1 and 2 are longs, 3 the flag, 4 to 6 and 8 strings, 7 the
 * bundle. Ids absent from the parcel leave null, false or 0. Renumbering breaks parcels from the
 * writing side.
 */
public final class SafeParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = pg4.u(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        Bundle bundle = null;
        String fourthString = null;
        boolean flag = false;
        long firstLong = 0L;
        long secondLong = 0L;

        // Reads headers until end. Ids outside 1 to 8 fall through to pg4.t.
        while (parcel.dataPosition() < end) {
            int header = pg4.n(parcel);
            switch (pg4.i(header)) {
                case 1:
                    firstLong = pg4.q(parcel, header);
                    break;
                case 2:
                    secondLong = pg4.q(parcel, header);
                    break;
                case 3:
                    flag = pg4.j(parcel, header);
                    break;
                case 4:
                    firstString = pg4.d(parcel, header);
                    break;
                case 5:
                    secondString = pg4.d(parcel, header);
                    break;
                case 6:
                    thirdString = pg4.d(parcel, header);
                    break;
                case 7:
                    bundle = pg4.a(parcel, header);
                    break;
                case 8:
                    fourthString = pg4.d(parcel, header);
                    break;
                default:
                    pg4.t(parcel, header);
            }
        }

        pg4.h(parcel, end);
        return new ParcelRecord(firstLong, secondLong, flag, firstString, secondString, thirdString, bundle, fourthString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }
}
