/*
 * Runnable that replays one captured send on the presenter. It marks the message active, records
 * the captured time, and sends it with the captured send time and forced flag. If the follow-up
 * config key is enabled, it then sends a follow-up paired with the previous message.
 */
package unnamed;

public final class MessageSendTask implements Runnable {
    public final ChatMessage2 message;
    public final MessagePresenter presenter;
    public final long recordedTime;
    public final long sendTime;
    public final boolean forced;
    public final ChatMessage2 previousMessage;

    public MessageSendTask(MessagePresenter messagePresenter, ChatMessage2 chatMessage2, long j, long j2, boolean z, ChatMessage2 chatMessage22) {
        this.presenter = messagePresenter;
        this.message = chatMessage2;
        this.recordedTime = j;
        this.sendTime = j2;
        this.forced = z;
        this.previousMessage = chatMessage22;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MessagePresenter messagePresenter = this.presenter;
        ChatMessage2 chatMessage2 = this.message;
        // The message is made active before the time is recorded and the send happens.
        messagePresenter.setActiveMessage(chatMessage2);
        messagePresenter.recordTime(this.recordedTime, false);
        MessagePresenter.sendMessage(this.presenter, this.message, this.sendTime, true, this.forced);
        // Flags are loaded just before the config lookup, so the follow-up check runs after
        // loading.
        FeatureFlags.load();
        if (messagePresenter.host.getConfig().isEnabled(null, ConfigKeys.SEND_FOLLOW_UP)) {
            MessagePresenter.sendFollowUp(messagePresenter, chatMessage2, this.previousMessage);
        }
    }
}
