/*
 * Parcelable record with four numeric fields and two strings that are mapped from JSON by Gson and
 * carried through a Parcel. writeToParcel and the Parcel constructor must use the same field
 * order, and CREATOR rebuilds items and arrays for the Android framework. timestamp and grade are
 * transient, so Gson skips them and they are not parcelled. The other helper methods return fixed
 * values and read no fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordItem implements Parcelable {
    /**
     * createFromParcel goes through readItem to the Parcel constructor, and newArray goes through
     * newItemArray to an empty array of the requested size.
     */
    public static final RecordItem.Creator<RecordItem> CREATOR = new RecordItem.Creator<RecordItem>() {
        public transient long timestamp;
        public transient float scale;
        public transient char separator;
        public int scaleValue(float g) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void measure(char start, char end) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long elapsedTime() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        @Override
        public RecordItem createFromParcel(Parcel source) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return readItem(source);
        }

        public RecordItem readItem(Parcel source) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new RecordItem(source);
        }

        public RecordItem[] newItemArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new RecordItem[size];
        }

        @Override
        public RecordItem[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return newItemArray(size);
        }
    };
    /**
     * Neither field is written by writeToParcel, so a parcelled copy has them at 0 and the null
     * character.
     */
    public transient long timestamp;
    public transient char grade;
    /**
     * Gson maps the JSON keys given in these annotations to the fields below; an absent key leaves
     * the field at its default.
     */
    @SerializedName("CBsD=")
    public int level;
    @SerializedName("CBsBWjEBAgM==")
    public int score;
    @SerializedName("DAcVXAsBFBc==")
    public int rank;
    @SerializedName("HwAOTQs==")
    public long elapsed;
    @SerializedName("Bh8GSQs==")
    public String label;
    @SerializedName("ARMKSw===")
    public String title;

    public RecordItem() {}

    /**
     * Returns 1.0 for any pair of characters.
     */
    public float weight(char start, char end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float bonus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Order is level, score, title, rank, elapsed, label, with title placed before rank rather
        // than in declaration order; the Parcel constructor must read in exactly this order, or
        // values land in the wrong fields.
        dest.writeInt(this.level);
        dest.writeInt(this.score);
        dest.writeString(this.title);
        dest.writeInt(this.rank);
        dest.writeLong(this.elapsed);
        dest.writeString(this.label);
    }

    /**
     * Mirrors the write order in writeToParcel; a string written as null is read back as null.
     */
    public RecordItem(Parcel in) {
        this.level = in.readInt();
        this.score = in.readInt();
        this.title = in.readString();
        this.rank = in.readInt();
        this.elapsed = in.readLong();
        this.label = in.readString();
    }
}
