package unnamed;

import android.view.View;

/**
 * The selector value picks which static GroupSettingDialog handler receives the click, with the
 * controller and clicked view passed through.
 */
public final class ClickDispatcher3 implements View.OnClickListener {
    public final int selector;

    public final GroupSettingDialog controller;

    public ClickDispatcher3(GroupSettingDialog controller, int selector) {
        this.selector = selector;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                GroupSettingDialog.onRootClicked(controller, view);
                break;
            case 1:
                GroupSettingDialog.onLayoutClicked(controller, view);
                break;
            case 2:
                GroupSettingDialog.onActionClicked(controller, view);
                break;
            // Any selector other than 0, 1 or 2 lands here rather than being rejected.
            default:
                GroupSettingDialog.onCloseClicked(controller, view);
        }
    }
}
