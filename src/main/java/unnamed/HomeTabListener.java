package unnamed;

import subarea.filepath.axis.deadline.LiveSendGiftAction;
import subarea.filepath.axis.dete.perf.TimonDelegateActivity;

/**
 * The main screen's listener on its tab bar: it names the screen whose tabs a tap switches
 * (LiveSendGiftAction hands a tapped tab to TimonDelegateActivity.switchTab with this owner).
 */
public final class HomeTabListener implements LiveSendGiftAction.TabListener {
    public final TimonDelegateActivity owner;

    public HomeTabListener(TimonDelegateActivity owner) {
        this.owner = owner;
    }
}
