/*
 * Generic holder for one T, a list of T and an int countdown; @Keep stops code shrinking from
 * removing or renaming those three fields, and both methods return constants.
 */
package subarea.filepath.frames.apng.asisitant;

import androidx.annotation.Keep;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public class NetworkingAPIGetVoteResults<T> {

    @Keep
    public T myself;

    @Keep
    public List<T> ranklist;

    @Keep
    public int countdown;

    public transient int retryCount;
    public transient float progress;

    /**
     * Returns 1 however many entries ranklist holds.
     */
    public int getSize() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float interpolate(int step, int total) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }
}
