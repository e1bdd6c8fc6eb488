/*
 * Runnable that calls one of three RoomSeatsView static hooks on a stored view, chosen by the
 * action code: 0 for layout, 1 for update, and any other value for refresh.
 */
package unnamed;

public final class DispatchRunnable5 implements Runnable {
    public final int action;
    public final RoomSeatsView view;

    public DispatchRunnable5(RoomSeatsView roomSeatsView, int i) {
        this.action = i;
        this.view = roomSeatsView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                RoomSeatsView.applyPendingLayout(this.view);
                break;
            case 1:
                RoomSeatsView.applyPendingUpdate(this.view);
                break;
            default:
                RoomSeatsView.applyPendingRefresh(this.view);
                break;
        }
    }
}
