/*
 * Serializable record whose only readable state is a counter, which Gson stores under the
 * annotated name. Both timestamp and symbol are transient, so Java serialization skips them and
 * Gson skips them by default. weight always returns 1 whatever its arguments, and reset changes no
 * field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordState implements Serializable {

    @SerializedName("DB0OQA===")
    private int counter;
    public transient long timestamp;
    public transient char symbol;

    public long weight(char c, char c2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int getCounter() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return counter;
    }

}
