/*
 * A Runnable that carries a chat manager, a message and an action code, and on run passes the
 * manager and message to one of three ChatMessageManager static handlers.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;

import subarea.filepath.axis.dete.saves.ChatMessageManager;

public final class MessageRunnable2 implements Runnable {
    public final int action;
    public final V2TIMMessage message;
    public final ChatMessageManager saver;

    public MessageRunnable2(ChatMessageManager saver, V2TIMMessage message, int action) {
        this.action = action;
        this.saver = saver;
        this.message = message;
    }

    @Override
    public final void run() {
        // Action 0 posts the sent message, 1 applies it as the last message, and every other value
        // goes to the send-success callback.
        switch (action) {
            case 0:
                ChatMessageManager.postMessageSent(saver, message);
                break;
            case 1:
                ChatMessageManager.applyLastMessage(saver, message);
                break;
            default:
                ChatMessageManager.SendCallback.handleSendSuccessAsync(saver, message);
                break;
        }
    }
}
