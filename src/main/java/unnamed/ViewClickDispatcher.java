package unnamed;

import android.view.View;

/**
 * Click listener bound to one dialog. Kind 0 calls onCloseClickedOf, and every other kind calls
 * setupPlaybackOf.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final NewUserPackDialog owner;

    public ViewClickDispatcher(NewUserPackDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.kind;
        NewUserPackDialog dialog = this.owner;
        switch (i) {
            case 0:
                NewUserPackDialog.onCloseClickedOf(dialog, view);
                return;
            default:
                NewUserPackDialog.setupPlaybackOf(dialog, view);
                return;
        }
    }
}
