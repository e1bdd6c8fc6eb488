/*
 * Medal display data that Gson parses under the serialized keys on its fields, and that can be
 * written to and rebuilt from a Parcel. equals, hashCode and toString cover all four fields.
 * writeToParcel and VipMedalInfoCreator must agree on field order, since the parcel stores values
 * without names.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class VipMedalInfo implements Parcelable {

    @SerializedName("DRUuQwk==")
    private String bgImage;

    @SerializedName("BhEIQA===")
    private String icon;

    /**
     * No getter reads this level; it takes part in parceling, equality, hashing and toString.
     */
    @SerializedName("GgECXCIKAQtC=")
    private int userLevel;

    @SerializedName("GRsXYA8CEg===")
    private String vipName;

    @Override
    public final int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // No special objects such as file descriptors are written, so this returns 0.
        return 0;
    }

    public VipMedalInfo(String bgImg, String icon, int userLevel, String vipName) {
        this.bgImage = bgImg;
        this.icon = icon;
        this.userLevel = userLevel;
        this.vipName = vipName;
    }

    public final String getBgImage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return bgImage;
    }

    /** The medal's icon address. */
    public final String getIconUrl() {
        return icon;
    }

    public final String getVipName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return vipName;
    }

    @Override
    public boolean equals(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        VipMedalInfo otherInfo;

        // Identity returns true at once; null or another type gives false. After that, the fields
        // compare pairwise, with two nulls counting as equal.
        if (this != o) {
            if (!(o instanceof VipMedalInfo)) {
                return false;
            }
            otherInfo = (VipMedalInfo) o;


            if (!Intrinsics.areEqual(this.bgImage, otherInfo.bgImage)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.icon, otherInfo.icon)) {
                return false;
            }

            if (this.userLevel != otherInfo.userLevel) {
                return false;
            }

            if (!Intrinsics.areEqual(this.vipName, otherInfo.vipName)) {
                return false;
            }

        }
        return true;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        String bgImg = this.bgImage;
        // A null string counts as 0, and each step multiplies by 31; with all strings null and
        // userLevel 2, the hash is ((0*31+0)*31+2)*31+0 = 62.
        int hash = bgImg == null ? 0 : bgImg.hashCode();

        hash = hash * 31 + (this.icon == null ? 0 : this.icon.hashCode());
        hash = (hash * 31) + this.userLevel;
        hash = (hash * 31) + (this.vipName == null? 0 : this.vipName.hashCode());

        return hash;
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String bgImg = this.bgImage;
        String icon = this.icon;
        int userLevel = this.userLevel;
        String vipName = this.vipName;

        // The output labels the class as MihaaVipMedalInfo and the first field as bgImg.
        return StringBuilders.start("MihaaVipMedalInfo(bgImg=", bgImg, ", icon=", icon, ", userLevel=").
                append(userLevel)
                .append(", vipName=").append(vipName)
                .append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel,  int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null parcel throws here, with the parameter reported as "dest".
        Intrinsics.checkNotNullParameter(parcel, "dest");

        // This order must match readFromParcel and the constructor: bgImage, icon, userLevel,
        // vipName. Reordering one side reads values into the wrong fields.
        parcel.writeString(bgImage);
        parcel.writeString(icon);
        parcel.writeInt(userLevel);
        parcel.writeString(vipName);
    }

    public static final class VipMedalInfoCreator implements Parcelable.Creator {

        public final VipMedalInfo readFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Reads in write order; the constructor's parameter order is the same, so each value
            // lands in its matching field.
            return new VipMedalInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
            );
        }

        public final VipMedalInfo[] newArrayTyped(int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // An array of nulls of the requested length, as Parcelable.Creator.newArray expects.
            return new VipMedalInfo[i];
        }

        @Override
        public Object createFromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Untyped bridge that the raw Creator interface needs; it forwards to the typed
            // reader.
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return  newArrayTyped(size);
        }
    }

    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR.
     */
    public static final Parcelable.Creator<VipMedalInfo> CREATOR = new VipMedalInfoCreator();
}
