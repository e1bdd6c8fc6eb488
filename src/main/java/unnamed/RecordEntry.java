/*
 * Holds one deserialized record: Gson fills the private fields by their SerializedName keys, and
 * callers read them through getters. setNote is the only way to change a value afterwards. The
 * nested Detail and GiftRecord objects are mapped the same way and stay null when their keys are
 * absent. The transient fields are skipped by Java serialization and by Gson's default exclusion
 * of transient fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordEntry implements Serializable {
    public transient int scratchInt;
    public transient float scratchFloat;
    /**
     * A key missing from the JSON leaves this field false, the numeric fields 0 and the reference
     * fields null.
     */
    @SerializedName("BxMUfQcIGQtKKgc==")
    private boolean flag;
    @SerializedName("BhY==")
    private String key;
    @SerializedName("Ax0AQQ===")
    private String title;
    @SerializedName("ARMKSw===")
    private String text;
    @SerializedName("GxMA=")
    private String name;
    @SerializedName("HB4ISQ8B=")
    private String note;
    @SerializedName("AR0TRw0K=")
    private String tag;
    /**
     * This JSON name maps to a String here but to the int count in GiftRecord; names resolve
     * within each object, so the two do not clash.
     */
    @SerializedName("AxcRSwI==")
    private String countText;
    /**
     * The same name also appears in Detail as a String and in GiftRecord as the long value, each
     * within its own nested object.
     */
    @SerializedName("CAAIWRoHKBhPDxwA=")
    private String valueText;
    @SerializedName("BR0OQDEYFhc==")
    private String extra;
    @SerializedName("AhcKTAsdKANPGzYLExw==")
    private String primaryInfo;
    @SerializedName("AhcKTAsdKABbDg===")
    private String secondaryInfo;
    /**
     * A nested object decoded into Detail; the same JSON name maps to Detail.info one level down.
     */
    @SerializedName("HR0LSw===")
    private Detail detail;
    /**
     * Null when the key is missing, so check getRecord's result before calling getValue or
     * getCount on it.
     */
    @SerializedName("ARcfWjEDEhhLDw===")
    private GiftRecord record;
    /**
     * Gson rejects a number outside int range, such as 3000000000, with JsonSyntaxException.
     */
    @SerializedName("Ah0JWgYwBQ9ACA===")
    private int amount;
    @SerializedName("DgIXQhcwBBpPFxwW=")
    private int level;

    public int measure(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int weight() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int getLevel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return level;
    }

    public String getValueText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return valueText;
    }

    public String getKey() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return key;
    }

    public String getCountText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return countText;
    }

    public String getTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return title;
    }

    public String getPrimaryInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return primaryInfo;
    }

    public String getSecondaryInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return secondaryInfo;
    }

    public int getAmount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return amount;
    }

    public String getText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return text;
    }

    public GiftRecord getRecord() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return record;
    }

    public String getTag() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return tag;
    }

    /**
     * Returns null when the JSON had no detail object.
     */
    public Detail getDetail() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return detail;
    }

    public String getNote() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return note;
    }

    public String getName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return name;
    }

    public boolean isFlag() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return flag;
    }

    /**
     * Replaces the deserialized note on this instance; no other field can be changed after
     * decoding.
     */
    public void setNote(String note) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.note = note;
    }

    /**
     * The nested object under RecordEntry.detail. Only valueText and info have getters; key,
     * label, description and valueExtra are filled from JSON but not read through this class.
     */
    public static final class Detail implements Serializable {
        public transient char scratchChar;
        public transient long scratchLong;
        @SerializedName("BhY==")
        private String key;
        @SerializedName("GhsD=")
        private String label;
        @SerializedName("CRMKRwIWKAdK=")
        private String description;
        @SerializedName("HR0LSw===")
        private String info;
        @SerializedName("CAAIWRoHKBhPDxwA=")
        private String valueText;
        @SerializedName("CAAIWRoHKBhPDxwAOQQfFgZaCzADB0MG=")
        private String valueExtra;

        public int weight(char input) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public void track(long start, long end) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        }

        public String getValueText() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return valueText;
        }

        public String getInfo() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return info;
        }
    }

    /**
     * The nested object under RecordEntry.record, holding a count and a value.
     */
    public static final class GiftRecord implements Serializable {
        public transient float scratchFloat;
        public transient char scratchChar;
        public transient long scratchLong;

        @SerializedName("AxcRSwI==")
        private int count;

        /**
         * Stored as a long, so a value such as 3000000000, past the int limit of 2147483647, is
         * kept intact.
         */
        @SerializedName("CAAIWRoHKBhPDxwA=")
        private long value;

        public int priority(){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;
        }

        public float scaleOf(char input){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1f;

        }

        public long mix(long a, long b){
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1;

        }

        public long getValue() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return value;
        }

        public int getCount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return count;
        }
    }
}
