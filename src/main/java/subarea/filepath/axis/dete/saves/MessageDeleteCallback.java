/*
 * Reacts to the IM SDK's result for deleting one message. On success it removes that message from
 * the adapter, but only if the adapter still holds it. If that leaves the adapter empty, it does
 * the same reset as the clear-all path: the per-user, per-conversation preference counter goes to
 * 0, and the stored record's title is blanked and saved with amount 0. Errors are ignored.
 */
package subarea.filepath.axis.dete.saves;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.RecordDao;
import unnamed.SearchResultItem;
import unnamed.SharedPrefsHolder;
import unnamed.StringDecoder;
import unnamed.UserSession;

public final class MessageDeleteCallback implements V2TIMCallback {
    public transient char marker;
    public transient long timestamp;
    public final ChatMessageAdapter adapter;
    public final V2TIMMessage message;

    public MessageDeleteCallback(ChatMessageAdapter adapter, V2TIMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    public long getCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public int toIndex(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void onSuccess() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        List<V2TIMMessage> data = adapter.getMessages();
        // The contains check stops a late or repeated success callback from removing a message
        // twice; a duplicate callback does nothing.
        if (data.contains(message)) {
            adapter.removeMessage(message);
            // Only the deletion that empties the list resets the conversation's stored state; e.g.
            // deleting the last remaining message triggers it, while deleting one of three does
            // not.
            if (adapter.getItemCount() == 0) {
                SharedPrefsHolder.getInstance().putInt(UserSession.getUserId() + StringDecoder.decode("DhYDZwAJGC1PEQ0==") + adapter.conversationId, 0);

                SearchResultItem added = RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).findById(adapter.conversationId);
                if (added != null) {
                    added.title = "";
                    RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(added, 0);
                }
            }
        }
    }

    @Override
    public void onError(int code, String desc) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
