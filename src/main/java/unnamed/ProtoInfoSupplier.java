/*
 * Wraps one of the static accessors on ZADProtoInfoActivity as a Kotlin no-argument function. The
 * constructor fixes an activity and a selector, and each invoke calls the accessor that the
 * selector picks and returns its result unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import subarea.filepath.frames.porvider.ZADProtoInfoActivity;

public final class ProtoInfoSupplier implements Function0 {
    /**
     * Both fields are final, so an instance always calls the same accessor on the same activity.
     */
    public ProtoInfoSupplier(ZADProtoInfoActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        // The accessor is called with the stored activity on every invoke; nothing is cached here.
        switch (selector) {
            case 0:
                return ZADProtoInfoActivity.getClTop(activity);
            case 1:
                return ZADProtoInfoActivity.getGroupUserInfo(activity);
            case 2:
                return ZADProtoInfoActivity.getTvName(activity);
            case 3:
                return ZADProtoInfoActivity.getTvGender(activity);
            case 4:
                return ZADProtoInfoActivity.getTvArea(activity);
            case 5:
                return ZADProtoInfoActivity.getTvNoGuardian(activity);
            case 6:
                return ZADProtoInfoActivity.getMenuView(activity);
            case 7:
                return ZADProtoInfoActivity.getViewLine(activity);
            case 8:
                return ZADProtoInfoActivity.getFrameContainer(activity);
            case 9:
                return ZADProtoInfoActivity.getToolBar(activity);
            case 10:
                return ZADProtoInfoActivity.getAppBarLayout2(activity);
            case 11:
                return ZADProtoInfoActivity.getCoordinatorLayout(activity);
            case 12:
                return ZADProtoInfoActivity.getNoDataView(activity);
            case 13:
                return ZADProtoInfoActivity.getIvAvatar(activity);
            case 14:
                return ZADProtoInfoActivity.getIvGuardianFrame(activity);
            // Any selector outside 0 to 14, including negative values, falls through to
            // getTvValue.
            default:
                return ZADProtoInfoActivity.getTvValue(activity);
        }
    }

    public final ZADProtoInfoActivity activity;
    public final int selector;
}
