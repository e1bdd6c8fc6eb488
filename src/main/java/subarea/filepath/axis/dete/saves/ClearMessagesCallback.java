/*
 * Reacts to the Tencent IM SDK's result for clearing a conversation's messages. On success it
 * refreshes the shared ChatMessageAdapter and zeroes an integer in shared preferences kept per
 * user and per conversation. It then blanks the title of the stored record for that conversation
 * and writes it back with amount 0. On failure it shows a toast that carries the error code. The
 * adapter supplies both the conversation id and the context.
 */
package subarea.filepath.axis.dete.saves;

import com.tencent.imsdk.v2.V2TIMCallback;

import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.RecordDao;
import unnamed.ResourceStrings;
import unnamed.SearchResultItem;
import unnamed.SharedPrefsHolder;
import unnamed.StringDecoder;
import unnamed.ToastUtil2;
import unnamed.UserBadgeUtils;
import unnamed.UserSession;

public final class ClearMessagesCallback implements V2TIMCallback {
    public transient long timestamp;
    public transient int count;
    public transient float ratio;
    public final ChatMessageAdapter adapter;

    public ClearMessagesCallback(ChatMessageAdapter adapter) {
        this.adapter = adapter;
    }

    public long adjustTime(long time) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public long combine(int first, int second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void reset() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onSuccess() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The refresh runs before the stored state is reset, so the list redraws even when the
        // record lookup below finds nothing.
        adapter.refresh();

        // The key joins the current user id, a decoded string and the conversation id, so each
        // user has a separate counter per conversation; writing 0 resets that one counter.
        SharedPrefsHolder.getInstance().putInt(UserSession.getUserId() + StringDecoder.decode("DhYDZwAJGC1PEQ0==") + adapter.conversationId, 0);

        SearchResultItem added = RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).findById(adapter.conversationId);
        // A null result means there is no stored record for this conversation, and the title reset
        // is skipped.
        if (added != null) {
            added.title = "";
            RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(added, 0);
        }
    }

    @Override
    public void onError(int code, String desc) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The numeric error code is inserted into the localized failure template before it is
        // shown.
        ToastUtil2.showToastText(adapter.context, UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_delete_msg_fail_d), code));
    }
}
