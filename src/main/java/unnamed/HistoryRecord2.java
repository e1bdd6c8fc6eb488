/*
 * Holds a list of history cells that Gson fills from JSON through the @SerializedName keys and
 * that Android can pass through a Parcel. The record parcels its list with writeList and rebuilds
 * it with readList, which resolves each element through the HistoryCell class loader and so
 * reaches HistoryCell.CREATOR. Each cell then writes and reads its fields one by one in a fixed
 * order. The transient fields are left out by Gson and by writeToParcel, so they start at zero
 * after either kind of round trip. Methods named fixed... return a constant whatever their
 * arguments, and those named ignore... change nothing but the static field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * Gson-mapped, parcelable list of history cells.
 *
 * Every method assigns RecognizedRecordHistoryCellDelegate.mihaaBoo to itself before doing its work.
 */
public final class HistoryRecord2 implements Parcelable {

    /**
     * Stays null on an object made by the no-argument constructor until Gson sets it, while the
     * Parcel constructor always starts from a fresh ArrayList, which is empty if no cells were
     * read.
     */
    @SerializedName(value = "HwAIShsMAx0==")
    private List<HistoryCell> cells;

    /**
     * These two fields are transient and writeToParcel does not write them, so a record rebuilt
     * from JSON or from a Parcel has 0 and 0.0F here.
     */
    public transient int spareIndex;
    public transient float spareWeight;

    /**
     * Gson uses a no-argument constructor when one exists, and this one leaves cells null, so
     * getCells returns null until the field is filled.
     */
    public HistoryRecord2() {}

