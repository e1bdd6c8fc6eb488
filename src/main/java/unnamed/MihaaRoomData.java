/*
 * Room record with VIP and level details that maps to JSON through Gson field names and travels
 * through Android Parcels. writeToParcel and the nested creator must handle the same fields in the
 * same order, with levelInfo preceded by a presence flag. equals, hashCode and toString cover all
 * seven fields, so two records compare equal only when every field matches.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class MihaaRoomData implements Parcelable {
    public static final Creator<MihaaRoomData> CREATOR = new RoomDataCreator();
    /**
     * The serialized names are the JSON keys Gson matches, so renaming the Java field keeps the
     * mapping but changing an annotation value breaks it.
     */
    @SerializedName("BR0OQDgGBzpXEww==")
    private int joinVipType;
    @SerializedName("AxcRSwImGQhB=")
    private MihaaLevelInfo levelInfo;
    @SerializedName("HxsEcRsdGw===")
    private String picUrl;
    @SerializedName("HRwGQws==")
    private String rname;
    @SerializedName("GRsXYA8CEg===")
    private String vipName;
    @SerializedName("GRsXex0KBS1BFgcR=")
    private int vipUserCount;
    @SerializedName("GRsXYBsCPh1iCgQMEjwOCg===")
    private int vipNumIsLimitMax;

    /**
     * Rebuilds records in the order writeToParcel wrote them.
     */
    public static final class RoomDataCreator implements Creator<MihaaRoomData> {
        @Override // android.os.Parcelable.Creator
        public MihaaRoomData createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order matters here. After joinVipType comes a flag: 0 means levelInfo is
            // null, and anything else means the level data follows. Then come picUrl, rname and
            // vipName. The last two ints go to vipNumIsLimitMax and then vipUserCount, matching
            // the write order rather than the field declaration order.
            return new MihaaRoomData(parcel.readInt(), parcel.readInt() == 0 ? null : MihaaLevelInfo.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public MihaaRoomData[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

            return new MihaaRoomData[size];
        }
    }

    /**
     * i3 sets vipNumIsLimitMax and i4 sets vipUserCount, the reverse of the fields' declaration
     * order, and the creator relies on this.
     */
    public MihaaRoomData(int i2, MihaaLevelInfo mihaaLevelInfo, String str, String str2, String str3, int i3, int i4) {
        this.joinVipType = i2;
        this.levelInfo = mihaaLevelInfo;
        this.picUrl = str;
        this.rname = str2;
        this.vipName = str3;
        this.vipNumIsLimitMax = i3;
        this.vipUserCount = i4;
    }

    public final int getJoinVipType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.joinVipType;
    }

    public final MihaaLevelInfo getLevelInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.levelInfo;
    }

    public final String getPicUrl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.picUrl;
    }

    public final String getRname() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.rname;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    public final String getVipName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.vipName;
    }

    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MihaaRoomData)) {
            return false;
        }
        MihaaRoomData mihaaRoomData = (MihaaRoomData) obj;
        if (this.joinVipType != mihaaRoomData.joinVipType) {
            return false;
        }
        // Intrinsics.areEqual makes two null fields match and never matches a null against a
        // non-null value.
        if (!Intrinsics.areEqual(this.levelInfo, mihaaRoomData.levelInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picUrl, mihaaRoomData.picUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rname, mihaaRoomData.rname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vipName, mihaaRoomData.vipName)) {
            return false;
        }
        if (this.vipNumIsLimitMax != mihaaRoomData.vipNumIsLimitMax) {
            return false;
        }
        return this.vipUserCount == mihaaRoomData.vipUserCount;
    }

    public final int getVipNumIsLimitMax() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.vipNumIsLimitMax;
    }

    public final int getVipUserCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        return this.vipUserCount;
    }

    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Uses a 31-multiplier hash over the same fields that equals compares, counting null
        // objects as 0, so equal records hash alike; int overflow wraps without error. For
        // example, joinVipType 1 with every reference null and both counts 0 gives 31^6 =
        // 887503681.
        int i2 = this.joinVipType * 31;
        MihaaLevelInfo mihaaLevelInfo = this.levelInfo;
        int iHashCode = (i2 + (mihaaLevelInfo == null ? 0 : mihaaLevelInfo.hashCode())) * 31;
        String str = this.picUrl;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.rname;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.vipName;
        return ((((iHashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.vipNumIsLimitMax) * 31) + this.vipUserCount;
    }

    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // Labels picUrl as pic_url in the output; every other label matches its field name.
        return "MihaaRoomData(joinVipType=" + this.joinVipType + ", levelInfo=" + this.levelInfo + ", pic_url=" + this.picUrl + ", rname=" + this.rname + ", vipName=" + this.vipName + ", vipNumIsLimitMax=" + this.vipNumIsLimitMax + ", vipUserCount=" + this.vipUserCount + ")";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        // A null dest throws at once, with the exception naming that parameter.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.joinVipType);
        MihaaLevelInfo mihaaLevelInfo = this.levelInfo;
        // Writes a 0 or 1 marker before levelInfo so the creator knows whether to read the nested
        // record.
        if (mihaaLevelInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The nested record is written inline, and its own creator reads it back from the same
            // position.
            mihaaLevelInfo.writeToParcel(parcel, i2);
        }
        parcel.writeString(this.picUrl);
        parcel.writeString(this.rname);
        parcel.writeString(this.vipName);
        // These two ints must stay in this order to line up with the constructor's i3 and i4.
        parcel.writeInt(this.vipNumIsLimitMax);
        parcel.writeInt(this.vipUserCount);
    }
}
