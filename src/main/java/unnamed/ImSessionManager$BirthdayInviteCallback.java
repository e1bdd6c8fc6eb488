/*
 * Turns a successful IM SDK value callback into a stored record for a birthday party invite.
 * onSuccess casts its result to V2TIMMessage and hands it to handleMessage. handleMessage builds a
 * SearchResultItem from the message, partner id and alternate sort order captured at construction,
 * titles it from a string resource, and passes it to RecordDao.addAmount. A failure writes
 * nothing.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ImSessionManager$BirthdayInviteCallback implements V2TIMValueCallback {
    public transient char spareChar;
    public transient long spareLong;
    /**
     * The record takes its timestamp from this message, not from the message the SDK passes back
     * on success.
     */
    public final V2TIMMessage sourceMessage;
    public final int partnerId;
    public final int alternateSortOrder;

    public ImSessionManager$BirthdayInviteCallback(ImSessionManager imSessionManager, V2TIMMessage v2TIMMessage, int i, int i2) {
        this.sourceMessage = v2TIMMessage;
        this.partnerId = i;
        this.alternateSortOrder = i2;
    }

    public long unitLong() {
        // No-op self-assignment of a shared static field.
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long unitStamp(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void handleMessage(V2TIMMessage v2TIMMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SearchResultItem searchResultItem = new SearchResultItem();
        searchResultItem.createdAt = this.sourceMessage.getTimestamp();
        // When the current user is the partner, the record is filed under alternateSortOrder,
        // otherwise under partnerId. For example, user 7 with partnerId 7 and alternate 9 gives
        // sortOrder 9, while user 7 with partnerId 3 gives 3.
        searchResultItem.sortOrder = UserSession.getUserId() == this.partnerId ? this.alternateSortOrder : this.partnerId;
        // size goes up by one only when the current user is not the partner. This is the same test
        // as the line above, so it pairs with the partnerId branch.
        if (UserSession.getUserId() != this.partnerId) {
            searchResultItem.size++;
        }
        searchResultItem.title = ResourceStrings.getString(R.string.mihaa_birthday_party_invite);
        // Stored with a second argument of 1. The gift callbacks in this package pass 0.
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
