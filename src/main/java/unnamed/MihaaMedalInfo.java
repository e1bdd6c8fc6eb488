/*
 * Parcelable, Gson-mapped record of five values: two names, an edit count, a nested VipMedalInfo
 * and a maximum name length. writeToParcel and the nested creator's fromParcel must use the same
 * field order, with an int flag written before the optional VipMedalInfo. equals, hashCode and
 * toString cover all five fields. The parameterless constructor fills them through the
 * defaults-mask constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MihaaMedalInfo implements Parcelable {
    /**
     * Parcel readers look up this field to rebuild instances.
     */
    public static final Parcelable.Creator<MihaaMedalInfo> CREATOR = new MihaaMedalInfoCreator();

    @SerializedName("GRsXYA8CEg===")
    private String vipName;

    @SerializedName("DgIXXAEZFgJ4ChkrBxwK=")
    private String approvalVipName;

    @SerializedName("ChYOWiAaGg===")
    private int editNum;

    @SerializedName("GRsXYwsLFgJnDQ8K=")
    private VipMedalInfo vipMedalInfo;

    @SerializedName("GRsXYA8CEiNPGyUACA===")
    private int vipNameMaxLen;

    public MihaaMedalInfo() {
        // Mask 31 sets all five low bits, so every field takes its default: null, null, 0, null
        // and 15.
        this(null, null, 0, null, 0, 31, null);
    }

    public final String getVipName() {
        return this.vipName;
    }

    public final String getApprovalVipName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return approvalVipName;
    }

    public final int getEditNum() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return editNum;
    }

    public final VipMedalInfo getVipMedalInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return vipMedalInfo;
    }

    public final int getVipNameMaxLen() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Example: a stored 0 or -3 returns 15, and a stored 20 returns 20.
        int maxLen = this.vipNameMaxLen;
        // unset or non-positive values fall back to 15
        return maxLen <= 0 ? 15 : maxLen;
    }

    @Override
    public final int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == o) {
            return true;
        }
        if (!(o instanceof MihaaMedalInfo)) {
            return false;
        }
        MihaaMedalInfo other = (MihaaMedalInfo) o;
        if (!Intrinsics.areEqual(vipName, other.vipName)) {
            return false;
        }
        if (!Intrinsics.areEqual(approvalVipName, other.approvalVipName)) {
            return false;
        }
        if (editNum != other.editNum) {
            return false;
        }
        if (!Intrinsics.areEqual(vipMedalInfo, other.vipMedalInfo)) {
            return false;
        }
        // Compares the stored length, not the getter's fallback, so stored values 0 and -1 make
        // two objects unequal even though both report 15.
        return vipNameMaxLen == other.vipNameMaxLen;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String vipName = this.vipName;
        // Each step multiplies by 31 and adds the next field, with null counting as 0. With every
        // field null or 0 and a max length of 15, the result is 15.
        int result = (vipName == null ? 0 : vipName.hashCode()) * 31;
        String approvalVipName = this.approvalVipName;
        int partial = ((result + (approvalVipName == null ? 0 : approvalVipName.hashCode())) * 31 + editNum) * 31;
        VipMedalInfo vipMedalInfo = this.vipMedalInfo;
        return (partial + (vipMedalInfo != null ? vipMedalInfo.hashCode() : 0)) * 31 + vipNameMaxLen;
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String vipName = this.vipName;
        String approvalVipName = this.approvalVipName;
        int editNum = this.editNum;
        VipMedalInfo vipMedalInfo = this.vipMedalInfo;
        int vipNameMaxLen = this.vipNameMaxLen;
        // Lists the fields in declaration order using the stored values, so a stored 0 length
        // prints as 0, not 15.
        return StringBuilders.build(StringBuilders.start("MihaaMedalInfo(vipName=", vipName, ", approvalVipName=", approvalVipName, ", editNum=").append(editNum)
                .append(", vipMedalInfo=").append(vipMedalInfo).append(", vipNameMaxLen="), vipNameMaxLen, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Rejects a null destination parcel before any write.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(vipName);
        parcel.writeString(approvalVipName);
        parcel.writeInt(editNum);
        VipMedalInfo vipMedalInfo = this.vipMedalInfo;
        // The 0 or 1 flag tells fromParcel whether a VipMedalInfo follows.
        if (vipMedalInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            vipMedalInfo.writeToParcel(parcel, flags);
        }
        // Written last, so it must be read last.
        parcel.writeInt(vipNameMaxLen);
    }

    public MihaaMedalInfo(String vipName, String approvalVipName, int editNum, VipMedalInfo vipMedalInfo, int vipNameMaxLen) {
        this.vipName = vipName;
        this.approvalVipName = approvalVipName;
        this.editNum = editNum;
        this.vipMedalInfo = vipMedalInfo;
        this.vipNameMaxLen = vipNameMaxLen;
    }

    public MihaaMedalInfo(String vipName, String approvalVipName, int editNum, VipMedalInfo vipMedalInfo, int vipNameMaxLen, int defaultsMask, DefaultConstructorMarker marker) {
        // Each set mask bit replaces the matching argument with its default: 1 vipName, 2
        // approvalVipName, 4 editNum, 8 vipMedalInfo, 16 vipNameMaxLen. For example, mask 6 clears
        // approvalVipName and zeroes editNum but keeps the other three.
        this((defaultsMask & 1) != 0 ? null : vipName, (defaultsMask & 2) != 0 ? null : approvalVipName, (defaultsMask & 4) != 0 ? 0 : editNum, (defaultsMask & 8) == 0 ? vipMedalInfo : null,
                (defaultsMask & 0x10) != 0 ? 15 : vipNameMaxLen);
    }

    /**
     * Rebuilds instances from a Parcel in the order writeToParcel uses. The untyped overrides
     * delegate to the typed methods.
     */
    public static final class MihaaMedalInfoCreator implements Parcelable.Creator {
        public final MihaaMedalInfo fromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String vipName = parcel.readString();
            String approvalName = parcel.readString();
            int editNumber = parcel.readInt();
            int hasMedalInfo = parcel.readInt();
            VipMedalInfo vipMedalInfo;
            // Any nonzero flag means a VipMedalInfo was written, and its own creator reads it
            // next.
            if (hasMedalInfo != 0) {
                vipMedalInfo = VipMedalInfo.CREATOR.createFromParcel(parcel);
            } else {
                vipMedalInfo = null;
            }

            // This last readInt runs after the optional medal info, matching the write order.
            return new MihaaMedalInfo(vipName, approvalName, editNumber, vipMedalInfo, parcel.readInt());
        }

        public final MihaaMedalInfo[] newArrayOf(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Elements start as null.
            return new MihaaMedalInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return newArrayOf(size);
        }
    }
}
