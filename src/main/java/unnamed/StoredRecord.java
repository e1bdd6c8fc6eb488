/*
 * Record whose public fields Gson maps to and from JSON under annotated key names, with transient
 * fields left out.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class StoredRecord {
    public transient int cursor;
    @SerializedName("GhsD=")
    public int count;
    public transient float scale;
    @SerializedName("ARsERQ===")
    public String label;
    @SerializedName("DBoGXAM==")
    public long timestamp;
    @SerializedName("DgQGWg8d=")
    public String title;
    // The points this entry adds to its side's round total.
    public int value;

    public long weight(int start, int end) {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
        return 1L;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.stateFlag = RecognizedRecordHistoryCellDelegate.stateFlag;
    }
}
