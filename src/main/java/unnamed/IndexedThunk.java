/*
 * Adapts a single target function into a Function0 whose call goes to one of several static
 * helpers, chosen by the index fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedThunk implements Function0 {
    public final Function0 target;
    public final int index;

    public IndexedThunk(Function0 target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Index 2, index 5 and any value without its own case all fall to the default branch;
        // cases 3 and 4 discard any result and return Unit.
        switch (index) {
            case 0:
                return BanListItemKt.invokeBackAction(target);
            case 1:
                return RecordHistoryCellKt.access$backButton$lambda$2(target);
            case 3:
                HorizontalPagerContent.backUsed(target);
                return Unit.INSTANCE;
            case 4:
                HorizontalPagerContent.backUnused(target);
                return Unit.INSTANCE;
            case 5:
            default:
                return InputFieldContent.access$invoke$lambda$2$lambda$1(target);
        }
    }
}
