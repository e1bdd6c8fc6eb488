/*
 * Parcelable value, serialized with Gson, that holds an optional ranked user, a gemstone count and
 * a rule string. Writing to a Parcel and the nested creator use one field order: a presence int
 * for the user, the user's own parcel data when it is present, then the long and the string.
 * equals and hashCode cover all three fields, so instances with matching fields can stand in for
 * each other as map keys.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class UnionResourceItemInfo implements Parcelable {
    /**
     * Gson reads and writes these fields under the serialized names given, not under the Java
     * field names, so these keys must stay unchanged for stored or received JSON to map.
     */
    @SerializedName("CRsVXRowBQ9ACDYQFRQd=")
    private final RankUser firstRankUser;
    @SerializedName("CBcKXRoAGQtd=")
    private final long gemstones;
    @SerializedName("CBcKXRoAGQt8FgUA=")
    private final String gemstoneRule;
    /**
     * Android finds this creator through the CREATOR field name when it unparcels the object.
     */
    public static final Parcelable.Creator<UnionResourceItemInfo> CREATOR = new ItemCreator();

    public UnionResourceItemInfo(RankUser firstrankuser, long resourcevalue, String description) {
        this.firstRankUser = firstrankuser;
        this.gemstones = resourcevalue;
        this.gemstoneRule = description;
    }

    public final RankUser getFirstRankUser() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.firstRankUser;
    }

    public final long getGemstones() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.gemstones;
    }

    public final String getGemstoneRule() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.gemstoneRule;
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return "UnionResourceItemInfo(firstRankUser=" + this.firstRankUser + ", gemstones=" + this.gemstones + ", gemstoneRule=" + this.gemstoneRule + ')';
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RankUser rankUser = this.firstRankUser;
        long gemstones = this.gemstones;
        String gemstoneRule = this.gemstoneRule;
        // Combines the fields with the usual multiplier of 31, treats null as 0 and folds the
        // long's high and low halves together; with a null user, 5 gemstones and a null rule, the
        // result is (0 * 31 + 5) * 31 + 0 = 155.
        return ((((rankUser == null ? 0 : rankUser.hashCode()) * 31) + (int) (gemstones ^ (gemstones >>> 32))) * 31) + (gemstoneRule != null ? gemstoneRule.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnionResourceItemInfo)) {
            return false;
        }
        UnionResourceItemInfo unionResourceItemInfo = (UnionResourceItemInfo) obj;
        // areEqual is null-safe, so two null users or two null rules count as equal.
        if (!Intrinsics.areEqual(this.firstRankUser, unionResourceItemInfo.firstRankUser)) {
            return false;
        }
        if (this.gemstones != unionResourceItemInfo.gemstones) {
            return false;
        }
        return Intrinsics.areEqual(this.gemstoneRule, unionResourceItemInfo.gemstoneRule);
    }

    @Override
    public final int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(parcel, "dest");
        RankUser rankUser = this.firstRankUser;
        // Writes 0 for a missing user, or 1 followed by the user's data; readFromParcel checks
        // this int first.
        if (rankUser == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            rankUser.writeToParcel(parcel, i);
        }
        // The long and then the string must follow in this order to match readFromParcel.
        parcel.writeLong(this.gemstones);
        parcel.writeString(this.gemstoneRule);
    }

    public static final class ItemCreator implements Parcelable.Creator {
        public final UnionResourceItemInfo readFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the user is read before the long and the
            // string, which matches the write order.
            return new UnionResourceItemInfo((RankUser) (parcel.readInt() == 0 ? null : RankUser.CREATOR.createFromParcel(parcel)),
                    parcel.readLong(), parcel.readString());
        }

        public final UnionResourceItemInfo[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Returns an array of the requested length in which every element is null.
            return new UnionResourceItemInfo[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(size);
        }
    }
}
