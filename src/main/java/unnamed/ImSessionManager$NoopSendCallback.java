/*
 * Satisfies the V2TIMSendCallback contract without acting on any outcome. onSuccess casts its
 * result to V2TIMMessage and passes it to handleMessage, which ignores it. onError and onProgress
 * are empty apart from the shared static self-assignment, so a send leaves no trace here whether
 * it succeeds, fails or reports progress.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImSessionManager$NoopSendCallback implements V2TIMSendCallback {
    public transient float spareFloat;
    public transient char spareChar;
    public transient long spareLong;

    public ImSessionManager$NoopSendCallback(ImSessionManager imSessionManager) {
    }

    public int unitInt() {
        // No-op self-assignment of a shared static field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void ignore(char value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public long unitLong(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    /**
     * The message is dropped, so no state changes on success.
     */
    public void handleMessage(V2TIMMessage v2TIMMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override // com.tencent.imsdk.v2.V2TIMSendCallback
    public void onError(int i, String str) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override // com.tencent.imsdk.v2.V2TIMSendCallback
    public void onProgress(int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override // com.tencent.imsdk.v2.V2TIMSendCallback
    public void onSuccess(Object v2TIMMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The cast still throws ClassCastException if the SDK supplies anything other than a
        // V2TIMMessage, even though the value is discarded.
        handleMessage((V2TIMMessage) v2TIMMessage);
    }
}
