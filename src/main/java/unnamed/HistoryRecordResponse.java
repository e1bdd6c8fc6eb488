/*
 * Gson-mapped response that holds a list of prize entries; each entry carries a description,
 * title, amount and code, each read from the JSON key given in its SerializedName annotation.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class HistoryRecordResponse implements Serializable {
    /**
     * Transient, so Java serialization and Gson's default settings both skip it; it is never read
     * from or written to the JSON.
     */
    public transient char pendingChar;
    public transient long pendingTime;
    @SerializedName("AxsUWg===")
    private List<Prize> items;

    public int getSize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float getScale(long timeMillis) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1f;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public List<Prize> getItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return items;
    }

    /**
     * One entry of the list; only the four annotated fields are filled from JSON, while the
     * transient ones keep their Java defaults.
     */
    public static final class Prize implements Serializable {
        public transient int pendingCount;
        public transient float pendingRatio;
        @SerializedName("ARMKSw===")
        private String description;
        @SerializedName("BhEIQA===")
        private String title;
        @SerializedName("CxcBTxsDAw===")
        private int amount;
        @SerializedName("DB0SQBodDjFHBw===")
        public String code;

        public long computeRank(int which, int power) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1L;
        }

        public float getWeight() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return 1.0f;
        }

        public int getAmount() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return amount;
        }

        public String getTitle() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return title;
        }

        public String getDescription() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            return description;
        }

        public void setAmount(int amount) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            this.amount = amount;
        }
    }
}
