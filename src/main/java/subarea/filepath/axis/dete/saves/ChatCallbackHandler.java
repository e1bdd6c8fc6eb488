/*
 * Bridges ChatMessageManager callbacks to the chat activity, acting on the activity's public
 * fields (adapter, message list, refresh layout, peer profile). List and refresh work is wrapped
 * in a Runnable and posted with runOnUiThread. Each Runnable calls a private helper through a
 * static lambda* forwarder. The handler holds only the activity reference. The activity creates it
 * in initManagers, which onCreate calls after initViews, so the views these helpers touch exist
 * before the manager can deliver a callback.
 */
package subarea.filepath.axis.dete.saves;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.AppConfig2;
import unnamed.ProfileCacheManager;
import unnamed.RoomMemberInfo;
import unnamed.StringDecoder;
import unnamed.FeedItem;

public final class ChatCallbackHandler implements ChatMessageManager.ChatCallback {

    /**
     * Set once in the constructor; every callback reads or changes this activity's public fields
     * (chatAdapter, messageList, inputPanel, targetUser, targetId, noticeSender).
     */
    public final ValkyrieGeometricalChordSegmentActivity activity;

    public ChatCallbackHandler(ValkyrieGeometricalChordSegmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Static forwarders used as Runnable and supplier bodies; each one only calls the private
     * method it names on the given handler.
     */
    public static void lambdaReloadAndScroll(ChatCallbackHandler handler) {
        handler.reloadAndScroll();
    }

    public static void lambdaHandleMessage(ChatCallbackHandler handler, V2TIMMessage msg) {
        handler.handleMessage(msg);
    }

    public static void lambdaLoadHistoryAndScroll(ChatCallbackHandler handler, List messages, int position) {
        handler.loadHistoryAndScroll(messages, position);
    }

    public static void lambdaDisableTouchAndHide(ChatCallbackHandler handler) {
        handler.disableTouchAndHide();
    }

    public static String lambdaKeyTwo() {
        return keyTwo();
    }

    public static void lambdaHandleMessageSelect(ChatCallbackHandler handler, int position) {
        handler.handleMessageSelect(position);
    }

    public static String lambdaKeyOne() {
        return keyOne();
    }

    /**
     * Supplies the value handed lazily to AppConfig2.dispatch by onMessageSent; keyTwo plays the
     * same part for handleMessage.
     */
    private static String keyOne() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("AR0TRwgWPhpLDigBAjIHEwlJC08EGk8RHQ===");
    }

    private static String keyTwo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return StringDecoder.decode("AR0TRwgWPhpLDigBAjIHEwlJC08SAEo==");
    }

    /**
     * Posted to the UI thread by onMessageSent: appends the message at the end of the adapter,
     * then dispatches again with keyTwo's value after onMessageSent's dispatch with keyOne's.
     */
    private void handleMessage(V2TIMMessage msg) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        activity.chatAdapter.appendMessage(msg);
        AppConfig2.instance.dispatch(StringDecoder.decode("IhsPTw8sHw9aIgoRDwcGBh4=="), () -> lambdaKeyTwo());
    }

    private void handleMessageSelect(int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        activity.chatAdapter.refreshItem(position);
    }

    /**
     * Posted by onRefresh: schedules the debounced scroll to the last row, then calls
     * onLoadFinished, which posts a second UI task to unblock list touch and stop the refresh
     * spinner.
     */
    private void reloadAndScroll() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        activity.scheduleScrollToBottom();
        onLoadFinished();
    }

    /**
     * Older messages go in at index 0 so the newest stay at the end; the list then jumps without
     * animation to the position the manager reported as currentHistoryCount.
     */
    private void loadHistoryAndScroll(List messages, int position) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        activity.chatAdapter.insertMessages(0, messages);
        activity.messageList.scrollToPosition(position);
    }

    /**
     * Undoes the setTouchBlock(true) made by the activity's onRefresh and hides the swipe-refresh
     * spinner.
     */
    private void disableTouchAndHide() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ValkyrieGeometricalChordSegmentActivity.lambdaUnblockTouch(activity);
        activity.inputPanel.setRefreshing(false);
    }

    public long compareChars(char c1, char c2) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    @Override
    public FeedItem getOppositeUserInfo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return activity.targetUser;
    }

    @Override
    public void onMessageSent(V2TIMMessage msg) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        AppConfig2.instance.dispatch(StringDecoder.decode("IhsPTw8sHw9aIgoRDwcGBh4=="), () -> lambdaKeyOne());
        Runnable task = () -> lambdaHandleMessage(ChatCallbackHandler.this, msg);
        activity.runOnUiThread(task);
    }

    @Override
    public void onItemChanged(int id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Runnable task = () -> lambdaHandleMessageSelect(ChatCallbackHandler.this, id);
        activity.runOnUiThread(task);
    }

    @Override
    public void onListChanged() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProfileCacheManager manager = ProfileCacheManager.getInstance();
        manager.refreshRecord(activity.targetId, activity, StringDecoder.decode("GBsTRjwKGw9aCgYL="));
    }

    @Override
    public void onHistoryLoaded(List<? extends V2TIMMessage> historyMessages, int currentHistoryCount) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Runnable task = () -> lambdaLoadHistoryAndScroll(ChatCallbackHandler.this, historyMessages, currentHistoryCount);
        activity.runOnUiThread(task);
    }

    @Override
    public void onLastMessageUpdated(String text, long timestamp) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Saves the latest text and its time for the current peer through the notice sender, with
        // false as the first argument.
        activity.noticeSender.saveMessage(false, activity.targetId, activity.targetUser, text, timestamp);
    }

    @Override
    public void onScrollToBottom() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Starts the activity's one-shot animation 200 ms later through showAnimation; no
        // scrolling happens here.
        ValkyrieGeometricalChordSegmentActivity.lambdaShowAnimation(activity);
    }

    @Override
    public void onNotice(V2TIMMessage msg, int action) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Asks for the message's state with action as the request argument; handleMessageResult
        // (SwitchFunction1 kind 14) stores the result in the message's local int and redraws its
        // row.
        ValkyrieGeometricalChordSegmentActivity.lambdaAddCallbackMessage(activity, msg, action);
    }

    /**
     * A finished load stops the refresh indicator; onRefresh reloads and scrolls to the bottom.
     */
    @Override
    public void onLoadFinished() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Runnable task = () -> lambdaDisableTouchAndHide(ChatCallbackHandler.this);
        activity.runOnUiThread(task);
    }

    @Override
    public void onRefresh() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Runnable task = () -> lambdaReloadAndScroll(ChatCallbackHandler.this);
        activity.runOnUiThread(task);
    }

    @Override
    public void onGiftReceived(RoomMemberInfo gift) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        activity.applyUserInfo(gift);
    }

    public void markLoaded() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }
}
