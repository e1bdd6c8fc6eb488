/*
 * Updates a message row's send indicators when the IM SDK reports how a send ended. Success and
 * failure both hide the progress view and then notify the adapter. They differ only in whether the
 * failed marker is hidden or shown. Progress reports are ignored, so the progress view stays as it
 * is until a final result arrives.
 */
package subarea.filepath.axis.dete.saves;

import android.view.View;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class MessageSendCallback implements V2TIMSendCallback<V2TIMMessage> {
    public transient int count;
    public transient float ratio;
    public final ChatMessageAdapter adapter;
    public final View sendProgress;
    public final View sendFailed;

    public MessageSendCallback(ChatMessageAdapter adapter, View sendProgress, View sendFailed) {
        this.adapter = adapter;
        this.sendProgress = sendProgress;
        this.sendFailed = sendFailed;
    }

    public long combine(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float getScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public void onProgress(int progress) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onSuccess(V2TIMMessage message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Success delegates to the public onMessageSent, which can also be called directly to put
        // the row into the sent state.
        onMessageSent(message);
    }

    public void onMessageSent(V2TIMMessage message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        sendProgress.setVisibility(View.GONE);
        sendFailed.setVisibility(View.GONE);
        // The adapter is notified after both views are updated, in both outcomes, so the list
        // reflects the new state.
        adapter.notifyChanged();
    }

    @Override
    public void onError(int code, String desc) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        sendProgress.setVisibility(View.GONE);
        // Only this path shows the failed marker; a later successful send through onMessageSent
        // hides it again.
        sendFailed.setVisibility(View.VISIBLE);
        adapter.notifyChanged();
    }
}
