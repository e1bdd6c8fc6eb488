/*
 * Zero-argument function that calls one factory method on a CentralPanelFragment, chosen by index.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedInvoker2 implements Function0 {
    public final int index;
    public final CentralPanelFragment target;

    public IndexedInvoker2(final CentralPanelFragment target, final int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // 0 calls createViewModelFactory, 1 createBinding, 2 createAdapter, and any other index
        // createPositionViewModel.
        switch (this.index) {
            default: {
                return this.target.createPositionViewModel();
            }
            case 0: {
                return this.target.createViewModelFactory();
            }
            case 1: {
                return this.target.createBinding();
            }
            case 2: {
                return this.target.createAdapter();
            }
        }
    }
}
