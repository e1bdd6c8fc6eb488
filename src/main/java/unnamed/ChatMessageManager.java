/*
 * Keeps local conversation records in step with chat events: it marks a peer's messages read
 * through the Tencent IM SDK, resets a record's unread state, and writes message or notice records
 * through the RecordDao singleton. saveMessage either starts a fresh record or loads the stored
 * one, overlays only the inputs that are present, and passes the result to addAmount with -1.
 * insertNotice builds a record from scratch, passes it with 0, and then resets the unread state
 * for the same id.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMManager;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ChatMessageManager {
    public final void markMessageAsRead(int fid) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Any exception from the SDK is caught here and turned into a failure value that is not
        // used, so the caller gets no error.
        try {
            // The numeric id is sent as a string peer id, and MarkReadCallback receives the
            // outcome.
            V2TIMManager.getMessageManager().markC2CMessageAsRead(String.valueOf(fid), new MarkReadCallback());
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    public final void clearUnreadCount(int fid) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecordDao.getInstance(SnsCapaAlbumExport.Companion.getContext()).updateStatus(fid, 0, 0, "");
    }

    public final void saveMessage(boolean v2Incoming, int fid, FeedItem user, String text, long tsMillis) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SearchResultItem sr = null;
        // An incoming message starts from a blank record keyed only by fid, so no stored fields
        // are loaded; otherwise the stored record is read, and the null check below handles an id
        // with no record.
        if (v2Incoming) {
            sr = new SearchResultItem();
            sr.sortOrder = fid;
        } else {
            RecordDao friendDao = RecordDao.getInstance(SnsCapaAlbumExport.Companion.getContext());
            sr = friendDao.findById(fid);
        }

        if (sr == null) {
            sr = new SearchResultItem();
            sr.sortOrder = fid;
        }

        // A null user leaves the avatar and location fields as they were loaded.
        if (user != null) {
            sr.code = user.avatarUrl;
            sr.url = user.locationText;
        }

        if (!TextUtils.isEmpty(text)) {
            sr.title = text;
        }

        // A timestamp of zero or less keeps the existing createdAt, e.g. 0 for a loaded record.
        if (tsMillis > 0) {
            sr.createdAt = tsMillis;
        }

        RecordDao friendDao = RecordDao.getInstance(SnsCapaAlbumExport.Companion.getContext());
        friendDao.addAmount(sr, -1);
    }

    public final void insertNotice(int fid, String body, long tsMillis, int active, int level, String ringUrl) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        SearchResultItem sr = new SearchResultItem();
        sr.createdAt = tsMillis;
        sr.title = body;
        sr.sortOrder = fid;
        sr.active = active;
        sr.level = level;
        sr.description = ringUrl;
        RecordDao friendDao = RecordDao.getInstance(SnsCapaAlbumExport.Companion.getContext());
        friendDao.addAmount(sr, 0);
        // This runs after addAmount, so the status reset is the last write for this fid.
        clearUnreadCount(fid);
    }
}
