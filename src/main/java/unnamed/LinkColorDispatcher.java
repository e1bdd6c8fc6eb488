package unnamed;

import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BusRoutesLegsStepsStepLinkColorEntityActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.ScreenContent;

import kotlin.jvm.functions.Function0;

/**
 * The selector picks one activity action for invoke(). Selector 0 builds a new preview delegate on
 * every call; 1 to 3 are the finish, notice-page and help-page clicks.
 */
public final class LinkColorDispatcher implements Function0 {
    public final int selector;
    public final BusRoutesLegsStepsStepLinkColorEntityActivity activity;

    public LinkColorDispatcher(BusRoutesLegsStepsStepLinkColorEntityActivity busRoutesLegsStepsStepLinkColorEntityActivity, int i) {
        this.selector = i;
        this.activity = busRoutesLegsStepsStepLinkColorEntityActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        switch (i) {
            case 0:
                return BusRoutesLegsStepsStepLinkColorEntityActivity.accessCreatePreviewDelegate(this.activity);
            case 1:
                return ScreenContent.finishActivity(this.activity);
            case 2:
                return ScreenContent.openNoticePage(this.activity);
            case 3:
                return ScreenContent.openHelpPage(this.activity);
            // Any selector other than 0 to 3, negatives included, opens the history page, so it
            // has no dedicated number.
            default:
                return ScreenContent.openHistoryPage(this.activity);
        }
    }
}
