/*
 * After an IM SDK send succeeds, saves the sent message's ID in AppSettings under the key captured
 * at construction. onSuccess casts its result to V2TIMMessage and passes it to handleMessage,
 * which calls saveMessageId with settingKey and getMsgID(). onError and onProgress touch no
 * settings, so a failed send leaves any previously saved ID in place.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImSessionManager$SendStatusCallback implements V2TIMSendCallback {
    public transient long spareLong;
    public transient int spareInt;
    public transient float spareFloat;
    /**
     * The AppSettings key handed to saveMessageId together with the message ID.
     */
    public final int settingKey;

    public ImSessionManager$SendStatusCallback(ImSessionManager imSessionManager, int i) {
        this.settingKey = i;
    }

    public long unitLong(long value) {
        // No-op self-assignment of a shared static field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float unitFloat(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float unitScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void handleMessage(V2TIMMessage v2TIMMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The ID comes from the message returned by the SDK on success, so it reflects the message
        // as sent.
        AppSettings.getInstance().saveMessageId(this.settingKey, v2TIMMessage.getMsgID());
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
        handleMessage((V2TIMMessage) v2TIMMessage);
    }
}
