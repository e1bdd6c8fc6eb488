/*
 * Parcelable list of scored items plus a count, with each item carrying a score, a label and a
 * rank. writeToParcel emits the items through Parcel.writeTypedList and then the count; the Parcel
 * constructor, reached through CREATOR.fromParcel, reads them back in that same order, and
 * ScoredItem does the same for its three fields. The transient fields and the helper methods
 * returning fixed values take no part in either Parcel path, and Gson by default skips transient
 * fields when mapping this class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ItemListParcel implements Parcelable {
    /**
     * Creator for the outer list; createFromParcel delegates to fromParcel, which calls the Parcel
     * constructor, and newArray delegates to createArray.
     */
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new Parcelable.Creator() {
        public transient float ratio;
        public transient long stamp;
        public transient int version;

        public float getRatio() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public void applyVersion(int version) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public long computeStamp(float factor, float scale) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public ItemListParcel fromParcel(Parcel source) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ItemListParcel(source);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return fromParcel(parcel);
        }

        public ItemListParcel[] createArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ItemListParcel[size];
        }

        @Override
        public Object[] newArray(int i) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return createArray(i);
        }
    };
    /**
     * Written after the item list and read after it, so its position in the Parcel depends on how
     * much data the items take.
     */
    private int count;
    /**
     * A null list comes back as null: writeTypedList records -1 for it and createTypedArrayList
     * returns null on reading -1.
     */
    private List<ScoredItem> items;
    public transient int version;
    public transient float ratio;

    /**
     * Returns the constant 1 for any arguments and reads no state; ratioAt below likewise returns
     * 1.0f for any index.
     */
    public int mixLevel(float factor, float scale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float ratioAt(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    /**
     * Leaves items null and count 0 until something assigns them.
     */
    public ItemListParcel() {
    }

    public List<ScoredItem> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.items;
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The items-then-count order must match the Parcel constructor; swapping either side makes
        // the count be read from item data.
        dest.writeTypedList(this.items);
        dest.writeInt(this.count);
    }

    public ItemListParcel(Parcel parcel) {
        // ScoredItem.CREATOR builds each element; the list length comes from the int
        // writeTypedList wrote first.
        this.items = parcel.createTypedArrayList(ScoredItem.CREATOR);
        this.count = parcel.readInt();
    }

    /**
     * One list entry; its Parcel layout is score, label, rank, which differs from the field
     * declaration order, so the writer and the Parcel constructor define that order.
     */
    public static final class ScoredItem implements Parcelable {
        public static final Parcelable.Creator<ScoredItem> CREATOR = new Parcelable.Creator() {
            public transient float ratio;
            public transient int slot;

            public int slotOf(int offset) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long mixWeight(float factor, float seed) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public ScoredItem fromParcel(Parcel source) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new ScoredItem(source);
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return fromParcel(parcel);
            }

            public ScoredItem[] createArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new ScoredItem[size];
            }

            @Override
            public Object[] newArray(int i) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return createArray(i);
            }
        };
        /**
         * The only field here with a Gson name override; rank and score map under their own field
         * names.
         */
        @SerializedName("Bh8GSQs==")
        private String label;
        private int rank;
        public transient float scale;
        public transient char marker;
        /**
         * Written and read through the Parcel but exposed by no getter.
         */
        private int score;
        public transient long timestamp;

        public long scoreFor(float factor, float seed) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public ScoredItem() {
        }

        public long weight() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float ratioFor(long offset) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public String getLabel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.label;
        }

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        public int getRank() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.rank;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Score goes first, then label and rank; ScoredItem(Parcel) reads these three in the
            // same sequence.
            dest.writeInt(this.score);
            dest.writeString(this.label);
            dest.writeInt(this.rank);
        }

        public ScoredItem(Parcel parcel) {
            this.score = parcel.readInt();
            this.label = parcel.readString();
            this.rank = parcel.readInt();
        }
    }
}