    /**
     * Pairs with writeToParcel: writeList stores each element together with its class, and
     * readList appends the rebuilt elements to this new list, resolving their classes with the
     * HistoryCell class loader.
     */
    public HistoryRecord2(Parcel in) {
        cells = new ArrayList<>();
        in.readList(cells, HistoryCell.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds a record, and
     * createFromParcel and newArray forward to recordFrom and recordArray.
     */
    public static final Creator<HistoryRecord2> CREATOR = new Creator<HistoryRecord2>() {
        public transient long spareStamp;
        public transient int spareCount;
        public transient float spareRatio;

        // Returns 1L for any pair of arguments, including negative or equal stamps.
        public long fixedStamp(long first, long second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        // Returns 1 on every call and reads no state.
        public int fixedCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        // Returns 1 for any float, NaN included.
        public int fixedCountFor(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        @Override
        public HistoryRecord2 createFromParcel(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Forwards to recordFrom, so both entry points build the record through the same
            // Parcel constructor.
            return recordFrom(in);
        }

        public HistoryRecord2 recordFrom(Parcel in) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new HistoryRecord2(in);
        }

        // Yields an array of the requested length in which every slot is null, and a negative size
        // throws NegativeArraySizeException.
        public HistoryRecord2[] recordArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return new HistoryRecord2[size];
        }

        @Override
        public HistoryRecord2[] newArray(int size) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Android calls this when it needs a typed array, and newArray(3), for example, gives
            // three null slots for createFromParcel results to fill.
            return recordArray(size);
        }
    };

    /**
     * Returns 1.0F no matter what int is passed.
     */
    public float fixedScale(int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    /**
     * Returns 1 for any pair of floats, so it orders nothing.
     */
    public int fixedRank(float first, float second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public int describeContents() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // 0 means the parcelled form holds no special objects such as file descriptors, since the
        // cells write only strings, numbers and a byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // writeList stores the list length and then each cell with its class, so every cell's own
        // writeToParcel runs as part of this call.
        dest.writeList(cells);
    }

    /**
     * Hands back the field itself rather than a copy, so a caller that changes the list changes
     * what is parcelled next. The result is null on a default-constructed record that Gson never
     * filled.
     */
    public List<HistoryCell> getCells() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return cells;
    }

    /**
     * One Gson-mapped, parcelable history cell entry.
     */
    public static final class HistoryCell implements Parcelable, Cloneable {

        @SerializedName(value = "CxsUTQEaGRpxExsMBRQ==")
        private String name;

        @SerializedName(value = "Ax0ETwIwHgNJAjYQFB0==")
        private String subtitle;

        /**
         * This is the value getGroupValue returns. The field named group is separate.
         */
        @SerializedName(value = "DAcUWgECHhRL=")
        private int index;

        @SerializedName(value = "DAcUWgECHhRLPBoRBwUaAQ===")
        private String label;

        @SerializedName(value = "BhwBQQ===")
        private String hint;

        @SerializedName(value = "GgECSg===")
        private int kind;

        @SerializedName(value = "DhETcRsdGw===")
        private String source;

        /**
         * getTokenCount turns this string into an int on demand.
         */
        @SerializedName(value = "BhY==")
        private String content;

        @SerializedName(value = "GwsXSw===")
        private int level;

        @SerializedName(value = "ARMKSw===")
        private String tag;

        @SerializedName(value = "DB0UWjEbDh5L=")
        private int position;

        @SerializedName(value = "DhETRxgKKApPGho==")
        private String detail;

        @SerializedName(value = "HwAOTQs==")
        private String extra;

        @SerializedName(value = "GgALcQgdGABa=")
        private String caption;

        @SerializedName(value = "GgALcRwKBAFbEQoA=")
        private String description;

        @SerializedName(value = "AAUJaAIOEA===")
        private int group;

        @SerializedName(value = "BhwTXAE==")
        private String summary;

        @SerializedName(value = "BxcGSjEbHh5d=")
        private String note;

        @SerializedName(value = "BgE4SAIOBAY==")
        private int status;

        @SerializedName(value = "HAUCSxowAQ9CFgw==")
        private long timestamp;

        @SerializedName(value = "DBoGXAM==")
        private long duration;

        @SerializedName(value = "AxcBWgoODg===")
        private int rating;

        @SerializedName(value = "AxcBWgYAAhw==")
        private int sortOrder;

        /**
         * Parcelled as one byte, 1 for true and 0 for false.
         */
        @SerializedName(value = "HBcLSw0b=")
        private boolean selected;

        /**
         * Transient and not parcelled, so these reset to 0 after JSON or Parcel round trips, yet
         * copy() keeps them because Object.clone copies every field.
         */
        public transient int rank;
        public transient float weight;

        /**
         * Gson builds cells through this constructor, leaving absent string keys null and absent
         * numeric keys at 0 or false.
         */
        public HistoryCell() {}

        /**
         * A Parcel carries no field names, so these reads must match writeToParcel in order and
         * type. Dropping the read of subtitle, for example, would make index read from the bytes
         * written for subtitle and shift every later field.
         */
        public HistoryCell(Parcel in) {
            name = in.readString();
            subtitle = in.readString();
            index = in.readInt();
            label = in.readString();
            hint = in.readString();
            kind = in.readInt();
            source = in.readString();
            content = in.readString();
            level = in.readInt();
            tag = in.readString();
            position = in.readInt();
            detail = in.readString();
            extra = in.readString();
            caption = in.readString();
            description = in.readString();
            group = in.readInt();
            summary = in.readString();
            note = in.readString();
            status = in.readInt();
            timestamp = in.readLong();
            duration = in.readLong();
            rating = in.readInt();
            sortOrder = in.readInt();
            // Any nonzero byte counts as true, which matches the 1 or 0 that writeToParcel writes.
            selected = in.readByte() != 0;
        }

        /**
         * Android finds this through the field name CREATOR, including when the outer record's
         * readList rebuilds each cell.
         */
        public static final Creator<HistoryCell> CREATOR = new Creator<HistoryCell>() {
            public transient long cellStamp;
            public transient int cellCount;
            public transient float cellRatio;

            public int fixedCellCount() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            public long fixedCellStamp(int value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public void ignoreScales(float first, float second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            @Override
            public HistoryCell createFromParcel(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Forwards to cellFrom, which calls the Parcel constructor.
                return cellFrom(in);
            }

            public HistoryCell cellFrom(Parcel in) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new HistoryCell(in);
            }

            // Returns an array of length size with every slot null, and a negative size throws
            // NegativeArraySizeException.
            public HistoryCell[] cellArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return new HistoryCell[size];
            }

            @Override
            public HistoryCell[] newArray(int size) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return cellArray(size);
            }
        };

        @Override
        public int describeContents() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // Cells parcel only strings, ints, longs and a byte, so no content flags apply.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // writeString also records null, so a null string field comes back null from
            // readString in the Parcel constructor.
            dest.writeString(name);
            dest.writeString(subtitle);
            dest.writeInt(index);
            dest.writeString(label);
            dest.writeString(hint);
            dest.writeInt(kind);
            dest.writeString(source);
            dest.writeString(content);
            dest.writeInt(level);
            dest.writeString(tag);
            dest.writeInt(position);
            dest.writeString(detail);
            dest.writeString(extra);
            dest.writeString(caption);
            dest.writeString(description);
            dest.writeInt(group);
            dest.writeString(summary);
            dest.writeString(note);
            dest.writeInt(status);
            // timestamp and duration are written as longs, and the constructor reads them back
            // with readLong in the same order.
            dest.writeLong(timestamp);
            dest.writeLong(duration);
            dest.writeInt(rating);
            dest.writeInt(sortOrder);
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        /**
         * Both arguments are ignored, and the only effect is the static self-assignment.
         */
        public void ignoreRange(int first, int second) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        /**
         * Returns 1L on every call, independent of the cell's fields.
         */
        public long fixedValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public String getName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return name;
        }

