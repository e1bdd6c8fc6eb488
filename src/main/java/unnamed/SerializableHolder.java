/*
 * Serializable holder of a LessonInfo list that Gson fills from the JSON key given in
 * SerializedName. Gson and Java serialization both skip the two transient fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SerializableHolder implements Serializable {

    public transient long lastLong;
    public transient char lastChar;

    @SerializedName("CxMTTzEGGQhB=")
    public List<LessonInfo> entries;

    public void accept(char value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int compareValues(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
}
