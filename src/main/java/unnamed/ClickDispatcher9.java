/*
 * One click listener class serves both buttons of a RoomExitDialog, choosing the dialog's minimize
 * or exit handler by the action code fixed at construction.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher9 implements View.OnClickListener {
    public final int action;

    public final RoomExitDialog target;

    public ClickDispatcher9(RoomExitDialog roomExitDialog, int i) {
        this.action = i;
        this.target = roomExitDialog;
    }

    @Override
    public final void onClick(View view) {
        RoomExitDialog roomExitDialog;
        // Only 0 minimizes; every other action value, including unexpected ones, takes the exit
        // path.
        switch (this.action) {
            case 0:
                roomExitDialog = this.target;
                RoomExitDialog.onMinimizeClicked(roomExitDialog, view);
                break;
            default:
                roomExitDialog = this.target;
                RoomExitDialog.onExitClicked(roomExitDialog, view);
                break;
        }
    }
}
