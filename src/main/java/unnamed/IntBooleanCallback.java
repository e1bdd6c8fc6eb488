/*
 * Carries a seat value and a flag into a bottom-sheet item action; perform passes them to a
 * SeatDialogController method chosen by kind.
 */
package unnamed;

public final class IntBooleanCallback implements BottomSheetListDialog.ItemAction {
    public final int kind;
    public final int value;
    public final boolean flag;

    public IntBooleanCallback(int value, boolean flag, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void perform() {
        switch (this.kind) {
            case 0:
                SeatDialogController.lockSeat(this.value, this.flag);
                break;
            // Every kind other than 0, including 1, calls toggleSeatLock.
            default:
                SeatDialogController.toggleSeatLock(this.value, this.flag);
                break;
        }
    }
}
