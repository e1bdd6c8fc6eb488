package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ResultStatus extends AbstractSafeParcelable implements StatusResult {
    public static final Parcelable.Creator<ResultStatus> CREATOR = new IntentInfoCreator();
    public final Intent resolution;
    public final int statusCode;
    public final int versionCode;
    // The API envelope's result code and message, as the request coroutines read them.
    public int code;
    public String message;

    public ResultStatus(int versionCode, int statusCode, Intent resolution) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    @Override 
    public final Status getStatus() {
        // Only code 0 maps to Status.e. Every other code, negative values included, maps to
        // Status.i.
        return this.statusCode == 0 ? Status.e : Status.i;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 3 form the wire layout. The matching creator must read the same ids for
        // the same fields.
        int headerPosition = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeInt(parcel, 2, this.statusCode);
        ParcelWriter.writeParcelable(parcel, 3, this.resolution, i, false);
        ParcelWriter.finishHeader(parcel, headerPosition);
    }

    public ResultStatus() {
        // Defaults are version 2, status 0 and no resolution.
        this(2, 0, null);
    }
}
