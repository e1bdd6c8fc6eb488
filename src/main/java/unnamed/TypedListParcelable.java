/*
 * Carries a list of RecordItem objects that Gson maps under the annotated key and that can be
 * written to and read from a Parcel. Only the list goes through the Parcel: writeToParcel writes
 * it with writeTypedList and the Parcel constructor reads it back with RecordItem.CREATOR, so the
 * two must keep the same order and format. The transient fields and the helper methods that return
 * fixed values play no part in either path.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class TypedListParcelable implements Parcelable {
    @SerializedName("CBsBWjEDHh1a=")
    public List<RecordItem> items;

    /**
     * These fields are transient, so Gson skips them, and writeToParcel does not write them
     * either. An instance built from a Parcel therefore has them at zero.
     */
    public transient long longValue;
    public transient int intValue;
    public transient float floatValue;

    /**
     * The platform calls createFromParcel and newArray, and each passes through to the typed
     * helper fromParcel or newTypedArray.
     */
    public static final Parcelable.Creator<TypedListParcelable> CREATOR = new Parcelable.Creator() {
        public transient char charValue;
        public transient long longValue;

        public void apply(char ch) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long span(long start, long end) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public TypedListParcelable fromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new TypedListParcelable(parcel);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return fromParcel(parcel);
        }

        public TypedListParcelable[] newTypedArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new TypedListParcelable[size];
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return newTypedArray(size);
        }
    };

    /**
     * Leaves items null until it is assigned.
     */
    public TypedListParcelable() {}

    public long getDuration() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void update(int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float scale(float x, float y) {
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
        // A null list is written as a -1 length marker, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.items);
    }

    public TypedListParcelable(Parcel parcel) {
        this.items = parcel.createTypedArrayList(RecordItem.CREATOR);
    }
}
