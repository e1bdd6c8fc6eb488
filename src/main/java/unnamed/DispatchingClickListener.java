/*
 * Routes a click to one of two static ChatMessageAdapter handlers, passing its owner and the
 * clicked view. Action 0 selects onCourtingDetailStatic, and any other value selects
 * onShareInviteClick.
 */
package unnamed;

import android.view.View;

import subarea.filepath.axis.dete.saves.ChatMessageAdapter;

public final class DispatchingClickListener implements View.OnClickListener {
    public final int action;
    public final ChatMessageAdapter.CourtingInfo owner;

    public DispatchingClickListener(ChatMessageAdapter.CourtingInfo owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ChatMessageAdapter.onCourtingDetailStatic(this.owner, v);
                break;
            default:
                ChatMessageAdapter.onShareInviteClick(this.owner, v);
                break;
        }
    }
}
