/*
 * Gson-mapped response that holds a header, a list of items and a list of receiver records; each
 * nested class maps its own JSON keys through SerializedName. The outer class and each nested
 * class shown implement Serializable. Transient fields take no part in Gson mapping or in Java
 * serialization. Getters return the stored fields directly, so a key missing from the JSON shows
 * up as a null reference or a zero number.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SerializedPayload implements Serializable {
    public transient int state;
    public transient float ratio;
    /**
     * The same key appears on PayloadItem.summary; the two sit in different JSON objects, so Gson
     * maps each one on its own.
     */
    @SerializedName("HBcJSgsd=")
    private PayloadHeader header;
    /**
     * Gson builds each element as a PayloadItem from the field's declared generic type.
     */
    @SerializedName("Ax0AXQ===")
    private List<PayloadItem> items;
    /**
     * Has no annotation, so Java serialization still includes it; it stays null until parsing sets
     * it.
     */
    private List<LuckyBagInfo.Receiver> records;

    public long decodeBytes(int entry, int offset) {
        RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
        return 1L;
    }

    /**
     * Returns the list that Gson stored, not a copy, so a caller that changes it changes this
     * payload.
     */
    public List<PayloadItem> getItems() {
        RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
        return this.items;
    }

    public int applyTransform() {
        RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
        return 1;
    }

    /**
     * The records of the page: the bag's receivers, the rows LuckyBagAdapter casts its items to (plain JSON name, no
     * hidden key known).
     */
    public List<LuckyBagInfo.Receiver> getRecords() {
        return this.records;
    }

    /**
     * Null when the JSON has no header object.
     */
    public PayloadHeader getHeader() {
        RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
        return this.header;
    }

    /**
     * One entry of the items list: mostly string fields plus the int count. Gson fills the private
     * fields by reflection, so no setters are needed.
     */
    public static final class PayloadItem implements Serializable {
        public transient float ratio;
        public transient char marker;
        public transient long stamp;
        @SerializedName("BhY==")
        private String name;
        /**
         * A missing key leaves the Java default of 0.
         */
        @SerializedName("GwsXSw===")
        private int count;
        @SerializedName("HRcESwcZEhw==")
        private String path;
        @SerializedName("HBcJSgsd=")
        private String summary;
        @SerializedName("HRsD=")
        private String caption;
        @SerializedName("DB0OQB0==")
        private String kind;
        @SerializedName("CBsD=")
        private String subtitle;
        @SerializedName("DAACTxoKEzFPFw===")
        private String reference;
        @SerializedName("HRcESwcZEhxgCgoO=")
        private String detail;
        @SerializedName("HRcESwcZEhxvFQgRBwM==")
        private String extra;
        @SerializedName("Bh8GSQs==")
        private String status;
        @SerializedName("ARMKSw===")
        private String text;

        /**
         * getCount and getType read the same field, so both always return the same value.
         */
        public int getCount() {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return this.count;
        }

        /** The record's type: count is read from the JSON "type" key (the key LiveInteractiveChatLayoutChangeInfo reads as type). */
        public int getType() {
            return this.count;
        }

        /**
         * Each string getter returns null when its key was missing from the JSON.
         */
        public String getExtra() {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return this.extra;
        }

        public void reset() {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
        }

        public String getKind() {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return this.kind;
        }

        public String getDetail() {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return this.detail;
        }

        public void applyCalculation(float threshold) {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
        }

        public String getStatus() {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return this.status;
        }

        public long processValue(char first, char second) {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return 1L;
        }

        public String getText() {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return this.text;
        }
    }

    /**
     * Header object: an int code, a label and a description string.
     */
    public static final class PayloadHeader implements Serializable {
        public transient float ratio;
        public transient char marker;
        public transient long stamp;
        /**
         * Defaults to 0 when the key is missing.
         */
        @SerializedName("HAcFcRoWBws==")
        private int code;
        @SerializedName("ARsERQ===")
        private String label;
        @SerializedName("DgQGWg8d=")
        private String description;

        /**
         * Returns the label as parsed, with no trimming or default value.
         */
        public String getLabel() {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return this.label;
        }

        public float scaleValue() {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return 1.0f;
        }

        public long adjust(long k) {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return 1L;
        }

        public int getCode() {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return this.code;
        }

        public String getDescription() {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return this.description;
        }

        public int calculate(float scaleFactor, float offset) {
            RecognizedRecordHistoryCellDelegate.notes = RecognizedRecordHistoryCellDelegate.notes;
            return 1;
        }
    }
}
