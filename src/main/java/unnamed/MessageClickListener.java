/*
 * Click listener tied to one chat message. Each click goes to a ChatMessageAdapter handler chosen
 * by action, along with the adapter, the message and the clicked view.
 */
package unnamed;

import android.view.View;

import com.tencent.imsdk.v2.V2TIMMessage;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;

public final class MessageClickListener implements View.OnClickListener {
    /**
     * 0 deletes, 1 handles a content click, and any other value selects the message; the value
     * never changes after construction.
     */
    public final int action;
    public final ChatMessageAdapter owner;
    public final V2TIMMessage message;

    public MessageClickListener(ChatMessageAdapter chatMessageAdapter, V2TIMMessage v2TIMMessage, int action) {
        this.action = action;
        this.owner = chatMessageAdapter;
        this.message = v2TIMMessage;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChatMessageAdapter.onMessageDelete(this.owner, this.message, view);
                break;
            case 1:
                ChatMessageAdapter.onMessageContentClick(this.owner, this.message, view);
                break;
            default:
                ChatMessageAdapter.onMessageSelect(this.owner, this.message, view);
                break;
        }
    }
}
