package unnamed;

import subarea.filepath.frames.launguage.bach.bootstrap.recordings.BusRoutesLegsStepsStepLinkColorEntityActivity;
import subarea.filepath.frames.launguage.bach.bootstrap.recordings.ScreenContent;

import kotlin.jvm.functions.Function1;

/**
 * The item callbacks of the custom center screen. Selector 0 takes the picked card type and opens
 * the picker; 1 to 3 take a gift item and preview it, check it or show its original.
 */
public final class LinkColorSelector implements Function1 {
    public final int selector;
    public final BusRoutesLegsStepsStepLinkColorEntityActivity activity;

    public LinkColorSelector(BusRoutesLegsStepsStepLinkColorEntityActivity activity, int i) {
        this.selector = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.selector) {
            case 0:
                return ScreenContent.startContactPick(this.activity, ((Number) value).intValue());
            case 1:
                return ScreenContent.showItemDialog(this.activity, (GiftItem) value);
            case 2:
                return ScreenContent.bindItem(this.activity, (GiftItem) value);
            default:
                return ScreenContent.showItemSheet(this.activity, (GiftItem) value);
        }
    }
}
