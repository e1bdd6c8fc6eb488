/*
 * Parcelable parameter set holding a RootTelemetryConfiguration, two flags, two int arrays and a
 * count. writeToParcel writes them with SafeParcelWriter under field ids 1 to 6. Instances are
 * rebuilt by CREATOR, a uc7, so the ids written here and those it reads have to agree.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PickerParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PickerParams> CREATOR = new uc7();
    public final RootTelemetryConfiguration mode;
    public final boolean enabled;
    public final boolean visible;
    public final int[] ids;
    public final int count;
    public final int[] secondaryIds;

    public PickerParams(
            RootTelemetryConfiguration mode,
            boolean enabled,
            boolean visible,
            int[] ids,
            int maxDevicesToDiscover,
            int[] secondaryIds) {
        this.mode = mode;
        this.enabled = enabled;
        this.visible = visible;
        // Both arrays are stored as given, so the caller and this object share them, and the
        // getters hand out the same arrays.
        this.ids = ids;
        // The constructor argument maxDevicesToDiscover is kept as count and returned by getCount.
        this.count = maxDevicesToDiscover;
        this.secondaryIds = secondaryIds;
    }

    public int[] getSecondaryIds() {
        return this.secondaryIds;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public final RootTelemetryConfiguration getMode() {
        return this.mode;
    }

    public int getCount() {
        return this.count;
    }

    public int[] getIds() {
        return this.ids;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The position from beginObjectHeader is passed to finishObjectHeader after every field.
        int a = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, this.mode, i, false);
        SafeParcelWriter.writeBoolean(parcel, 2, isEnabled());
        SafeParcelWriter.writeBoolean(parcel, 3, isVisible());
        // With false, a null array writes no field at all instead of an explicit null; the same
        // holds for the second array.
        SafeParcelWriter.writeIntArray(parcel, 4, getIds(), false);
        SafeParcelWriter.writeInt(parcel, 5, getCount());
        SafeParcelWriter.writeIntArray(parcel, 6, getSecondaryIds(), false);
        SafeParcelWriter.finishObjectHeader(parcel, a);
    }
}
