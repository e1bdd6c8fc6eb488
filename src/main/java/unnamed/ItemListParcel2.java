/*
 * Parcelable, Gson-mapped wrapper around a list of RecordParcel entries. Only records crosses a
 * Parcel, written as a typed list and read back through RecordParcel.CREATOR. The transient count
 * and weight fields are skipped by both Parcel and Gson. CREATOR rebuilds instances through the
 * Parcel constructor, and newArray returns a sized array of nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ItemListParcel2 implements Parcelable {
    public static final Parcelable.Creator<ItemListParcel2> CREATOR = new Parcelable.Creator() {
        public transient long stamp;
        public transient int index;
        public transient float scale;

        public void prepare() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public int indexFor(int position) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Returns 1 whatever the position.
            return 1;
        }

        public long stampFor(float start, float end) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Returns 1 whatever the range.
            return 1L;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Delegates to fromParcel, which runs the Parcel constructor, so reading happens in
            // one place.
            return fromParcel(parcel);
        }

        public ItemListParcel2 fromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ItemListParcel2(parcel);
        }

        public ItemListParcel2[] arrayOf(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Every element starts as null.
            return new ItemListParcel2[size];
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return arrayOf(size);
        }
    };
    public transient int count;
    public transient float weight;
    /**
     * Gson reads and writes the list under this JSON key.
     */
    @SerializedName("HRsJSTEDHh1a=")
    public List<RecordParcel> records;

    /**
     * Leaves records null. writeToParcel then writes a null list, which the Parcel constructor
     * reads back as null.
     */
    public ItemListParcel2() {
    }

    public int pairIndex(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long stamp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public ItemListParcel2(Parcel parcel) {
        // Must read exactly what writeToParcel writes, in the same order.
        this.records = parcel.createTypedArrayList(RecordParcel.CREATOR);
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // No file descriptors are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dest.writeTypedList(this.records);
    }
}
