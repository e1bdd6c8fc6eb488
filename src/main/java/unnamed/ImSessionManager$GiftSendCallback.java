/*
 * Once an IM SDK send completes, stores a gift record under the sort order and title captured at
 * construction. onSuccess casts its result and calls handleMessage. handleMessage timestamps the
 * record with the current wall-clock time and writes it through RecordDao.addAmount. onError and
 * onProgress write nothing.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImSessionManager$GiftSendCallback implements V2TIMSendCallback {
    public transient char spareChar;
    public transient long spareLong;
    /**
     * A value of 0 here means handleMessage skips the write altogether.
     */
    public final int sortOrder;
    public final String title;

    public ImSessionManager$GiftSendCallback(ImSessionManager imSessionManager, int i, String str) {
        this.sortOrder = i;
        this.title = str;
    }

    public void ignore(char value) {
        // No-op self-assignment of a shared static field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public float unitFloat(long first, long second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public void handleMessage(V2TIMMessage v2TIMMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SearchResultItem searchResultItem = new SearchResultItem();
        searchResultItem.sortOrder = this.sortOrder;
        // Time of the callback in epoch milliseconds. The argument's own timestamp is not used.
        searchResultItem.createdAt = System.currentTimeMillis();
        searchResultItem.title = this.title;
        // A sortOrder of 12 is stored, while a sortOrder of 0 leaves RecordDao untouched.
        if (searchResultItem.sortOrder != 0) {
            // The second argument is 0 here. The invite callbacks pass 1.
            RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(searchResultItem, 0);
        }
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
