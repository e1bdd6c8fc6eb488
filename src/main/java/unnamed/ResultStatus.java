/*
 * Carries a status code and an optional resolution Intent as a parcelable Play services Result.
 * getStatus reduces the code to success or cancelled. writeToParcel writes versionCode, statusCode
 * and resolution as fields 1, 2 and 3 inside a SafeParcel object header. CREATOR is the Parcelable
 * creator that turns such parcels back into ResultStatus instances.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResultStatus extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<ResultStatus> CREATOR = new IntentInfoCreator();
    public final Intent resolution;
    public final int statusCode;
    public final int versionCode;

    public ResultStatus(int versionCode, int statusCode, Intent resolution) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    @Override 
    public final Status getStatus() {
        // Only code 0 maps to RESULT_SUCCESS. Every other code, negative values included, maps to
        // RESULT_CANCELED.
        return this.statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }

    @Override 
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position is kept so finishObjectHeader can write the object's total size once
        // the fields are written.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
        // The false flag means a null resolution is left out rather than written as a null entry.
        SafeParcelWriter.writeParcelable(parcel, 3, this.resolution, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    public ResultStatus() {
        // Defaults to version 2, code 0 so getStatus reports success, and no resolution.
        this(2, 0, null);
    }
}
