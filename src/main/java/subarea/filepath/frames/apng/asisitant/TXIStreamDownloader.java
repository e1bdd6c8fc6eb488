/*
 * Holds two lists of RoomRankInfo and an int countdown, each kept by @Keep against shrinking;
 * scaleFor and rangeCount return constants without reading any field.
 */
package subarea.filepath.frames.apng.asisitant;

import androidx.annotation.Keep;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.RoomRankInfo;

public class TXIStreamDownloader {

    @Keep
    public List<RoomRankInfo> myself;

    @Keep
    public List<RoomRankInfo> ranklist;

    @Keep
    public int countdown;

    public transient long offset;
    public transient char separator;

    public float scaleFor(char ch) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0f;
    }

    /**
     * Returns 1 for any start and end, even when end precedes start.
     */
    public int rangeCount(long start, long end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }
}
