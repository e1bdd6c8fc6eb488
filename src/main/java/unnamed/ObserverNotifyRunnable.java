/*
 * Runnable that syncs one user property with the store returned by
 * ChatController.getAccountMuteAllVoiceHistory. After calling prepare, it clears the entry for the
 * reference's cid and message when the property value is null. Otherwise it stores the reference
 * with the message.
 */
package unnamed;

public final class ObserverNotifyRunnable implements Runnable {
    public final ChatController observable;
    public final UserPropertyEntry reference;
    public final ChatMessage data;

    public ObserverNotifyRunnable(ChatController chatController, UserPropertyEntry userPropertyEntry, ChatMessage chatMessage) {
        this.observable = chatController;
        this.reference = userPropertyEntry;
        this.data = chatMessage;
    }

    @Override
    public final void run() {
        ChatController.getAccountMuteAllVoiceHistory(this.observable).prepare();
        Object value = this.reference.getValue();
        ChatMessage chatMessage = this.data;
        // The value is read when run executes, not when the runnable is built, so a change made in
        // between decides the branch.
        if (value == null) {
            ChatController.getAccountMuteAllVoiceHistory(this.observable).clearEntry(this.reference.cid, chatMessage);
            return;
        }
        ChatController.getAccountMuteAllVoiceHistory(this.observable).storeEntry(this.reference, chatMessage);
    }
}
