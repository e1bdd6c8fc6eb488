/*
 * Carries one record's fields through Android Parcels and through Gson, whose JSON keys come from
 * the annotations. writeToParcel writes the eleven fields in a fixed order. CREATOR rebuilds an
 * instance through the Parcel constructor, which reads the fields back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordParcel implements Parcelable {

    @SerializedName("BhwTXAE==")
    public String code;

    @SerializedName("GgALcQgdGABa=")
    public String imageUrl;

    @SerializedName("BgE4SAIOBAY==")
    public int price;

    @SerializedName("GgECSg===")
    public int quantity;

    @SerializedName("ARMKSw===")
    public String title;

    @SerializedName("CBsD=")
    public int type;

    @SerializedName("GgALcRwKBAFbEQoA=")
    public String subtitle;

    @SerializedName("CBsBWjEBAgM==")
    public int status;

    @SerializedName("DB0UWjEbDh5L=")
    public int level;

    @SerializedName("HwAOTQs==")
    public long timestamp;

    /**
     * Has no SerializedName, so Gson maps it by its field name.
     */
    public int id;

    /**
     * Leaves Strings null and numbers zero, for callers or Gson to fill in.
     */
    public RecordParcel() {}

    /**
     * Reads fields in exactly the order writeToParcel writes them (int, int, String, int, long,
     * then three Strings and three ints). Adding or reordering a field on one side only shifts every
     * later read.
     */
    public RecordParcel(Parcel in) {
        type = in.readInt();
        status = in.readInt();
        title = in.readString();
        level = in.readInt();
        timestamp = in.readLong();
        imageUrl = in.readString();
        subtitle = in.readString();
        code = in.readString();
        quantity = in.readInt();
        price = in.readInt();
        id = in.readInt();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // writeString accepts null, so String fields that were never set come back as null.
        dest.writeInt(type);
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeInt(level);
        dest.writeLong(timestamp);
        dest.writeString(imageUrl);
        dest.writeString(subtitle);
        dest.writeString(code);
        dest.writeInt(quantity);
        dest.writeInt(price);
        dest.writeInt(id);
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<RecordParcel> CREATOR = new Parcelable.Creator<RecordParcel>() {
        @Override
        public RecordParcel createFromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Delegates to the Parcel constructor, so the read order is defined in one place.
            return new RecordParcel(in);
        }

        @Override
        public RecordParcel[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Returns an array of nulls, sized for the platform to fill when it reads a typed
            // array.
            return new RecordParcel[size];
        }
    };
}
