package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Kind 0 dispatches the message as incoming. Any other value dispatches it as custom. Both paths
 * receive the same owner and message.
 */
public final class MessageRunnable
implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ImSessionManager owner;
    public final /* synthetic */ V2TIMMessage message;

    public /* synthetic */ MessageRunnable(ImSessionManager manager, V2TIMMessage v2TIMMessage, int n) {
        this.kind = n;
        this.owner = manager;
        this.message = v2TIMMessage;
    }

    @Override
    public final void run() {
        int code = this.kind;
        switch (code) {
            default: {
                ImSessionManager.dispatchCustomMessage(this.owner, this.message);
                return;
            }
            // Case 0 leaves the switch and reaches dispatchIncomingMessage below.
            case 0: 
        }
        ImSessionManager.dispatchIncomingMessage(this.owner, this.message);
    }
}
