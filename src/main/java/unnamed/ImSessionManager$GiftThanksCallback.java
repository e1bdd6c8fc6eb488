/*
 * After a thank-you send succeeds, stores a gift record and then starts
 * ValkyrieGeometricalChordSegmentActivity for that gift. onSuccess casts its result and calls
 * handleMessage. handleMessage keys the record by giftId, timestamps it with the current time and
 * titles it with the sender name set into a resource format string. The record is written only for
 * a non-zero giftId, but the activity is started in every case. onError and onProgress do nothing.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImSessionManager$GiftThanksCallback implements V2TIMSendCallback {
    public transient float spareFloat;
    public transient char spareChar;
    public transient long spareLong;
    public final int giftId;
    public final String senderName;

    public ImSessionManager$GiftThanksCallback(ImSessionManager imSessionManager, int i, String str) {
        this.giftId = i;
        this.senderName = str;
    }

    public long unitLong(float value) {
        // No-op self-assignment of a shared static field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public float unitFloat(char first, char second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public int unitInt() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void handleMessage(V2TIMMessage v2TIMMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SearchResultItem searchResultItem = new SearchResultItem();
        // The chained assignment keeps giftId in a local so the activity launch below can reuse
        // it.
        int sortOrder = searchResultItem.sortOrder = this.giftId;
        searchResultItem.createdAt = System.currentTimeMillis();
        // senderName is placed into the resource's format through UserBadgeUtils.formatSafe.
        searchResultItem.title = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_thank_for_send_gift), this.senderName);
        // A zero giftId skips storage only. Control still falls through to the launch.
        if (searchResultItem.sortOrder != 0) {
            RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(searchResultItem, 0);
        }
        // Runs whatever the giftId, so a giftId of 0 starts the activity with 0. It is given the
        // instance returned by SnsCapaAlbumExport.requireInstance().
        ValkyrieGeometricalChordSegmentActivity.start(SnsCapaAlbumExport.requireInstance(), sortOrder);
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
