/*
 * Routes one dialog's dismiss event to one of three owners chosen by kind. Kind 0 goes to
 * RoomSeatsView, 1 to SeatDialogController, and any other value to LoginLogoPresenter. The target
 * is cast to that owner's type, so it must match kind.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                RoomSeatsView.dismissCallback((RoomSeatsView) this.target, dialogInterface);
                break;
            case 1:
                SeatDialogController.onMicModeDialogDismissed((SeatDialogController) this.target, dialogInterface);
                break;
            default:
                LoginLogoPresenter.onDialogCancelled((LoginLogoPresenter) this.target, dialogInterface);
                break;
        }
    }
}
