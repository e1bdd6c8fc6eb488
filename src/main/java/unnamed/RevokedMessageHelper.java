/*
 * Handles revoked chat messages. It builds the custom message that carries the revoke tip. For a
 * revoked message ID, it looks up local records by the found messages' user IDs, retitles them
 * with the tip and saves them, then tells each registered listener. revokeMessage passes the ID
 * and the listeners to TaskRunner2 inside a SwitchRunnable2; loadMessages starts the V2TIM search;
 * FindMessagesCallback maps the results to records through fetchItem; and onMessagesFound updates
 * and stores them before notifying. The static wrappers forward to the private steps.
 */
package unnamed;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RevokedMessageHelper {


    /**
     * Built once through LazyKt.lazy and read through getValue, so the tip string is loaded lazily.
     */
    public final Lazy tipLazy = LazyKt.lazy(new LazyFactoryDispatcher(29));

    public final String getTipText() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (String) tipLazy.getValue();
    }

    /**
     * The description JSON carries the number 204 and the data JSON carries the tip text. The data
     * goes to the SDK as UTF-8 bytes and the description as a string. Any Throwable, including a
     * checked JSONException, leaves unchanged through rethrow.
     */
    public final V2TIMMessage createRevokeMessage() {
        try {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            JSONObject description = new JSONObject();
            description.put(StringDecoder.decode("GwsXSw==="), 204);
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode("GxcfWg==="), getTipText());
            V2TIMMessageManager messageManager = V2TIMManager.getMessageManager();
            String dataString = data.toString();
            Intrinsics.checkNotNullExpressionValue(dataString, "toString(...)");
            // The data bytes are UTF-8.
            byte[] bytes = dataString.getBytes(StandardCharsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            V2TIMMessage createCustomMessage = messageManager.createCustomMessage(bytes, description.toString(), null);
            // A null message from the SDK fails here with an exception instead of being returned.
            Intrinsics.checkNotNull(createCustomMessage);
            return createCustomMessage;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void revokeMessage(ArrayList<ImSessionManager.ChatMessageListener> arrayList, String str) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(arrayList, "mCallbacks");
        Intrinsics.checkNotNullParameter(str, "msgID");
        // Returns without waiting; the work is done by the task handed to TaskRunner2.
        TaskRunner2.execute(new SwitchRunnable2(this, str, arrayList, 10));
    }

    private final void findMessages2(List<String> list, Function1<? super List<? extends SearchResultItem>, Unit> function1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // An empty ID list skips the SDK call and answers the callback at once with an empty list.
        if (list.isEmpty()) {
            function1.invoke(CollectionsKt.emptyList());
        } else {
            V2TIMManager.getMessageManager().findMessages(list, new FindMessagesCallback(function1, this));
        }
    }

    private static final void loadMessages(RevokedMessageHelper helper, String msgId, ArrayList callbacks) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(msgId, "$msgID");
        Intrinsics.checkNotNullParameter(callbacks, "$mCallbacks");
        // Searches for the single ID and passes the results on through a RevokeCallback holding
        // the same helper, ID and listeners.
        helper.findMessages2(CollectionsKt.listOf(msgId), new RevokeCallback(helper, msgId, callbacks));
    }

    private static final Unit onMessagesFound(ArrayList list, RevokedMessageHelper helper, String msgId, List items) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Intrinsics.checkNotNullParameter(list, "$mCallbacks");
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Intrinsics.checkNotNullParameter(msgId, "$msgID");
        Intrinsics.checkNotNullParameter(items, "items");

        Iterator it = items.iterator();
        while (it.hasNext()) {
            SearchResultItem item = (SearchResultItem) it.next();
            // Null entries are skipped; each record gets the tip as its title and is saved before
            // any listener is notified.
            if (item != null) {
                item.title = helper.getTipText();
                helper.saveItem(item);
            }
        }
        // Every listener is told the ID, even when no record was found.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            ((ImSessionManager.ChatMessageListener) iterator.next()).onGroupIdChanged(msgId);
        }
        return Unit.INSTANCE;
    }

    private final SearchResultItem queryItem(Context context, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Looks the record up by int ID; FindMessagesCallback passes -1 when a user ID cannot be
        // parsed.
        return RecordDao.getInstance(context).findById(i);
    }

    public static final SearchResultItem fetchItem(RevokedMessageHelper helper, Context context, int i) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return helper.queryItem(context, i);
    }

    private static final String loadRevokedTip() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return ResourceStrings.getString(R.string.mihaa_revoked_tip);
    }

    private final void saveItem(SearchResultItem item) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Uses the instance from SnsCapaAlbumExport.Companion as the context and the item's own
        // size as the amount.
        RecordDao.getInstance(SnsCapaAlbumExport.Companion.getInstance()).addAmount(item, item.size);
    }

    /**
     * These public static wrappers only forward to private members, so that code outside the class
     * can reach them.
     */
    public static void queueLoad(RevokedMessageHelper helper, String msgId, ArrayList callbacks) {
        loadMessages(helper, msgId, callbacks);
    }

    public static String getRevokedTip() {
        return loadRevokedTip();
    }

    public static Unit handleFetchResult(ArrayList callbacks, RevokedMessageHelper helper, String msgId, List items) {
        return onMessagesFound(callbacks, helper, msgId, items);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the Throwable is thrown as it is; the RuntimeException
        // return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
