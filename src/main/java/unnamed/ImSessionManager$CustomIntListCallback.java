/*
 * After an IM SDK call succeeds with a list of messages, writes the int captured at construction
 * into the first message's local custom int. onSuccess casts the result to List and forwards it to
 * applyCustomInt. An error leaves every message unchanged.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImSessionManager$CustomIntListCallback implements V2TIMValueCallback {
    public transient char spareChar;
    public transient long spareLong;
    public final int customInt;

    public ImSessionManager$CustomIntListCallback(ImSessionManager imSessionManager, int i) {
        this.customInt = i;
    }

    public float unitFloat() {
        // No-op self-assignment of a shared static field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public long unitLong(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void applyCustomInt(List<V2TIMMessage> list) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Guarding on size keeps get(0) from failing when the result list is empty. Only index 0
        // is updated, whatever the list length.
        if (list.size() > 0) {
            list.get(0).setLocalCustomInt(this.customInt);
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int i, String str) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(Object list) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        applyCustomInt((List) list);
    }
}
