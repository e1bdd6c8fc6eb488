/*
 * Holds a list of history records, each with nested notes, filled either by Gson from the keys in
 * the SerializedName annotations or from an Android Parcel. The list's parcel form delegates to
 * RecordHistoryItem.CREATOR, which delegates each record's notes to RecordHistoryNote.CREATOR, so
 * one writeToParcel on the outer list writes the whole tree and one createFromParcel rebuilds it.
 * Transient fields are skipped by Gson and never parceled, so they come back at their defaults.
 * The no-argument constructor leaves items null, and getItems then returns null, not an empty
 * list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordHistoryList implements Parcelable {

    /**
     * Transient, so neither Gson nor the parcel carries these, and after either round trip they
     * read 0 and 0.0f.
     */
    public transient int cachedSize;
    public transient float cachedRatio;

    /**
     * Gson uses the annotated key, not the field name, so renaming the field leaves the JSON
     * mapping unchanged.
     */
    @SerializedName("AxsUWg===")
    private List<RecordHistoryItem> items;

    /** An empty list, as a success without a data field gives (RoomGuiderRequestCoroutine). */
    public RecordHistoryList() {
    }

    /**
     * Rebuilds the list written by writeToParcel; a null list written as a typed list comes back
     * as null, not empty.
     */
    public RecordHistoryList(Parcel in) {
        items = in.createTypedArrayList(RecordHistoryItem.CREATOR);
    }

    /**
     * Always 1; no field affects it.
     */
    public int getVersion() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Returns 1 for every idx; the argument is not read.
     */
    public int getRatio(float idx) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public List<RecordHistoryItem> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return items;
    }

    /**
     * Zero, since no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 0;
    }

    /**
     * Writes only items, so cachedSize and cachedRatio are lost across a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        dest.writeTypedList(items);
    }

    /**
     * Android uses this to rebuild instances; newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<RecordHistoryList> CREATOR = new Creator<>() {
        @Override
        public RecordHistoryList createFromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new RecordHistoryList(in);
        }

        @Override
        public RecordHistoryList[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new RecordHistoryList[size];
        }
    };

    /**
     * One history record. writeToParcel and the parcel constructor must keep the same order
     * (index, level, five strings, then notes), because a Parcel stores values by position, not by
     * name.
     */
    public static final class RecordHistoryItem implements Parcelable {

        /**
         * Transient like the outer list's cached fields; neither Gson nor the parcel carries them.
         */
        public transient char marker;
        public transient long stamp;

        @SerializedName("HRsD=")
        private int index;

        @SerializedName("GhsD=")
        private int level;

        @SerializedName("ARsERQ===")
        private String title;

        @SerializedName("DgQGWg8d=")
        private String summary;

        @SerializedName("DBMXWgcAGQ===")
        private String detail;

        @SerializedName("Gx0XRw0==")
        private String source;

        @SerializedName("HxsEcRsdGw===")
        private String label;

        /**
         * Read last in the constructor and written last in writeToParcel; moving it breaks the
         * match by position.
         */
        @SerializedName("ABwLRwAKKBtHBxo==")
        private List<RecordHistoryNote> notes;

        /**
         * Reads in exactly the order writeToParcel writes: two ints, then title, summary, detail,
         * source and label, then notes. Swapping two of the strings would silently exchange their
         * values rather than fail.
         */
        public RecordHistoryItem(Parcel in) {
            index = in.readInt();
            level = in.readInt();
            title = in.readString();
            summary = in.readString();
            detail = in.readString();
            source = in.readString();
            label = in.readString();
            notes = in.createTypedArrayList(RecordHistoryNote.CREATOR);
        }

        /**
         * Returns 1 for any pair; neither character is compared.
         */
        public int compareChars(char c1, char c2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        /**
         * Changes no field; the record keeps its values.
         */
        public void clear() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public String getSummary() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return summary;
        }

        public List<RecordHistoryNote> getNotes() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return notes;
        }

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        public int getIndex() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return index;
        }

        public String getSource() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return source;
        }

        public int getLevel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return level;
        }

        /**
         * Strings may be null; writeString records that and readString returns null, so null
         * fields survive the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            dest.writeInt(index);
            dest.writeInt(level);
            dest.writeString(title);
            dest.writeString(summary);
            dest.writeString(detail);
            dest.writeString(source);
            dest.writeString(label);
            dest.writeTypedList(notes);
        }

        public static final Creator<RecordHistoryItem> CREATOR = new Creator<>() {
            @Override
            public RecordHistoryItem createFromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new RecordHistoryItem(in);
            }

            @Override
            public RecordHistoryItem[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new RecordHistoryItem[size];
            }
        };
    }

    /**
     * A note under a record, carrying a level, a title and a summary. Its three annotated keys
     * match those on RecordHistoryItem's level, title and summary, so the same JSON names fill
     * both types.
     */
    public static final class RecordHistoryNote implements Parcelable {

        public transient long stamp;
        public transient int state;
        public transient float scale;

        @SerializedName("GhsD=")
        private int level;

        @SerializedName("ARsERQ===")
        private String title;

        @SerializedName("DgQGWg8d=")
        private String summary;

        /**
         * Must match writeToParcel below: level, title, summary.
         */
        public RecordHistoryNote(Parcel in) {
            level = in.readInt();
            title = in.readString();
            summary = in.readString();
        }

        /**
         * Returns 1.0f for any two values; the arguments are unused.
         */
        public float compareLong(long l1, long l2) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        /**
         * Always 1, whatever the title or summary.
         */
        public int getCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        /**
         * Leaves scale and every other field untouched; the factor is ignored.
         */
        public void adjust(float factor) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public String getSummary() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return summary;
        }

        public String getTitle() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return title;
        }

        public int getLevel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return level;
        }

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            out.writeInt(level);
            out.writeString(title);
            out.writeString(summary);
        }

        public static final Creator<RecordHistoryNote> CREATOR = new Creator<>() {
            @Override
            public RecordHistoryNote createFromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new RecordHistoryNote(in);
            }

            @Override
            public RecordHistoryNote[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new RecordHistoryNote[size];
            }
        };
    }
}
