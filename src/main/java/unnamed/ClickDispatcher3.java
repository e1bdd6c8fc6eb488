package unnamed;

import android.view.View;

/**
 * The selector value picks which static ClickTarget handler receives the click, with the
 * controller and clicked view passed through.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
    public final int selector;

    public final ClickTarget controller;

    public ClickDispatcher3(ClickTarget controller, int selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ClickTarget.onFirstClick(controller, view);
                break;
            case 1:
                ClickTarget.onSecondClick(controller, view);
                break;
            case 2:
                ClickTarget.onThirdClick(controller, view);
                break;
            // Any selector other than 0, 1 or 2 lands here rather than being rejected.
            default:
                ClickTarget.onOtherClick(controller, view);
        }
    }
}
