package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchSupplier implements Function0 {
    public final int index;
    public final CustomCenterViewModel state;

    public SwitchSupplier(CustomCenterViewModel state, int index) {
        this.index = index;
        this.state = state;
    }

    // the index selects which of the shared supplier bodies runs
    @Override
    public final Object invoke() {
        // Any index other than 0, 1 or 2, including a negative one, falls through to loadMoreUsed.
        switch (index) {
            case 0:
                HorizontalPagerContent.refreshUsed(state);
                break;
            case 1:
                HorizontalPagerContent.refreshUnused(state);
                break;
            case 2:
                HorizontalPagerContent.loadMoreUnused(state);
                break;
            default:
                HorizontalPagerContent.loadMoreUsed(state);
        }
        return Unit.INSTANCE;
    }
}
