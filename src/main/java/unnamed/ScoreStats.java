/*
 * Serializable holder of four integer statistics mapped by Gson and read through plain getters. A
 * key missing from the JSON leaves its field at 0, so a 0 from a getter can mean a real zero or an
 * absent value. The transient fields are excluded from Java serialization and, by default, from
 * Gson.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ScoreStats implements Serializable {
    public transient int intSlot;
    public transient float floatSlot;
    /**
     * Each field is filled from the JSON key in its annotation rather than its Java name, so
     * renaming a field leaves the mapping unchanged.
     */
    @SerializedName(value = "ABwLRwAK=")
    private int maxValue;
    @SerializedName(value = "HRcBWx0KKA9NAAYWEg===")
    private int minValue;
    @SerializedName(value = "DhETcRwOGQVHDQ4==")
    private int midValue;
    @SerializedName(value = "HRMJRQcBEA===")
    private int total;

    public ScoreStats() {
    }

    public int intConstant(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void noOp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int getMaxValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.maxValue;
    }

    public int getMinValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.minValue;
    }

    public int getMidValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.midValue;
    }

    public int getTotal() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.total;
    }
}
