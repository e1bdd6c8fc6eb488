/*
 * A Runnable that, depending on action, either removes or attaches the animation view of a
 * GiftOverlayController.
 */
package unnamed;

public final class SwitchRunnable implements Runnable {
    public final int action;
    public final GiftOverlayController controller;

    public SwitchRunnable(GiftOverlayController giftOverlayController, int action) {
        this.action = action;
        this.controller = giftOverlayController;
    }

    @Override
    public final void run() {
        // Only 0 removes the view. Every other value attaches it.
        switch (this.action) {
            case 0:
                GiftOverlayController.removeAnimationView(this.controller);
                return;
            default:
                GiftOverlayController.attachAnimationView(this.controller);
                return;
        }
    }
}
