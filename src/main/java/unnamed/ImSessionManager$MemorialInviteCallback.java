/*
 * Turns a successful IM SDK value callback into a stored record for a couple memorial-day invite.
 * onSuccess casts its result and calls handleMessage. handleMessage builds a SearchResultItem from
 * the message and sort order captured at construction, raises its size by one, titles it from a
 * string resource and writes it through RecordDao.addAmount. Errors are ignored and store nothing.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImSessionManager$MemorialInviteCallback implements V2TIMValueCallback {
    public transient long spareLong;
    public transient int spareInt;
    public transient float spareFloat;
    /**
     * Its timestamp becomes the record's createdAt. The message the SDK passes to onSuccess is not
     * read.
     */
    public final V2TIMMessage sourceMessage;
    public final int sortOrder;

    public ImSessionManager$MemorialInviteCallback(ImSessionManager imSessionManager, V2TIMMessage v2TIMMessage, int i) {
        this.sourceMessage = v2TIMMessage;
        this.sortOrder = i;
    }

    public float unitFloat(long value) {
        // No-op self-assignment of a shared static field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public long unitLong(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int unitInt() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void handleMessage(V2TIMMessage v2TIMMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SearchResultItem searchResultItem = new SearchResultItem();
        searchResultItem.createdAt = this.sourceMessage.getTimestamp();
        searchResultItem.sortOrder = this.sortOrder;
        // No partner check applies here, so every record gets this single increment, unlike the
        // conditional bump in the birthday invite.
        searchResultItem.size++;
        searchResultItem.title = ResourceStrings.getString(R.string.mihaa_cp_memorial_day_invite);
        // Written with a second argument of 1, the same as the birthday invite.
        RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(searchResultItem, 1);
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