        public String getSubtitle() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.subtitle = subtitle;
        }

        /**
         * Reads the index field, the int parcelled right after subtitle, and never touches group.
         */
        public int getGroupValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return index;
        }

        public String getLabel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return label;
        }

        public String getHint() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return hint;
        }

        public int getKind() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return kind;
        }

        public void setKind(int kind) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.kind = kind;
        }

        /**
         * Converts the content string with UserBadgeUtils.toIntSafe; 0 when it is empty.
         */
        public int getTokenCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            // TextUtils.isEmpty treats null and "" alike, so both give 0 without calling
            // toIntSafe. A value such as "12" is handed to toIntSafe.
            return TextUtils.isEmpty(content) ? 0 : UserBadgeUtils.toIntSafe(content);
        }

        public String getSource() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return source;
        }

        public int getLevel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return level;
        }

        public String getTag() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return tag;
        }

        public int getPosition() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return position;
        }

        public String getDetail() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return detail;
        }

        public String getExtra() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return extra;
        }

        public String getCaption() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return caption;
        }

        public String getDescription() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return description;
        }

        public String getSummary() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return summary;
        }

        public int getStatus() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return status;
        }

        public long getTimestamp() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return timestamp;
        }

        public long getDuration() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return duration;
        }

        public int getRating() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return rating;
        }

        public void setRating(int rating) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.rating = rating;
        }

        public int getSortOrder() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return sortOrder;
        }

        public boolean isSelected() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return selected;
        }

        public void setSelected(boolean selected) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.selected = selected;
        }

        /**
         * Delegates to copy, which catches any exception, so this method returns normally even
         * though its signature declares CloneNotSupportedException.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return copy();
        }

        public HistoryCell copy() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            try {
                // Object.clone copies every field one by one: primitives are duplicated, strings
                // are shared, and the transient rank and weight are copied too.
                return (HistoryCell) super.clone();
            } catch (Exception ex) {
                // Reached only if clone throws, and the result is then a blank cell with null
                // strings and zero numbers rather than a copy of this one.
                return new HistoryCell();
            }
        }
    }
}
