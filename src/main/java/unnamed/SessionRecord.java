/*
 * A Parcelable record extending ApiResponse, with Gson-mapped rank, level, label, start time,
 * enabled flag, count and index. writeToParcel lets the superclass write first and then appends
 * this class's fields. The Parcel constructor calls super(parcel) and reads the same fields in the
 * same order, so the two must stay aligned. The transient fields go into neither the parcel nor
 * Gson output.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SessionRecord extends ApiResponse {
    /**
     * Rebuilds each record through the Parcel constructor, so reading follows that constructor's
     * field order.
     */
    public static final Parcelable.Creator<SessionRecord> CREATOR = new Parcelable.Creator<SessionRecord>() {
        public transient int pending;
        public transient float ratio;

        public void prepare() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long measure(float f) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        @Override
        public SessionRecord createFromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new SessionRecord(in);
        }

        @Override
        public SessionRecord[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new SessionRecord[size];
        }
    };
    @SerializedName("CBsD=")
    public int rank;
    @SerializedName("AQcKXQ===")
    public int level;
    @SerializedName("HAQATzEaBQI==")
    public String label;
    @SerializedName("DBoGXAM==")
    public long startTime;
    @SerializedName("CBsBWjsfEw9aBg===")
    public boolean enabled;
    @SerializedName("CAAIWx4mEw===")
    public int count;
    @SerializedName("HAQATzEbDh5L=")
    public int index;
    public transient float weight;
    public transient char symbol;
    public transient long timestamp;

    /**
     * Leaves every field at its Java default, for example enabled false and label null.
     */
    public SessionRecord() {}

    public void setFactor(float f10) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float compare(char c10, char c11) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The superclass writes first, matching super(parcel) in the reading constructor. Writing
        // it after these fields would shift every read.
        super.writeToParcel(parcel, flags);
        parcel.writeLong(this.startTime);
        // The boolean is stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
        parcel.writeByte(this.enabled ? (byte)1 : (byte)0);
        // The order is count, level, rank, index, which differs from declaration order. The reader
        // mirrors it exactly; swapping two writes would, for example, load level into count.
        parcel.writeInt(this.count);
        parcel.writeInt(this.level);
        parcel.writeInt(this.rank);
        parcel.writeInt(this.index);
        // The label may be null; Parcel writeString accepts null and readString returns it as
        // null.
        parcel.writeString(this.label);
    }

    public SessionRecord(Parcel parcel) {
        // The superclass reads its own fields first, matching the write order in writeToParcel.
        super(parcel);
        this.startTime = parcel.readLong();
        // Any nonzero byte restores true, mirroring the 1 or 0 written above.
        this.enabled = parcel.readByte() != 0;
        this.count = parcel.readInt();
        this.level = parcel.readInt();
        this.rank = parcel.readInt();
        this.index = parcel.readInt();
        this.label = parcel.readString();
    }
}
