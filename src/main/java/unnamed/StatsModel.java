/*
 * Serializable model that carries one Gson-mapped int value plus two transient fields that
 * serialization skips.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class StatsModel implements Serializable {

    @SerializedName("AAADSxw==")
    private int value;

    /**
     * transient keeps these fields out of Java serialization and, by default, out of Gson.
     */
    public transient int lastIndex;
    public transient float scale;

    public int scaleOf(float ratio) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Returns 1 for any ratio.
        return 1;
    }

    public long getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Always returns 1.
        return 1L;
    }

    public int getValue() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return value;
    }
}
