package unnamed;

import android.view.View;

/**
 * Click listener bound to one dialog. Kind 0 calls invokeOnCloseClicked, and every other kind calls
 * invokeSetupPlayback.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final ClickHandlerHost owner;

    public ViewClickDispatcher(ClickHandlerHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.kind;
        ClickHandlerHost dialog = this.owner;
        switch (i) {
            case 0:
                ClickHandlerHost.invokeOnCloseClicked(dialog, view);
                return;
            default:
                ClickHandlerHost.invokeSetupPlayback(dialog, view);
                return;
        }
    }
}
