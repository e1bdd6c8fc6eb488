package unnamed;

import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BusRoutesLegsStepsStepLinkColorEntityActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BusRoutesLegsStepsStepLinkColorEntityActivity$Screen$ScreenContent;

/**
 * The selector picks one activity action for invoke(). Selector 0 builds a new dialog manager on
 * every call; 1 to 3 are the finish, second-link and third-link clicks.
 */
public final class LinkColorDispatcher implements ValueProducer {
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
                return BusRoutesLegsStepsStepLinkColorEntityActivity.newDialogManager(this.activity);
            case 1:
                return BusRoutesLegsStepsStepLinkColorEntityActivity$Screen$ScreenContent.onFinishClick(this.activity);
            case 2:
                return BusRoutesLegsStepsStepLinkColorEntityActivity$Screen$ScreenContent.onSecondLinkAttrsClick(this.activity);
            case 3:
                return BusRoutesLegsStepsStepLinkColorEntityActivity$Screen$ScreenContent.onThirdLinkAttrsClick(this.activity);
            // Any selector other than 0 to 3, negatives included, runs the first-link click, so
            // the first link has no dedicated number.
            default:
                return BusRoutesLegsStepsStepLinkColorEntityActivity$Screen$ScreenContent.onFirstLinkAttrsClick(this.activity);
        }
    }
}
