/*
 * Holds a record Gson can map: an untyped item list and two boxed integer ids, each under an
 * annotated key. It also has three transient fields that are left out of the serialized form.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class CachedRecord implements Serializable {

    /**
     * Gson reads and writes this field under the annotated key, not under the field name.
     */
    @SerializedName("CBsBWjEDHh1a=")
    private List<Object> items;
    @SerializedName("AwcERRcwFQFWPB0cFhQ==")
    private Integer primaryId;
    @SerializedName("AwcERRcwFQFWPAoKFQU==")
    private Integer secondaryId;
    /**
     * Being transient, these three fields are skipped by Gson's default settings, so a freshly
     * deserialized record holds zero, 0L and 0.0f here.
     */
    public transient char separator;
    public transient long timestamp;
    public transient float scale;

    public long getDuration() {
        // self-assignment only touches the delegate's static state
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * Returns 1 whatever ch is.
     */
    public int countChar(char ch) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Can return null when the key was absent from the JSON, because the field is a boxed Integer.
     */
    public Integer getSecondaryId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.secondaryId;
    }

    /**
     * Returns 1.0f without reading start or end.
     */
    public float computeRatio(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    public Integer getPrimaryId() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return primaryId;
    }
}
