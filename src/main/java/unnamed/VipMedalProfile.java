/*
 * Profile of a VIP medal holder: medal info, level, rank, nick, avatar and expiry time. Its fields
 * map to JSON keys through Gson SerializedName, and it can be written to and read from an Android
 * Parcel. After construction only level can change, through setLevel. writeToParcel and
 * VipMedalProfileCreator must agree on one field order, and the medal info is written first in its
 * own parcel format.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class VipMedalProfile implements Parcelable {
    public static final Parcelable.Creator<VipMedalProfile> CREATOR = new VipMedalProfileCreator();
    @SerializedName("GRsXYwsLFgJnDQ8K=")
    private VipMedalInfo vipMedalInfo;
    @SerializedName("HR0LSw===")
    private int level;
    @SerializedName("GhsD=")
    private int rank;
    @SerializedName("ARsERQ===")
    private String nick;
    @SerializedName("DgQGWg8d=")
    private String avatar;
    @SerializedName("GxsKSw===")
    private long expireTime;
    public VipMedalProfile(VipMedalInfo vipMedalInfo, int level, int rank, String nick, String avatar, long expireTime) {
        // Each check throws when its argument is null, so every instance built through this
        // constructor holds non-null medal info, nick and avatar.
        Intrinsics.checkNotNullParameter(vipMedalInfo, "vipMedalInfo");
        Intrinsics.checkNotNullParameter(nick, "nick");
        Intrinsics.checkNotNullParameter(avatar, "avatar");

        this.vipMedalInfo = vipMedalInfo;
        this.level = level;
        this.rank = rank;
        this.nick = nick;
        this.avatar = avatar;
        this.expireTime = expireTime;
    }

    public final String getAvatar() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.avatar;
    }

    public final String getNick() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.nick;
    }

    public final int getLevel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.level;
    }

    public final long getExpireTime() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.expireTime;
    }

    @Override
    public final int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    public final int getRank() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.rank;
    }

    public final VipMedalInfo getVipMedalInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.vipMedalInfo;
    }

    public final void setLevel(int level) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.level = level;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A null destination throws before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "dest");
        // The medal info writes its own fields first, so VipMedalInfo's parcel format decides
        // where level starts.
        this.vipMedalInfo.writeToParcel(parcel, flags);
        parcel.writeInt(this.level);
        parcel.writeInt(this.rank);
        // The order must match the readProfile argument list: level, rank, nick, avatar,
        // expireTime.
        parcel.writeString(this.nick);
        parcel.writeString(this.avatar);
        parcel.writeLong(this.expireTime);
    }


    public static final class VipMedalProfileCreator implements Parcelable.Creator {
        public final VipMedalProfile readProfile(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the medal info is read first, then the
            // ints, strings and long in writeToParcel's order. If readString returns null, the
            // constructor's non-null check throws instead of creating a profile.
            return new VipMedalProfile(VipMedalInfo.CREATOR.createFromParcel(parcel), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readLong());
        }

        public final VipMedalProfile[] newProfileArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new VipMedalProfile[size];
        }

        /**
         * The untyped Parcelable.Creator methods forward to the typed readProfile and
         * newProfileArray.
         */
        @Override
        public Object createFromParcel(Parcel source) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return readProfile(source);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return newProfileArray(size);
        }
    }
}
