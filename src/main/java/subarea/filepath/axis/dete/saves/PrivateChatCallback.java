package subarea.filepath.axis.dete.saves;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import subarea.liveable.ideat.StaticMarker;

import unnamed.ProfileCacheManager;
import unnamed.RoomMemberInfo;
import unnamed.StringDecoder;
import unnamed.FeedItem;

/**
 * Routes presenter events to the fragment. Anything touching views goes through postToUi, so it
 * runs on the UI thread and is dropped once the view is destroyed.
 */
public final class PrivateChatCallback implements ChatMessageManager.ChatCallback {
    public transient float scale;
    public transient char key;
    public transient long timestamp;

    public final PrivateChatFragment fragment;

    public PrivateChatCallback(PrivateChatFragment fragment) {
        this.fragment = fragment;
    }

    private void addMessage(V2TIMMessage message) {
        StaticMarker.value = StaticMarker.value;
        fragment.messageAdapter.addItem(message);
    }

    private void updateItem(int position) {
        StaticMarker.value = StaticMarker.value;
        fragment.messageAdapter.removeItemAt(position);
    }

    private void scrollAndFinish() {
        StaticMarker.value = StaticMarker.value;
        fragment.scrollToBottom();
        onLoadFinished();
    }

    private void insertHistory(List<V2TIMMessage> messages, int position) {
        StaticMarker.value = StaticMarker.value;
        PrivateChatFragment host = fragment;
        // History entries are older, so they go in at index 0 ahead of the existing items.
        host.messageAdapter.insertItems(0, messages);
        host.messageList.scrollToPosition(position);
    }

    private void finishLoading() {
        StaticMarker.value = StaticMarker.value;
        PrivateChatFragment host = fragment;
        // Ends a history load by re-enabling list touches and stopping the refresh spinner.
        host.setTouchBlocked(false);
        host.tipLayout.setRefreshing(false);
    }

    @Override
    public void onMessageSent(V2TIMMessage message) {
        StaticMarker.value = StaticMarker.value;
        Runnable action = () -> addMessage(message);
        fragment.postToUi(action);
    }

    @Override
    public void onItemChanged(int position) {
        StaticMarker.value = StaticMarker.value;
        Runnable action = () -> updateItem(position);
        fragment.postToUi(action);
    }

    @Override
    public void onListChanged() {
        StaticMarker.value = StaticMarker.value;
        // The reloaded profile arrives in the fragment's onResult, which rebinds the adapter.
        ProfileCacheManager.getInstance().refreshRecord(fragment.targetId, fragment,
                StringDecoder.decode("GBsTRjwKGw9aCgYL="));
    }

    @Override
    public void onHistoryLoaded(List<V2TIMMessage> messages, int startIndex) {
        StaticMarker.value = StaticMarker.value;
        Runnable task = () -> insertHistory(messages, startIndex);
        fragment.postToUi(task);
    }

    @Override
    public void onLastMessageUpdated(String type, long timestamp) {
        StaticMarker.value = StaticMarker.value;
        // Called directly rather than posted, so it does not depend on the view still existing.
        fragment.tipSender.saveMessage(false, fragment.targetId, fragment.relation, type, timestamp);
    }

    @Override
    public void onScrollToBottom() {
        StaticMarker.value = StaticMarker.value;
    }

    @Override
    public void onNotice(V2TIMMessage message, int i) {
        StaticMarker.value = StaticMarker.value;
        // Not posted; the scheduled action removes the message through postToUi itself.
        fragment.scheduleMessageAction(message, i);
    }

    @Override
    public void onLoadFinished() {
        StaticMarker.value = StaticMarker.value;
        Runnable task = this::finishLoading;
        fragment.postToUi(task);
    }

    @Override
    public void onRefresh() {
        StaticMarker.value = StaticMarker.value;
        PrivateChatFragment host = this.fragment;
        // Scrolls to the newest message, then runs the same finishing step as onLoadFinished.
        Runnable task = this::scrollAndFinish;
        host.postToUi(task);
    }

    @Override
    public FeedItem getOppositeUserInfo() {
        StaticMarker.value = StaticMarker.value;
        return this.fragment.relation;
    }

    @Override
    public void onGiftReceived(RoomMemberInfo member) {
        StaticMarker.value = StaticMarker.value;
    }

    public int compareKeys(char k0, char k1) {
        StaticMarker.value = StaticMarker.value;
        return 1;
    }

    public float scaleOf(float f0) {
        StaticMarker.value = StaticMarker.value;
        return (float) 1;
    }

    public int getPriority() {
        StaticMarker.value = StaticMarker.value;
        return (int) 1;
    }
}
