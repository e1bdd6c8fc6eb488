/*
 * Models a group of item records that Gson maps from JSON, where each record has a title, a
 * description and a count read from the keys named in the annotations. Gson and Java serialization
 * both skip transient fields. Every method first assigns the shared static sink to itself, which
 * leaves it unchanged, and then returns a field or the constant 1.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ItemGroup implements Serializable {
    public transient float weight;
    public transient char separator;
    public transient long timestamp;
    @SerializedName(value = "AxsUWg===")
    private List<ItemInfo> items;

    public long scaleToLong(float scale) {
        RecognizedRecordHistoryCellDelegate.sink = RecognizedRecordHistoryCellDelegate.sink;
        return 1;
    }

    public int compareChars(char second, char another) {
        RecognizedRecordHistoryCellDelegate.sink = RecognizedRecordHistoryCellDelegate.sink;
        return 1;
    }

    /**
     * Returns the stored list itself, so callers see and share the same list. It is null when Gson
     * found no matching key in the JSON.
     */
    public List<ItemInfo> getItems() {
        RecognizedRecordHistoryCellDelegate.sink = RecognizedRecordHistoryCellDelegate.sink;
        return items;
    }

    public int count() {
        RecognizedRecordHistoryCellDelegate.sink = RecognizedRecordHistoryCellDelegate.sink;
        return 1;
    }


    /**
     * One record in items. Gson fills only title, description and count, so weight and position
     * keep whatever a caller sets after parsing.
     */
    public static final class ItemInfo implements Serializable {
        @SerializedName(value = "ARsERQ===")
        private String title;
        @SerializedName(value = "DgQGWg8d=")
        private String description;
        @SerializedName(value = "GhsD=")
        private int count;
        public transient float weight;
        public transient int position;

        public int compare(int current, int previous) {
            RecognizedRecordHistoryCellDelegate.sink = RecognizedRecordHistoryCellDelegate.sink;
            return 1;
        }

        public String getTitle() {
            RecognizedRecordHistoryCellDelegate.sink = RecognizedRecordHistoryCellDelegate.sink;
            return title;
        }

        public int getCount() {
            RecognizedRecordHistoryCellDelegate.sink = RecognizedRecordHistoryCellDelegate.sink;
            return count;
        }

        public String getDescription() {
            RecognizedRecordHistoryCellDelegate.sink = RecognizedRecordHistoryCellDelegate.sink;
            return description;
        }

        /**
         * Returns the constant 1. The transient weight field is not read.
         */
        public float getWeight() {
            RecognizedRecordHistoryCellDelegate.sink = RecognizedRecordHistoryCellDelegate.sink;
            return 1;
        }
    }
}
