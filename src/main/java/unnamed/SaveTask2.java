/*
 * Runnable that answers a disconnect request on a private chat fragment: action 0 agrees, and any
 * other action refuses, each through a static fragment method.
 */
package unnamed;

import subarea.filepath.axis.dete.saves.PrivateChatFragment;

public final class SaveTask2 implements Runnable {
    public final int action;
    public final PrivateChatFragment fragment;

    @Override
    public final void run() {
        // Any code other than 0, negative ones included, falls through to the refusal.
        switch (this.action) {
            case 0:
                PrivateChatFragment.sendAgreeDisconnect(this.fragment);
                return;
            default:
                PrivateChatFragment.sendRefuseDisconnect(this.fragment);
                return;
        }
    }

    public SaveTask2(PrivateChatFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
