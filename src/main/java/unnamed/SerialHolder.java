/*
 * Serializable holder of a string tag list; the char and long fields are transient, so Java
 * serialization skips them and Gson skips them by default, and its two helpers return fixed
 * values.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class SerialHolder implements Serializable {
    public transient char grade;
    public transient long stamp;
    @SerializedName("")
    public List<String> tags;

    public long span(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float scaleFor(char symbol) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }
}
