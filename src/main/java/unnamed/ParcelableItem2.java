/*
 * Carries a record and its list of entries across Android Parcels and, through Gson annotations,
 * JSON. The CREATOR rebuilds an item by reading fields in the same order that writeToParcel writes
 * them. The nested Entry does the same for each list element through its own CREATOR. Fields
 * marked transient are left out by both the Parcel code and Gson, so they come back at their
 * defaults after a round trip.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ParcelableItem2 implements Parcelable {

    /**
     * Android looks up this field by name to unparcel the class. createFromParcel and newArray
     * delegate to the typed fromParcel and allocateArray.
     */
    public static final Parcelable.Creator<ParcelableItem2> CREATOR = new Parcelable.Creator() {
        public transient int position;
        public transient float fraction;

        public ParcelableItem2[] allocateArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ParcelableItem2[size];
        }

        // Builds a new item from the parcel's current read position. The parcel must therefore be
        // positioned at data written by writeToParcel.
        public ParcelableItem2 fromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new ParcelableItem2(parcel);
        }

        // Returns 1 whatever the position.
        public long measure(int position) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public void update(float delta, float velocity) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return allocateArray(size);
        }
    };
    /**
     * Parcel order for the fields below is version, name, label, level, then entries. Label is
     * written before level, although it is declared after it.
     */
    public int version;
    public String name;
    @SerializedName("GRMLWws==")
    public int level;
    public String label;
    public List<Entry> entries;
    public transient float ratio;
    public transient long offset;
    public transient char rules;

    /**
     * Reads in exactly the order that writeToParcel writes. Swapping two reads of the same type,
     * such as the two strings, would silently load the wrong values. A type mismatch misreads
     * every later field.
     */
    public ParcelableItem2(Parcel parcel) {
        version = parcel.readInt();
        name = parcel.readString();
        label = parcel.readString();
        level = parcel.readInt();
        // Builds a new list with Entry.CREATOR; a list that was written as null comes back as
        // null.
        entries = parcel.createTypedArrayList(Entry.CREATOR);
    }

    /**
     * Returns 1 whatever the range. Likewise, getOffset and getIndex return fixed values and read
     * no field.
     */
    public long computeLength(float start, float end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long getOffset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int getIndex(long timeMs) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        parcel.writeInt(version);
        parcel.writeString(name);
        parcel.writeString(label);
        parcel.writeInt(level);
        // Writes the list size, then each entry through that entry's own writeToParcel.
        parcel.writeTypedList(entries);
    }

    /**
     * One list element. Only code, title, caption, endTime and flags travel through a Parcel; the
     * transient weight, startTime and count do not.
     */
    public static final class Entry implements Parcelable {

        public static final Parcelable.Creator<Entry> CREATOR = new Parcelable.Creator() {
            public transient char symbol;
            public transient long stamp;

            public Entry[] allocateArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Entry[size];
            }

            // Same contract as the outer fromParcel: reads one entry at the parcel's current
            // position.
            public Entry fromParcel(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new Entry(parcel);
            }

            public float scale() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public int diff(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public Object createFromParcel(Parcel parcel) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return fromParcel(parcel);
            }

            @Override
            public Object[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return allocateArray(size);
            }
        };
        @SerializedName("HRMJRQcBEA===")
        public int flags;
        public int code;
        public String title;
        public String caption;
        @SerializedName("GRMLWws==")
        public long endTime;
        public transient float weight;
        public transient long startTime;
        public transient int count;

        /**
         * Order is code, title, caption, endTime, flags, matching writeToParcel below. flags is
         * read last, although it is declared first.
         */
        public Entry(Parcel parcel) {
            code = parcel.readInt();
            title = parcel.readString();
            caption = parcel.readString();
            endTime = parcel.readLong();
            flags = parcel.readInt();
        }

        /**
         * Returns 1 for any inputs.
         */
        public long measure(long a, long b) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public void reset() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public void setWeight(float weight) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            parcel.writeInt(code);
            parcel.writeString(title);
            parcel.writeString(caption);
            parcel.writeLong(endTime);
            // this.flags is needed because the parameter named flags shadows the field.
            parcel.writeInt(this.flags);
        }
    }
}
