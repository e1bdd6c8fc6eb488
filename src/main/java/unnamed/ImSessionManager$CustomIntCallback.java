/*
 * On a successful IM SDK lookup that yields a list of messages, sets the first message's local
 * custom int to the value captured at construction. onSuccess casts its result to List and hands
 * it to applyCustomInt. A failure changes nothing.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImSessionManager$CustomIntCallback implements V2TIMValueCallback {
    public transient int spareInt;
    public transient float spareFloat;
    public final int customInt;

    public ImSessionManager$CustomIntCallback(ImSessionManager imSessionManager, int i) {
        this.customInt = i;
    }

    public void ignore(int first, int second) {
        // No-op self-assignment of a shared static field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void idle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public void applyCustomInt(List<V2TIMMessage> list) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The size check keeps get(0) from throwing on an empty result. Messages after the first
        // are never touched, so a list of three updates only one.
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
