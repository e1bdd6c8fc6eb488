/*
 * Receives the outcome of the IM SDK mark-read request; neither handler acts on the result beyond
 * assigning a shared static field.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMCallback;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class MarkReadCallback implements V2TIMCallback {
    @Override
    public void onError(int code, String desc) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onSuccess() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
