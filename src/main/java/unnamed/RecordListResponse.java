/*
 * Holds a Gson-mapped, Serializable response with a total count and a list of Record entries. Each
 * Record carries name, code, type, score and level, read through getters where they exist. The
 * JSON keys are the SerializedName values exactly as written.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordListResponse implements Serializable {
    @SerializedName("DB0SQBo==")
    private int total;

    /**
     * Starts as an empty list rather than null.
     */
    @SerializedName("HwAIShsMAx0==")
    private List<Record> records = CollectionsKt.emptyList();

    public static final class Record implements Serializable {
        @SerializedName("ARMKSw===")
        private String name;

        @SerializedName("BhwBQQ===")
        private String code;

        @SerializedName("GgALcQgdGABa=")
        private String type;

        /**
         * A primitive, so it is 0 when no value is set.
         */
        @SerializedName("AxcBWgoODg===")
        private int score;

        /**
         * Boxed, so unlike score it can be null when no value is set.
         */
        @SerializedName("AxcBWgYAAhw==")
        private Integer level;

        public final int getScore() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.score;
        }

        public final Integer getLevel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.level;
        }

        public final String getName() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.name;
        }

        public final String getType() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return this.type;
        }
    }

    /**
     * Returns the list itself, not a copy.
     */
    public final List<Record> getRecords() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.records;
    }
}
