package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Finds one view of RushingDialogFragment for its lazy view fields; index picks the view.
 */
public final class RushingViewFinder implements Function0 {
    public final RushingDialogFragment fragment;
    public final int index;

    public RushingViewFinder(RushingDialogFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return RushingDialogFragment.accessControlLayout(this.fragment);
            case 1:
                return RushingDialogFragment.accessCountdownTimer(this.fragment);
            case 2:
                return RushingDialogFragment.accessCloseButton(this.fragment);
            case 3:
                return RushingDialogFragment.accessBgImage(this.fragment);
            case 4:
                return RushingDialogFragment.accessTipText(this.fragment);
            case 5:
                return RushingDialogFragment.accessDescText(this.fragment);
            case 6:
                return RushingDialogFragment.accessRecyclerView(this.fragment);
            case 7:
                return RushingDialogFragment.accessTipsLayout(this.fragment);
            case 8:
                return RushingDialogFragment.accessTriangleImage(this.fragment);
            case 9:
                return RushingDialogFragment.accessActionText(this.fragment);
            default:
                return RushingDialogFragment.accessTitleText(this.fragment);
        }
    }
}
