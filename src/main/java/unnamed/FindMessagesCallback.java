/*
 * Receives the result of a V2TIM message search and turns it into a list of SearchResultItem
 * records, which it hands to the stored callback. On success, each message's user ID is parsed to
 * an int and looked up through RevokedMessageHelper.fetchItem with the SnsCapaAlbumExport instance
 * as context. On error the callback gets an empty list, so either path ends with one call to the
 * callback.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class FindMessagesCallback implements V2TIMValueCallback {
    public final Function1<List<? extends SearchResultItem>, Unit> callback;
    public final RevokedMessageHelper helper;

    @Override
    public void onSuccess(Object list) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The SDK delivers the result as an Object, and it is cast unchecked to a list of
        // messages.
        this.convertMessages((List<V2TIMMessage>) list);
    }

    @Override
    public void onError(int code, String desc) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.callback.invoke(CollectionsKt.emptyList());
    }

    public void convertMessages(List<V2TIMMessage> messages) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        List<SearchResultItem> items = new ArrayList<>();
        // A null result skips the loop, and the callback then receives an empty list.
        if (messages != null) {
            try {
                RevokedMessageHelper owner = helper;
                for (V2TIMMessage message : messages) {
                    SnsCapaAlbumExport context = SnsCapaAlbumExport.Companion.getInstance();
                    String userID;
                    Integer parsedId;
                    int userId;
                    // A null message, a null user ID or a non-numeric one becomes -1; for example
                    // "42" gives 42 and "abc" gives -1.
                    if (message != null && (userID = message.getUserID()) != null && (parsedId = StringsKt.toIntOrNull(userID)) != null) {
                        userId = parsedId;
                    } else {
                        userId = -1;
                    }
                    SearchResultItem item = RevokedMessageHelper.fetchItem(owner, context, userId);
                    // Records that are not found come back null and are left out.
                    if (item != null) {
                        items.add(item);
                    }
                }
            } catch (Exception e) {
                // On an exception the loop stops and the message is logged, and the items gathered
                // before the failure are still delivered below.
                Logger2.debugAsync(StringDecoder.decode("IhsPTw8sHw9aMQwTCRoKFg==="), StringDecoder.decodeWith("KgAVQRxPGwFPBwALAVEcFxRdBwAZTkcXDAgVS08fDkYPDihNH0VY=", e.getMessage()));
            }
        }
        callback.invoke(items);
    }

    public FindMessagesCallback(Function1<? super List<? extends SearchResultItem>, Unit> function1, RevokedMessageHelper helper) {
        this.callback = (Function1<List<? extends SearchResultItem>, Unit>) (Function1) function1;
        this.helper = helper;
    }
}
