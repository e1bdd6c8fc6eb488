/*
 * Gson-mapped data record: a list of HistoryItem entries plus numeric and boolean fields, each
 * bound to a fixed JSON key by @SerializedName. Gson and Java serialization both skip the
 * transient fields, so those are never written or read back. Values are only read through getters
 * and nothing here sets them, so a key missing from the JSON leaves its field at the Java default.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class HistoryRecord4 implements Serializable {
    /**
     * Scratch fields kept out of both the JSON and the serialized form.
     */
    public transient float ratio;
    public transient char symbol;
    public transient long tick;

    /**
     * Stays null when the JSON has no such key, so callers of getItems must handle null as well as
     * an empty list.
     */
    @SerializedName("HwAOVAsjHh1a=")
    private List<HistoryItem> items;

    @SerializedName("HwAOVAssGAdAEA===")
    private long total;

    /**
     * Primitive fields stay 0 or false when the JSON leaves them out, because Gson does not touch
     * them.
     */
    @SerializedName("HAcVXgIaBA===")
    private int count;

    @SerializedName("DBoGXAkKOgdAIAYMCAI==")
    private int timestamp;

    @SerializedName("BgEzWxwBAw9MDww==")
    private boolean enabled;

    @SerializedName("GwcVQBoOFQJLNwAIAwI==")
    private int level;

    public float scale(float value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public int compare(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void refresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public List<HistoryItem> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return items;
    }

    public int getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return count;
    }

    public int getLevel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return level;
    }

    public int getTotal() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return timestamp;
    }

    public long getTimestamp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return total;
    }

    /**
     * One entry of the items list, mapped by Gson the same way with its own keys; its transient
     * fields are excluded as well.
     */
    public static final class HistoryItem implements Serializable {
        public transient int index;
        public transient float ratio;

        @SerializedName("ARMKSw===")
        private String label;

        @SerializedName("BgEgQRo==")
        private boolean active;

        @SerializedName("AQcK=")
        private int priority;

        /**
         * Held as a plain String; nothing here checks its format.
         */
        @SerializedName("AgEA=")
        private String url;

        @SerializedName("Bh8GSQs==")
        private String description;

        public float weight() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        public long scale(float value) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        /**
         * These getters return the parsed values unchanged, with null for a string whose key was
         * absent.
         */
        public String getDescription() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return description;
        }

        public String getUrl() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return url;
        }

        public String getLabel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return label;
        }

        public int getPriority() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return priority;
        }

        public boolean isActive() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return active;
        }

    }

}
