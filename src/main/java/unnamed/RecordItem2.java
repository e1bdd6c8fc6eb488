/*
 * Parcelable record of three string labels that Gson maps from the JSON keys given in
 * SerializedName. writeToParcel and the Parcel constructor handle the labels in the same order:
 * primary, secondary, then tertiary. CREATOR rebuilds instances through that constructor. The
 * transient score, timestamp and grade fields are not parceled, and Gson skips transient fields by
 * default.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordItem2 implements Parcelable {
    /**
     * Raw Creator whose createFromParcel and newArray forward to the typed fromParcel and arrayOf,
     * which produce RecordItem2 values.
     */
    public static final Parcelable.Creator<RecordItem2> CREATOR = new Parcelable.Creator() {

        public transient int counter;
        public transient float factor;

        public long stubCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public long stubValue(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public RecordItem2 fromParcel(Parcel source) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new RecordItem2(source);
        }

        public RecordItem2[] arrayOf(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Every slot starts null; a size of 0 gives an empty array, and a negative size throws
            // NegativeArraySizeException.
            return new RecordItem2[size];
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return arrayOf(size);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return fromParcel(source);
        }
    };

    /**
     * The annotation text is used as the JSON name exactly as written, so changing it changes
     * which key Gson reads and writes.
     */
    @SerializedName("Gx0XRw0==")
    public String primaryLabel;
    @SerializedName("DQcLQgsbHgA==")
    public String secondaryLabel;
    @SerializedName("HQcLSw===")
    public String tertiaryLabel;
    public transient float score;
    public transient long timestamp;
    public transient char grade;

    /**
     * The read order must match writeToParcel exactly: all three are strings, so swapping two
     * reads would silently swap the labels. A null label written with writeString comes back as
     * null.
     */
    public RecordItem2(Parcel parcel) {
        this.primaryLabel = parcel.readString();
        this.secondaryLabel = parcel.readString();
        this.tertiaryLabel = parcel.readString();
    }

    public int getLevel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int computeScore(float first, float second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long computeDelay(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dest.writeString(this.primaryLabel);
        dest.writeString(this.secondaryLabel);
        dest.writeString(this.tertiaryLabel);
    }
}
