/*
 * Holds a list and a message as a parcelable API result. getStatus reports success from the
 * message alone, writeToParcel writes both as safe-parcel fields, and CREATOR serves as the
 * Parcelable factory.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.List;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ActivityListResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<ActivityListResult> CREATOR = new ActivityListResultCreator();
    public final List items;
    public final String message;

    public ActivityListResult(List items,  String message) {
        this.items = items;
        this.message = message;
    }

    @Override
    public final Status getStatus() {
        // A non-null message selects Status.RESULT_SUCCESS, otherwise Status.RESULT_CANCELED.
        if (message != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned header position must be passed to finishObjectHeader, which fills in the
        // object's total length once all fields are written.
        int writeSize = SafeParcelWriter.beginObjectHeader(parcel);
        // The raw list is written as a string list, so its elements must be strings. Field ids 1
        // and 2 must match the reading side.
        SafeParcelWriter.writeStringList(parcel, 1, this.items, false);
        SafeParcelWriter.writeString(parcel, 2, message, false);
        SafeParcelWriter.finishObjectHeader(parcel, writeSize);
    }

}
