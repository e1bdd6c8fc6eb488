package unnamed;

import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import kotlin.jvm.functions.Function0;

/**
 * Packs one of six calls behind Function0. The selector picks the call, and target must be the
 * type that case casts to, or invoke throws ClassCastException.
 */
public final class DispatchInvoker implements Function0 {
    public final boolean flag;
    public final int selector;
    public final Object target;

    public DispatchInvoker(boolean flag, Object target, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs.
     */
    public DispatchInvoker(Object target, boolean flag, int selector) {
        this.selector = selector;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return LoadDataViewModel.launchLoad(flag, (LoadDataViewModel) target);
            case 1:
                return FriendSelectViewModel.restartLoad(flag, (FriendSelectViewModel) target);
            case 2:
                return FlagHandlers.handle((FlagTarget) target, flag);
            case 3:
                return CustomCenterViewModel.startLoad(flag, (CustomCenterViewModel) target);
            case 4:
                return NewDiscoveryViewControllerActivity.flagKeyOf((NewDiscoveryViewControllerActivity) target, flag);
            // Any selector outside 0 to 4 ends up here.
            default:
                return LocSuggestLoader.requestLoad(flag, (LocSuggestLoader) target);
        }
    }
}
