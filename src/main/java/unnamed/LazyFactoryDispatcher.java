/*
 * Zero-argument function whose result depends on the index given at construction: each invoke
 * switches on that index and returns the value of one static factory or accessor.
 */
package unnamed;

import subarea.filepath.axis.deadline.LiveRoomGuideInfoModelView;
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity;
import subarea.filepath.frames.launguage.bach.securing.KGYouthBarrageViewView;
import subarea.filepath.frames.launguage.bach.securing.gamelivecore.LiveSaaSABTestServiceItem;
import kotlin.jvm.functions.Function0;

public final class LazyFactoryDispatcher implements Function0 {
    /**
     * Fixed per instance, so a given instance always calls the same factory.
     */
    public final int index;

    @Override
    public Object invoke() {
        switch (this.index) {
            case 8:
                return RankListFragment.accessAlwaysFalse();
            case 9:
                return DiamondDurationOptions.createDurationOptions();
            case 15:
                return LinkAttrArrayEntityActivity.newOverlay();
            case 16:
                return ConfirmDialogs.defaultOnAction();
            case 17:
                return ConfirmDialogs.defaultOnCancel();
            case 18:
                return ConfirmDialogs.defaultOnConfirm();
            case 19:
                return ConfirmDialogs.defaultOnDismiss();
            case 20:
                return ConfirmDialogs.defaultOnClear();
            case 21:
                return ConfirmDialogs.defaultOnValueChange();
            case 22:
                return ConfirmDialogs.defaultOnAction2();
            case 23:
                return CoroutineDispatchers.getDefault();
            case 24:
                return CoroutineDispatchers.background();
            case 27:
                return LiveRoomGuideInfoModelView.createPlayerHolder();
            // Every index without its own case falls through here, such as 0 to 7, 10 to 14, 25,
            // 26, 28 and above, or any negative index. An unlisted index is therefore not an error
            // but returns the revoked tip.
            default:
                return RevokedMessageHelper.getRevokedTip();
        }
    }

    public LazyFactoryDispatcher(int index) {
        this.index = index;
    }
}
