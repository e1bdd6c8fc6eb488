/*
 * Holds one member's family role. Its fields map to JSON keys through Gson SerializedName, and the
 * object can be written to and read from an Android Parcel. The parcel constructor and
 * writeToParcel share one field order, and CREATOR rebuilds instances through that constructor.
 * roleName and isValidRole accept the same roles, 1, 2 and 3, so any role that isValidRole accepts
 * has a display string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.nown.ciefq.R;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class FamilyRoleInfo implements Parcelable {
    /**
     * createFromParcel forwards to createInfo, which calls the parcel constructor. newArray
     * forwards to createArray, which returns a null-filled array of the requested size.
     */
    public static final Creator<FamilyRoleInfo> CREATOR = new Creator<FamilyRoleInfo>() {
        public transient float spareFloat;
        public transient char spareChar;
        public transient long spareLong;

        public void noop() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void noop(char value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float unitValue(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        @Override
        public FamilyRoleInfo createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createInfo(parcel);
        }

        public FamilyRoleInfo createInfo(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new FamilyRoleInfo(parcel);
        }

        public FamilyRoleInfo[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new FamilyRoleInfo[size];
        }

        @Override
        public FamilyRoleInfo[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(size);
        }
    };
    public transient char spareChar;
    public transient long spareLong;
    @SerializedName("HR0LSw===")
    public int level;
    @SerializedName("CAAIWRoHKBhPDxwA=")
    public long createdAt;
    @SerializedName("CAAIWRoHKBhPDxwAOQQfFgZaCzADB0MG=")
    public long expireAt;
    @SerializedName("BhY==")
    public int role;
    @SerializedName("GhsD=")
    public int rank;
    @SerializedName("CRMKRwIWKAdK=")
    public int points;
    /** The family the role is held in (RecordHistoryViewModel4 matches it against its current family). */
    public int page;
    public static String roleName(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int i2;
        // Roles 1, 2 and 3 pick the head, deputy head and assistant strings. Any other value
        // leaves i2 at 0, and the method returns an empty string without calling
        // ResourceStrings.getString.
        if (i == 1) {
            i2 = R.string.mihaa_family_role_head;
        } else if (i == 2) {
            i2 = R.string.mihaa_family_role_deputy_head;
        } else {
            i2 = i == 3 ? R.string.mihaa_family_role_assistant : 0;
        }
        return i2 != 0 ? ResourceStrings.getString(i2) : "";
    }

    public static boolean isValidRole(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Must list the same role numbers as roleName, or a role that passes this check would
        // render as an empty label.
        return 1 == i || 2 == i || 3 == i;
    }

    /**
     * Reads role, rank, points, level, createdAt, expireAt, page: four ints, two longs, then one int,
     * mirroring writeToParcel.
     */
    public FamilyRoleInfo(Parcel parcel) {
        // Moving a read here without moving the matching write in writeToParcel shifts every later
        // value.
        this.role = parcel.readInt();
        this.rank = parcel.readInt();
        this.points = parcel.readInt();
        this.level = parcel.readInt();
        this.createdAt = parcel.readLong();
        this.expireAt = parcel.readLong();
        this.page = parcel.readInt();
    }

    public void noop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float unitValue(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Zero marks a parcel with no file descriptors, since only ints and longs are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A new field must be written here and read at the same point in the parcel constructor.
        // Transient fields are left out both here and by Gson.
        parcel.writeInt(this.role);
        parcel.writeInt(this.rank);
        parcel.writeInt(this.points);
        parcel.writeInt(this.level);
        parcel.writeLong(this.createdAt);
        parcel.writeLong(this.expireAt);
        parcel.writeInt(this.page);
    }


}
