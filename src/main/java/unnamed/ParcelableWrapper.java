/*
 * A safe-parcelable object that pairs an int code with a ResultData2 payload. writeToParcel writes
 * code as field 1 and payload as field 2 inside an object header, and CREATOR, a ParcelCreator,
 * reads it back.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableWrapper extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR;
    public final int code;
    public final ResultData2 payload;

    static {
        CREATOR = new ParcelCreator();
    }

    public ParcelableWrapper(int code, ResultData2 payload) {
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.code);
        // With writeNull false, a null payload is left out instead of being written as an empty
        // field.
        SafeParcelWriter.writeParcelable(dest, 2, this.payload, flags, false);
        // Closes the header opened at headerStart with the total length, so it must come after
        // every field is written.
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
