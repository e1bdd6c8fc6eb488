/*
 * Holds a list of FeedItem objects, with @Keep preserving the list field through code shrinking.
 * The transient fields are left out of serialization, and the methods return fixed values without
 * reading any state.
 */
package subarea.filepath.frames.launguage.idel;

import androidx.annotation.Keep;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.FeedItem;

public class XBridgeEventCenter {
    public transient long offset;
    public transient int size;
    public transient float weight;

    @Keep
    public List<FeedItem> list;

    /**
     * Both arguments are ignored, and no field of this object changes.
     */
    public void schedule(long a, long b) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int pendingCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float scaleBy(float ratio) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }
}
