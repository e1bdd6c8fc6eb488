/*
 * Connects an IM SDK success callback to the app's TaskDispatcher by forwarding the level and user
 * id of the captured TokenCommand. onSuccess casts its result and calls handleMessage, which never
 * reads the message it is given.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

/**
 * On success, dispatches TaskDispatcher event -635 carrying the level and user id from the
 * captured command.
 */
public final class ImSessionManager$TokenEventCallback implements V2TIMValueCallback {
    public transient int spareInt;
    public transient float spareFloat;
    /**
     * Its getters are called inside handleMessage, so the level and user id are read when the
     * callback fires, not at construction.
     */
    public final TokenCommand command;

    public ImSessionManager$TokenEventCallback(ImSessionManager imSessionManager, TokenCommand tokenCommand) {
        this.command = tokenCommand;
    }

    public void ignore(int first, int second) {
        // No-op self-assignment of a shared static field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int unitInt() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void handleMessage(V2TIMMessage v2TIMMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        TaskDispatcher.Event event = new TaskDispatcher.Event(-635);
        event.data = this.command.getLevel();
        event.sender = this.command.getUserId();
        // Dispatched on the thread that delivers onSuccess. A failed call dispatches no event.
        TaskDispatcher.getInstance().dispatch(event);
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int i, String str) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(Object v2TIMMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        handleMessage((V2TIMMessage) v2TIMMessage);
    }
}
