/*
 * Defers one of two calls in a Runnable, chosen by kind. Kind 0 passes target, position, count and
 * the payload (as a V2TIMMessage) to PrivateChatFragment.onCpResponse. Any other kind calls
 * loadHistory on the payload as a ChatMessageManager.
 */
package unnamed;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

import subarea.filepath.axis.dete.saves.ChatMessageManager;
import subarea.filepath.axis.dete.saves.PrivateChatFragment;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;
    public final int count;
    public final Object payload;

    public DispatchRunnable2(Object target, int position, int count, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.count = count;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PrivateChatFragment.onCpResponse((PrivateChatFragment) this.target, this.position,
                        this.count, (V2TIMMessage) this.payload);
                break;
            default:
                ((ChatMessageManager) this.payload).loadHistory(this.position, this.count, (List) this.target);
                break;
        }
    }
}
