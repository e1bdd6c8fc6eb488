/*
 * Holds seven task fields that Gson reads under the names in @SerializedName, and carries them
 * between Android components as a Parcelable. writeToParcel and Creator.create move the fields in
 * one fixed order: awardTitle, clickJump, icon, isDone, roomScoreCount, subTitle, title. The
 * constructor's parameters follow the same order, so changing one sequence without the others
 * shifts every later value. equals, hashCode and toString cover all seven fields, and equals and
 * hashCode accept null Strings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipTask implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name when it unparcels the class.
     */
    public static final Parcelable.Creator<MembershipTask> CREATOR = new Creator();

    /**
     * The Gson keys come from these annotations, so renaming a Java field does not change its JSON
     * name.
     */
    @SerializedName("DgUGXAo7HhpCBg===")
    private String awardTitle;

    @SerializedName("DB4OTQUlAgNe=")
    private String clickJump;

    @SerializedName("BhEIQA===")
    private String icon;

    /**
     * Stored as an int, not a boolean; the shown code neither checks nor limits its values.
     */
    @SerializedName("BgEjQQAK=")
    private int isDone;

    @SerializedName("HR0IQz0MGBxLIAYQCAU==")
    private int roomScoreCount;

    @SerializedName("HAcFegcbGws==")
    private String subTitle;

    @SerializedName("GxsTQgs==")
    private String title;

    public static final class Creator implements Parcelable.Creator {
        public final MembershipTask create(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads must follow writeToParcel's order exactly; readString returns null for a
            // String that was written as null.
            return new MembershipTask(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString());
        }

        public final MembershipTask[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Returns an array of the given size with every slot null, as Parcelable.Creator
            // expects from newArray.
            return new MembershipTask[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // The untyped framework method delegates to the typed create, so both paths build the
            // object the same way.
            return create(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(size);
        }
    }

    public MembershipTask(String str, String str2, String str3, int i, int i2, String str4, String str5) {
        this.awardTitle = str;
        this.clickJump = str2;
        this.icon = str3;
        this.isDone = i;
        this.roomScoreCount = i2;
        this.subTitle = str4;
        this.title = str5;
    }

    /**
     * The getters return fields unchanged; the class has no setters, so fields are set only at
     * construction.
     */
    public final String getAwardTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.awardTitle;
    }

    public final String getClickJump() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.clickJump;
    }

    public final String getIcon() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.icon;
    }

    public final int getRoomScoreCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.roomScoreCount;
    }

    public final String getSubTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.subTitle;
    }

    public final String getTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.title;
    }

    public final int getIsDone() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.isDone;
    }

    @Override
    public final int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipTask)) {
            return false;
        }
        MembershipTask membershipTask = (MembershipTask) obj;
        // Intrinsics.areEqual treats two nulls as equal, so tasks whose matching fields are both
        // null compare equal.
        return Intrinsics.areEqual(this.awardTitle, membershipTask.awardTitle) && Intrinsics.areEqual(this.clickJump, membershipTask.clickJump) && Intrinsics.areEqual(this.icon, membershipTask.icon) && this.isDone == membershipTask.isDone && this.roomScoreCount == membershipTask.roomScoreCount && Intrinsics.areEqual(this.subTitle, membershipTask.subTitle) && Intrinsics.areEqual(this.title, membershipTask.title);
    }

    @Override
    public int hashCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String str = this.awardTitle;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.clickJump;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.icon;
        // Uses the multiplier 31 over the same fields as equals, with null counting as 0; with
        // every String null, isDone 1 and roomScoreCount 0, the result is 961 * 31 = 29791.
        int iHashCode3 = (((((iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31) + this.isDone) * 31) + this.roomScoreCount) * 31;
        String str4 = this.subTitle;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.title;
        return iHashCode4 + (str5 != null ? str5.hashCode() : 0);
    }

    @Override
    public String toString() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String str = this.awardTitle;
        String str2 = this.clickJump;
        String str3 = this.icon;
        int i = this.isDone;
        int i2 = this.roomScoreCount;
        String str4 = this.subTitle;
        String str5 = this.title;
        // The label is the literal text here, not the runtime class name, so it stays the same if
        // the class is renamed.
        StringBuilder sbConcatFiveToBuilder = StringBuilders.start("MihaaMebershipTask(awardTitle=", str, ", clickJump=", str2, ", icon=");
        sbConcatFiveToBuilder.append(str3);
        sbConcatFiveToBuilder.append(", isDone=");
        sbConcatFiveToBuilder.append(i);
        sbConcatFiveToBuilder.append(", roomScoreCount=");
        sbConcatFiveToBuilder.append(i2);
        sbConcatFiveToBuilder.append(", subTitle=");
        sbConcatFiveToBuilder.append(str4);
        sbConcatFiveToBuilder.append(", title=");
        return StringBuilders.build(sbConcatFiveToBuilder, str5, ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Each field is written in the order create reads it back; isDone and roomScoreCount are
        // the only ints.
        dest.writeString(this.awardTitle);
        dest.writeString(this.clickJump);
        dest.writeString(this.icon);
        dest.writeInt(this.isDone);
        dest.writeInt(this.roomScoreCount);
        dest.writeString(this.subTitle);
        dest.writeString(this.title);
    }
}
