/*
 * Data item that Gson fills through the serialized names on its fields and that moves between
 * components as a Parcelable. Only title, count, label and description cross a parcel, and they
 * are read back in the order they were written. details and the transient fields are not
 * parcelled, and Gson skips transient fields by default. CREATOR rebuilds items through the Parcel
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ParcelItem implements Parcelable {
    @SerializedName("AiIVQQoaFBpnBw===")
    public String title;

    @SerializedName("AiIVQQoaFBp+EQAGAw===")
    public String label;

    @SerializedName("AiIVQQoaFBpgAgQA=")
    public String description;

    @SerializedName("AjEIWwAb=")
    public int count;

    /**
     * Filled only by Gson; it is left null on an item rebuilt from a parcel.
     */
    @SerializedName("AiIVQQoaFBpqBh0EDx0c=")
    public ItemDetails details;

    /**
     * The three transient fields are carried by neither Gson nor the parcel.
     */
    public transient float scale;

    public transient char marker;

    public transient long timestamp;

    public ParcelItem() {
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Returns 1.0f whatever the argument; measureRange below does the same.
     */
    public float measureMarker(char value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public float measureRange(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A parcel holds no field names, so this order must match the reads in the Parcel
        // constructor exactly: title, count, label, description.
        parcel.writeString(this.title);
        parcel.writeInt(this.count);
        parcel.writeString(this.label);
        parcel.writeString(this.description);
    }

    /**
     * Reads in the same order as writeToParcel; a string written as null comes back as null.
     */
    public ParcelItem(Parcel parcel) {
        this.title = parcel.readString();
        this.count = parcel.readInt();
        this.label = parcel.readString();
        this.description = parcel.readString();
    }

    public static final Creator<ParcelItem> CREATOR;

    static {
        CREATOR = new Creator<ParcelItem>() {
            @Override
            public ParcelItem createFromParcel(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Rebuilds the item through fromParcel and so through the Parcel constructor.
                return fromParcel(parcel);
            }

            @Override
            public ParcelItem[] newArray(int i) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return createArray(i);
            }

            public transient float scale;

            public transient int kind;

            // defaultScale and measure return fixed values and take no part in reading items.
            public float defaultScale() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0f;
            }

            public int measure(int width, int height) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public ParcelItem fromParcel(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new ParcelItem(parcel);
            }

            // Returns an array of the requested size with every slot null.
            public ParcelItem[] createArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new ParcelItem[size];
            }
        };
    }
}
