package unnamed;

import android.widget.FrameLayout;

/**
 * The mic controller of host mode (mode 9, see MessageTypes): it shows the host and boss seats in a
 * KroomSeatPanel inside the room's game frame.
 */
public final class ImageMessageView implements MessageItem<KroomSeatPanel> {

    public KroomSeatPanel panel;

    public ImageMessageView() {
    }

    /** Host mode: the room screen binds this controller's panel, and picks the host background, for mode 9. */
    @Override
    public int getMode() {
        return 9;
    }

    /**
     * Builds the seat panel for the fragment in the given frame and shows it. The delegate binds the
     * seat cells and is destroyed when the panel hides.
     */
    public KroomSeatPanel bind(LiveRoomFragment fragment, FrameLayout container, CellBindingDelegate delegate) {
        KroomSeatPanel seatPanel = new KroomSeatPanel(this, fragment, container, delegate);
        panel = seatPanel;
        seatPanel.show();
        return seatPanel;
    }

    @Override
    public void destroy() {
        KroomSeatPanel seatPanel = panel;
        panel = null;
        if (seatPanel != null) {
            seatPanel.hide();
        }
    }
}
