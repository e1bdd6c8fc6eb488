/*
 * Holds a list of CommentItem in ccList and a RecordBean in commentInfo, both kept by @Keep.
 * pingCount and latency are transient. getTimeoutMillis returns 1 and getAverageLatency returns
 * 1.0 whatever its arguments.
 */
package subarea.filepath.frames.fecth.moderation;

import androidx.annotation.Keep;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.CommentItem;
import unnamed.RecordBean;

public class PingsUtils {

    @Keep
    public List<CommentItem> ccList;
    @Keep
    public RecordBean commentInfo;
    public transient int pingCount;
    public transient float latency;

    public long getTimeoutMillis() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * Both arguments are ignored; the result is always 1.0F.
     */
    public float getAverageLatency(int index, int frequency) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }
}
