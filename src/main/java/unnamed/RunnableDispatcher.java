/*
 * Runnable that runs one of four actions chosen by kind, casting target to the type that action
 * expects; a target of the wrong type throws ClassCastException when run.
 */
package unnamed;

import subarea.filepath.frames.launguage.bach.bootstrap.stamped.ContactPickGroupMultiSelectSearchHandlerActivity;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                InviteToMicFragment.fetchInvitesFrom((InviteToMicFragment) this.target);
                return;
            case 16:
                ((ContactPickGroupMultiSelectSearchHandlerActivity) this.target).finish();
                return;
            case 20:
                PlaybackListener.invokeShowPrizes((ClickHandlerHost) this.target);
                return;
            // Every kind other than 0, 16 and 20 lands here, so an unknown kind still runs this
            // action.
            default:
                CardOverlayController.runDelayedShow$lambda2((CardOverlayController) this.target);
                return;
        }
    }
}
