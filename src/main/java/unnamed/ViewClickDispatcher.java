package unnamed;

import android.view.View;

/**
 * Click listener bound to one owner. Kind 0 calls the dialog's invokeOnCloseClicked, 23 the action message row's
 * dispatchActionClick, and every other kind the dialog's invokeSetupPlayback.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ViewClickDispatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                ClickHandlerHost.invokeOnCloseClicked((ClickHandlerHost) owner, view);
                return;
            case 23:
                ActionMessageViewHolder2.dispatchActionClick((ActionMessageViewHolder2) owner, view);
                return;
            default:
                ClickHandlerHost.invokeSetupPlayback((ClickHandlerHost) owner, view);
                return;
        }
    }
}
