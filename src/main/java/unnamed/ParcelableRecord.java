/*
 * Record with a name and a count that travels through an Android Parcel and is mapped by Gson
 * under annotated keys. Writing puts the name and then the count into the parcel, and CREATOR
 * reads them back in the same order through the Parcel constructor. Transient fields are skipped
 * by Gson and by Java serialization, and they are never parceled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ParcelableRecord implements Parcelable {
    /**
     * Set in the static block; Android finds this static field by name to rebuild instances from a
     * parcel.
     */
    public static final Parcelable.Creator<ParcelableRecord> CREATOR;
    public transient long stamp;
    public transient int state;
    public transient float ratio;
    @SerializedName("DB0DSw===")
    public int count = 0;
    @SerializedName("CgAVQRw==")
    public String name;

    public ParcelableRecord() {}

    public int compute(long first, long second) {
        RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
        return 1;
    }

    static {
        // createFromParcel hands off to readFrom, which calls the Parcel constructor; newArray
        // hands off to createArray, which returns an array of nulls of the requested size.
        CREATOR = new Creator() {
            public transient char marker;
            public transient long stamp;

            public int rank(char first, char second) {
                RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
                return 1;
            }

            public float scale() {
                RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
                return 1.0f;
            }

            @Override
            public Object[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
                return createArray(size);
            }

            public ParcelableRecord readFrom(Parcel in) {
                RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
                return new ParcelableRecord(in);
            }

            @Override
            public Object createFromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
                return readFrom(in);
            }

            public ParcelableRecord[] createArray(int size) {
                RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
                return new ParcelableRecord[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
        // This order must match the constructor's reads, since a Parcel has no field names and
        // reading in another order would misalign the values.
        dest.writeString(this.name);
        dest.writeInt(this.count);
    }

    /**
     * Reads the name before the count, mirroring writeToParcel; a null name written by writeString
     * comes back as null.
     */
    public ParcelableRecord(Parcel in) {
        this.name = in.readString();
        this.count = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
        return 0;
    }

    public long getElapsed() {
        RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
        return 1L;
    }

    public int measureScale(float scale) {
        RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
        return 1;
    }
}
