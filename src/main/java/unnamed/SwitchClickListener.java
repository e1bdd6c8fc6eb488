/*
 * Click listener that routes a tap to one of two static NotUserCellDelegate handlers, passing the
 * owner, the cell holder and the clicked view. Action 0 goes to onAvatarClick, and any other value
 * goes to onCellClick.
 */
package unnamed;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final CellViewHolder item;
    public final NotUserCellDelegate owner;
    // selects which handler of the owner runs on click
    public final int action;

    public SwitchClickListener(NotUserCellDelegate owner, CellViewHolder item, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NotUserCellDelegate.onAvatarClick(this.owner, this.item, view);
                return;
            default:
                NotUserCellDelegate.onCellClick(this.owner, this.item, view);
                return;
        }
    }
}
