package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The lazy view lookups of RoomExitDialog; index picks the view: 0 refresh layout, 1 close, 2 min,
 * 3 more-room text, 4 no-data view, 5 loading view, any other the recycler.
 */
public final class RoomExitDialogViewProvider implements Function0 {
    public final int index;
    public final RoomExitDialog dialog;

    public RoomExitDialogViewProvider(RoomExitDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return RoomExitDialog.createRefreshLayout(this.dialog);
            case 1:
                return RoomExitDialog.createCloseButton(this.dialog);
            case 2:
                return RoomExitDialog.createMinButton(this.dialog);
            case 3:
                return RoomExitDialog.createMoreRoomView(this.dialog);
            case 4:
                return RoomExitDialog.createNoDataView(this.dialog);
            case 5:
                return RoomExitDialog.createLoadingView(this.dialog);
            default:
                return RoomExitDialog.createRecyclerView(this.dialog);
        }
    }
}
