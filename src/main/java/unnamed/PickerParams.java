package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PickerParams extends t2 {
    /**
     * CREATOR must read the fields under the same ids that writeToParcel uses.
     */
    public static final Parcelable.Creator<PickerParams> CREATOR = new uc7();
    public final cd4 mode;
    public final boolean enabled;
    public final boolean visible;
    public final int[] ids;
    public final int count;
    public final int[] secondaryIds;

    public PickerParams(
            cd4 mode,
            boolean enabled,
            boolean visible,
            int[] ids,
            int maxDevicesToDiscover,
            int[] secondaryIds) {
        this.mode = mode;
        this.enabled = enabled;
        this.visible = visible;
        this.ids = ids;
        // count holds maxDevicesToDiscover and is written as field 5.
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

    public final cd4 getMode() {
        return this.mode;
    }

    public int getCount() {
        return this.count;
    }

    public int[] getIds() {
        return this.ids;
    }

    /**
     * Field ids 1 to 6 follow constructor order; renumbering them breaks readers of parcels
     * already written.
     */
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned by qg4.a is passed back to qg4.b after every field is written.
        int a = qg4.a(parcel);
        qg4.m(parcel, 1, this.mode, i, false);
        qg4.c(parcel, 2, isEnabled());
        qg4.c(parcel, 3, isVisible());
        qg4.j(parcel, 4, getIds(), false);
        qg4.i(parcel, 5, getCount());
        qg4.j(parcel, 6, getSecondaryIds(), false);
        qg4.b(parcel, a);
    }
}
