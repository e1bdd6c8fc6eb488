/*
 * Carries a version code, a request code and a Bundle of extras between processes as a Google Play
 * services safe parcel. writeToParcel writes fields 1 to 3 inside one object header, and CREATOR
 * rebuilds instances on the receiving side.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ActionRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionRequest> CREATOR;

    public final int versionCode;

    public final int requestCode;

    public final Bundle extras;

    public ActionRequest(int versionCode, int requestCode, Bundle extras) {
        this.versionCode = versionCode;
        this.requestCode = requestCode;
        this.extras = extras;
    }

    public int getRequestCode() {
        return this.requestCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, getRequestCode());
        // Field ids 1, 2 and 3 are what the reading side keys on, so they must not change. Passing
        // false means a null bundle is left out of the parcel entirely instead of being written as
        // a null entry.
        SafeParcelWriter.writeBundle(parcel, 3, this.extras, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    static {
        CREATOR = new ActionRequestCreator();
    }
}
