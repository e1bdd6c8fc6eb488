/*
 * Holds three lists of RoomMemberInfo and a list of integer ids as a plain data object, where
 * @Keep preserves these field names through code shrinking, while the transient counters are
 * skipped by Java serialization and by Gson's default exclusion of transient fields.
 */
package subarea.filepath.axis.lianghao;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.RoomMemberInfo;

public class ModuleEduManuscriptImageInfo {

    @Keep
    public List<Integer> commonGiftIds;
    public transient int retryCount;
    public transient float scaleFactor;
    @Keep
    public ArrayList<RoomMemberInfo> gifts;
    @Keep
    public ArrayList<RoomMemberInfo> free;
    @Keep
    public ArrayList<RoomMemberInfo> pay;

    public long getGiftCount(int count) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void adjustScale(float factor, float tuneVariable) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
