/*
 * Carries four values (rank, level, label, note) that Gson maps to the given serialized keys and
 * that Android can flatten into a Parcel and rebuild. writeToParcel writes them in a fixed order,
 * and the Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that
 * same order. The transient fields take part in neither path.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ParcelItem2 implements Parcelable {
    /**
     * The platform rebuilds instances through CREATOR: createFromParcel forwards to fromParcel,
     * which calls the Parcel constructor, and newArray forwards to newArrayOf, which returns an
     * array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<ParcelItem2> CREATOR = new Parcelable.Creator() {
        public transient long stamp;
        public transient int mode;
        public transient float ratio;

        public ParcelItem2[] newArrayOf(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ParcelItem2[size];
        }

        @Override
        public Object[] newArray(int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return newArrayOf(i);
        }

        public ParcelItem2 fromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ParcelItem2(parcel);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return fromParcel(parcel);
        }

        public void applyScale(float f, float f2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public float getRatio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public int getModeValue(int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }
    };
    /**
     * Because marker and timestamp are transient, Gson skips them by default and writeToParcel
     * never writes them, so after either round trip they come back as their default values.
     */
    public transient char marker;
    public transient long timestamp;

    @SerializedName("AQcK=")
    public int level;
    @SerializedName("Bh8GSQs==")
    public String label;
    @SerializedName("ARMKSw===")
    public String note;
    @SerializedName("GwsXSw===")
    public int rank;

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Zero tells the platform that the parcel holds no special objects such as file
        // descriptors; only two ints and two strings are written.
        return 0;
    }

    public int getVersion() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getCount(long j) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Reads rank, level, label, note in exactly the order writeToParcel writes them. Adding or
     * reordering a field means changing both methods, or every later value is read from the wrong
     * position.
     */
    public ParcelItem2(Parcel parcel) {
        this.rank = parcel.readInt();
        this.level = parcel.readInt();
        this.label = parcel.readString();
        this.note = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        parcel.writeInt(this.rank);
        parcel.writeInt(this.level);
        parcel.writeString(this.label);
        parcel.writeString(this.note);
    }
}
