package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * index chooses which CentralPanelFragment factory invoke calls.
 */
public final class IndexedInvoker2 implements Function0 {
    public final int index;
    public final CentralPanelFragment target;

    public IndexedInvoker2(final CentralPanelFragment target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            // Written first but matched only for values other than 0, 1 and 2, negatives included.
            default: {
                return CentralPanelFragment.newPositionViewModel(this.target);
            }
            case 0: {
                return CentralPanelFragment.newViewModelFactory(this.target);
            }
            case 1: {
                return CentralPanelFragment.newBinding(this.target);
            }
            case 2: {
                return CentralPanelFragment.newAdapter(this.target);
            }
        }
    }
}
