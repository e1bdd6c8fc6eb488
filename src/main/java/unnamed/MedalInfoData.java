/*
 * Immutable medal record with an id, a name, a caption, a picture URL and an optional nested
 * VipMedalInfo. It is filled from JSON through Gson field names and passed between Android
 * components as a Parcelable. writeToParcel and MedalInfoCreator must agree on one field order: a
 * presence flag with the nested VipMedalInfo, then caption, rid, rname and picUrl. equals,
 * hashCode and toString cover all five fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class MedalInfoData implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator<MedalInfoData> CREATOR = new MedalInfoCreator();
    @SerializedName("HRsD=")
    private final int rid;
    @SerializedName("HRwGQws==")
    private final String rname;
    @SerializedName("DBMXWgcAGQ===")
    private final String caption;
    @SerializedName("HxsEcRsdGw===")
    private final String picUrl;
    @SerializedName("GRsXYwsLFgJnDQ8K=")
    private final VipMedalInfo vipMedalInfo;

    /**
     * Reads back what writeToParcel wrote. The typed createMedalInfo and newMedalInfoArray do the
     * work, and the two overrides forward to them.
     */
    public static final class MedalInfoCreator implements Parcelable.Creator {
        public final MedalInfoData createMedalInfo(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            MedalInfoData medalInfoData;
            // Java evaluates arguments left to right, so the reads happen in constructor-argument
            // order, which matches the write order. A flag of 0 means no VipMedalInfo was written,
            // and nothing more is read for it.
            medalInfoData = new MedalInfoData(parcel.readInt() == 0 ? null : VipMedalInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString());
            return medalInfoData;
        }

        /**
         * Returns an array of the given length with every slot null.
         */
        public final MedalInfoData[] newMedalInfoArray(int arrayLength) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            MedalInfoData[] medalListData = new MedalInfoData[arrayLength];
            return medalListData;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createMedalInfo(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return newMedalInfoArray(size);
        }
    }

    /**
     * The argument order differs from the field declaration order; the Creator relies on it
     * matching the Parcel layout.
     */
    public MedalInfoData(VipMedalInfo vipMedalInfo, String caption, int rid, String rname, String picUrl) {
        this.vipMedalInfo = vipMedalInfo;
        this.caption = caption;
        this.rid = rid;
        this.rname = rname;
        this.picUrl = picUrl;
    }

    public final String getCaption() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.caption;
    }

    public final String getPicUrl() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.picUrl;
    }

    public final int getRid() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.rid;
    }

    public final String getRname() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.rname;
    }

    @Override
    public final int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    public final VipMedalInfo getVipMedalInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.vipMedalInfo;
    }

    @Override
    public boolean equals(Object o) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == o) {
            return true;
        }
        if (!(o instanceof MedalInfoData)) {
            return false;
        }
        MedalInfoData other = (MedalInfoData) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare without failing.
        if (!Intrinsics.areEqual(vipMedalInfo, other.vipMedalInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(caption, other.caption)) {
            return false;
        }
        if (rid != other.rid) {
            return false;
        }
        if (!Intrinsics.areEqual(rname, other.rname)) {
            return false;
        }
        if (!Intrinsics.areEqual(picUrl, other.picUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        VipMedalInfo vipMedalInfo = this.vipMedalInfo;
        // Each field is folded in with multiplier 31, and null counts as 0. For example, with
        // every reference field null and rid 5: result is 0, result1 is (0*31 + 5)*31 = 155,
        // result2 is 155*31 = 4805, and the return adds 0 for picUrl.
        int result = (vipMedalInfo == null ? 0 : vipMedalInfo.hashCode()) * 31;
        String caption = this.caption;
        int result1 = ((result + (caption == null ? 0 : caption.hashCode())) * 31 + rid) * 31;
        String rname = this.rname;
        int result2 = (result1 + (rname == null ? 0 : rname.hashCode())) * 31;
        String picUrl = this.picUrl;
        return result2 + (picUrl != null ? picUrl.hashCode() : 0);
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        VipMedalInfo vipMedalInfo = this.vipMedalInfo;
        String str = this.caption;
        int rid = this.rid;
        String rname = this.rname;
        String picUrl = this.picUrl;
        // The label starts with MihaaUserVipMedalInfo and names the last field pic_url; picUrl and
        // the closing parenthesis are handed to StringBuilders.build to finish the text.
        return StringBuilders.build(new StringBuilder("MihaaUserVipMedalInfo(vipMedalInfo=").append(vipMedalInfo).append(", caption=").append(str).append(", rid=").append(rid).append(", rname=").append(rname).append(", pic_url="), picUrl, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(parcel, "dest");
        VipMedalInfo info = this.vipMedalInfo;
        // Writes 1 followed by the nested record, or 0 alone, so the reader knows whether to call
        // VipMedalInfo.CREATOR.
        if (info == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            info.writeToParcel(parcel, flags);
        }
        // Parcel.writeString records null and readString returns it, so null string fields survive
        // the round trip.
        parcel.writeString(this.caption);
        parcel.writeInt(this.rid);
        parcel.writeString(this.rname);
        parcel.writeString(this.picUrl);
    }
}
