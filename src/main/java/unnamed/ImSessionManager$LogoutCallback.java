/*
 * Handles the result of an IM SDK logout for the owning ImSessionManager. On success it empties
 * the owner's listeners collection and clears its loggedIn flag, changing the owner's fields
 * directly. On failure it builds a GuardianRefreshCallback from the code and description and hands
 * it to AppConfig2.postResult under ImSessionManager.foldLogTag. formatError joins two decoded
 * fragments with the code and description.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMCallback;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImSessionManager$LogoutCallback implements V2TIMCallback {
    public transient float spareFloat;
    public transient char spareChar;
    public transient long spareLong;
    /**
     * This is the manager whose listeners and loggedIn fields onSuccess mutates.
     */
    public final ImSessionManager owner;

    public ImSessionManager$LogoutCallback(ImSessionManager imSessionManager) {
        this.owner = imSessionManager;
    }

    public static String formatError(int code, String desc) {
        return buildErrorMessage(code, desc);
    }

    private static String buildErrorMessage(int code, String desc) {
        // No-op self-assignment of a shared static field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The result is a decoded prefix, the code, a decoded fragment and desc, joined in that
        // order.
        return StringDecoder.decode("Ax0AQRsbVwhPCgUAAl9PEQhKC1VX=") + code + StringDecoder.decode("TxcVXAMcEFQO=") + desc;
    }

    public int unitInt(char value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public long unitLong(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onError(int code, String desc) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        AppConfig2 appConfig2 = AppConfig2.INSTANCE;
        AppConfig2.postResult(ImSessionManager.foldLogTag, new GuardianRefreshCallback(code, desc));
    }

    @Override // com.tencent.imsdk.v2.V2TIMCallback
    public void onSuccess() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Listeners are cleared before the flag drops, so nothing stays registered once the
        // session reads as logged out.
        this.owner.listeners.clear();
        this.owner.loggedIn = false;
    }

    public void idle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
