/*
 * Relays chat-manager events for one private conversation into PrivateChatFragment. Callbacks that
 * touch views wrap their work in a Runnable and pass it to the fragment's postToUi. postToUi posts
 * to the fragment's root view and drops the task when no view exists, so events that arrive after
 * the view is gone change nothing. A refresh ends in two hops: onRefresh posts scrollAndFinish,
 * which scrolls and calls onLoadFinished, which then posts finishLoading to release the touch
 * block and stop the spinner. Profile refreshes pass the fragment as the result callback, so the
 * new record arrives in its onResult.
 */
package subarea.filepath.axis.dete.saves;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ProfileCacheManager;
import unnamed.RoomMemberInfo;
import unnamed.StringDecoder;
import unnamed.FeedItem;

public final class PrivateChatCallback implements ChatMessageManager.ChatCallback {
    public transient float scale;
    public transient char key;
    public transient long timestamp;

    /**
     * Host whose public fields (messageAdapter, messageList, tipLayout, targetId, relation,
     * tipSender) every callback reads; it is held for the callback's whole lifetime.
     */
    public final PrivateChatFragment fragment;

    public PrivateChatCallback(PrivateChatFragment fragment) {
        this.fragment = fragment;
    }

    private void addMessage(V2TIMMessage message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        fragment.messageAdapter.addItem(message);
    }

    private void updateItem(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        fragment.messageAdapter.notifyItemChanged(position);
    }

    private void scrollAndFinish() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        fragment.scrollToBottom();
        onLoadFinished();
    }

    /**
     * Older history goes in at index 0, ahead of the rows already shown, and then the list jumps
     * to the index supplied with onHistoryLoaded.
     */
    private void insertHistory(List<V2TIMMessage> messages, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PrivateChatFragment host = fragment;
        host.messageAdapter.insertItems(0, messages);
        host.messageList.scrollToPosition(position);
    }

    /**
     * Undoes the fragment's onRefresh: setTouchBlocked(true) there locks the list until this runs,
     * and the swipe spinner keeps turning until setRefreshing(false).
     */
    private void finishLoading() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PrivateChatFragment host = fragment;
        host.setTouchBlocked(false);
        host.tipLayout.setRefreshing(false);
    }

    @Override
    public void onMessageSent(V2TIMMessage message) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Runnable action = () -> addMessage(message);
        fragment.postToUi(action);
    }

    @Override
    public void onItemChanged(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Runnable action = () -> updateItem(position);
        fragment.postToUi(action);
    }

    @Override
    public void onListChanged() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Re-fetches the peer's profile with the fragment as callback; the fresh record replaces
        // relation in the fragment's onResult.
        ProfileCacheManager.getInstance().refreshRecord(fragment.targetId, fragment,
                StringDecoder.decode("GBsTRjwKGw9aCgYL="));
    }

    @Override
    public void onHistoryLoaded(List messages, int startIndex) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The raw List is handed on unchecked; insertHistory treats every element as a
        // V2TIMMessage.
        Runnable task = () -> insertHistory(messages, startIndex);
        fragment.postToUi(task);
    }

    @Override
    public void onLastMessageUpdated(String type, long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // relation is passed as it stands, so it is null while the peer profile has not yet
        // loaded.
        fragment.tipSender.saveMessage(false, fragment.targetId, fragment.relation, type, timestamp);
    }

    @Override
    public void onScrollToBottom() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onNotice(V2TIMMessage message, int itemType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Not posted here: the fragment posts only the adapter removal, once the state request
        // answers.
        fragment.scheduleMessageAction(message, itemType);
    }

    @Override
    public void onLoadFinished() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Runnable task = this::finishLoading;
        fragment.postToUi(task);
    }

    @Override
    public void onRefresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        PrivateChatFragment host = this.fragment;
        // Unlike the fragment's own onRefresh, this ends a load: scrollAndFinish runs on the UI
        // queue and then calls onLoadFinished, which queues finishLoading behind it.
        Runnable task = this::scrollAndFinish;
        host.postToUi(task);
    }

    @Override
    public FeedItem getOppositeUserInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Null until the fragment's profile lookup returns a record.
        return this.fragment.relation;
    }

    @Override
    public void onGiftReceived(RoomMemberInfo member) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int compareKeys(char k0, char k1) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public float scaleOf(float f0) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (float) 1;
    }

    public int getPriority() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (int) 1;
    }
}
