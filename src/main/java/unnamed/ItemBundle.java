/*
 * Parcelable container of a count, a timestamp, an owner UserRank and a list of UserRank entries,
 * with a Gson name on the owner field. writeToParcel writes the four fields in a fixed order. The
 * Parcel constructor reads them back in that same order when reached through
 * CREATOR.createFromParcel, which forwards to create. The transient fields are neither parceled
 * nor read, and Gson skips them too.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ItemBundle implements Parcelable {

    /**
     * The platform calls createFromParcel and newArray; each forwards to a helper, so create and
     * createArray do the actual work.
     */
    public static final Creator<ItemBundle> CREATOR = new Creator() {
        public transient int pendingCount;
        public transient float pendingScale;

        public float defaultScale() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long stampFor(float f) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public ItemBundle create(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ItemBundle(in);
        }

        @Override
        public ItemBundle createFromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return create(in);
        }

        public ItemBundle[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ItemBundle[size];
        }

        @Override
        public ItemBundle[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(size);
        }
    };
    public transient long cachedStamp;
    public transient int cachedCount;
    public transient float cachedScale;
    public int count;
    public long updatedAt;
    @SerializedName("AAUJSxwwBQ9ACA===")
    public UserRank owner;
    public List<UserRank> entries;

    /**
     * Leaves count and updatedAt at zero and owner and entries null.
     */
    public ItemBundle() {
    }

    public float defaultScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public long stampFor(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int compareScales(float f, float f1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Read order must mirror writeToParcel exactly (int, long, parcelable, typed list); changing
     * the order on one side shifts every later field.
     */
    public ItemBundle(Parcel in) {
        this.count = in.readInt();
        this.updatedAt = in.readLong();
        // UserRank's own class loader is passed so the nested object can be instantiated on the
        // reading side.
        this.owner = in.readParcelable(UserRank.class.getClassLoader());
        // A null list written by writeTypedList comes back as null, not as an empty list.
        this.entries = in.createTypedArrayList(UserRank.CREATOR);
    }

    /**
     * 0: no file descriptors among the contents.
     */
    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dest.writeInt(this.count);
        dest.writeLong(this.updatedAt);
        dest.writeParcelable(this.owner, flags);
        dest.writeTypedList(this.entries);
    }
}
