/*
 * Gson-mapped record of string fields plus a nested Timing object, each read through a getter.
 * Each persisted field's JSON key comes from its SerializedName, while the transient fields stay
 * local. Timing carries its own string fields, but of those only name has a getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordData implements Serializable {

    /**
     * Transient, so neither Gson nor Java serialization stores them; they are 0 after
     * deserialization.
     */
    public transient int localIndex;
    public transient float localScale;
    /**
     * Gson sets these private fields through reflection; a key missing from the JSON leaves its
     * field null.
     */
    @SerializedName("BhY==")
    private String code;
    @SerializedName("ARMKSw===")
    private String label;
    @SerializedName("Ax0AQQ===")
    private String category;
    @SerializedName("AxcRSwI==")
    private String status;
    @SerializedName("AhcKTAsdKABbDg===")
    private String token;
    @SerializedName("AhcKTAsdKANPGzYLExw==")
    private String detail;
    /**
     * Timing.name uses the same key as this field, and code uses the same key as Timing.tag; each
     * key is read within its own JSON object.
     */
    @SerializedName("HR0LSw===")
    private Timing timing;

    public String getCode() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return code;
    }

    public String getStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return status;
    }

    public String getCategory() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return category;
    }

    public String getDetail() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return detail;
    }

    public String getToken() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return token;
    }

    public String getLabel() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return label;
    }

    /**
     * Returns the nested object as parsed; it is null when the JSON lacks that key, so callers
     * must check before use.
     */
    public Timing getTiming() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return timing;
    }

    /**
     * Serializable as well, so a RecordData holding a Timing can pass through Java serialization;
     * a non-serializable nested field would make that fail with NotSerializableException.
     */
    public static final class Timing implements Serializable {
        public transient char localMark;
        public transient long localStamp;
        @SerializedName("GhsD=")
        private String kind;
        @SerializedName("HR0LSw===")
        private String name;
        @SerializedName("CRMKRwIWKAdK=")
        private String slot;
        @SerializedName("CAAIWRoHKBhPDxwA=")
        private String source;
        @SerializedName("CAAIWRoHKBhPDxwAOQQfFgZaCzADB0MG=")
        private String origin;
        @SerializedName("BhY==")
        private String tag;

        public long getDuration() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float ratioFor(long divisor) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0F;
        }

        /**
         * The only accessor for any of Timing's string fields.
         */
        public String getName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return name;
        }
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float scaleFor(float divisor) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }
}
