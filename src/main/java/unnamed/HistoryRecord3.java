/*
 * Holds one history entry that Gson maps to and from JSON under the keys in its annotations, and
 * that Android can pass between components as a Parcel. CREATOR rebuilds records through the
 * Parcel constructor, and writeToParcel writes fields in the same order that constructor reads
 * them: title, count, index, then enabled as one byte. The transient fields and the helper methods
 * that return constants play no part in either path.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class HistoryRecord3 implements Parcelable {
    /**
     * Android finds this static field by name when unparceling; createFromParcel goes through
     * readFromParcel to the Parcel constructor, and newArray goes through newArrayOf.
     */
    public static final Parcelable.Creator<HistoryRecord3> CREATOR = new Creator() {

        public transient int size;
        public transient float scale;

        public long sizeOf(int key, int value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public int count() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public HistoryRecord3 readFromParcel(Parcel source) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new HistoryRecord3(source);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return readFromParcel(source);
        }

        public HistoryRecord3[] newArrayOf(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new HistoryRecord3[size];
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return newArrayOf(size);
        }
    };

    /**
     * Gson reads and writes each annotated field under the key in its annotation, not the field
     * name, so renaming a field keeps the JSON format while changing a key does not.
     */
    @SerializedName("CxcUTQ===")
    public String title;
    @SerializedName("GwsXSw===")
    public int count;
    @SerializedName("HR0IQzoWBws==")
    public int index;
    @SerializedName("BgE0RgEYNBxLAh0A=")
    public boolean enabled;
    /**
     * detail is mapped by Gson but is neither written nor read by the parcel code, so a record
     * rebuilt from a Parcel has detail null.
     */
    @SerializedName("BCAIQQM==")
    public RoomInfo2 detail;

    /**
     * Gson can build records through this no-argument constructor; every field keeps its Java
     * default until set.
     */
    public HistoryRecord3() {
    }

    /**
     * Being transient, these fields are skipped by Gson by default, and the parcel code does not
     * touch them either.
     */
    public transient long timestamp;
    public transient char separator;
    public transient float scale;

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    /**
     * Must read in exactly the order writeToParcel writes; any nonzero byte becomes true.
     */
    public HistoryRecord3(Parcel in) {
        this.title = in.readString();
        this.count = in.readInt();
        this.index = in.readInt();
        this.enabled = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dest.writeString(title);
        dest.writeInt(count);
        dest.writeInt(index);
        // enabled is stored as one byte, 1 or 0, matching the nonzero test in the Parcel
        // constructor.
        dest.writeByte(enabled ? (byte) 1 : (byte) 0);
    }


    public long toMillis(float unitFromMillis) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }


    public float unitRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }


    public void replaceChar(char from, char to) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

}
