/*
 * Adapts a Kotlin one-argument function to static handlers: the selector fixed at construction
 * picks which handler invoke() calls, and the argument is cast to that handler's parameter type.
 */
package unnamed;

import kotlin.jvm.functions.Function1;


public final class ActionDispatcher implements Function1 {
    // Chooses which static handler invoke() forwards to.
    public final int selector;

    public ActionDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return RecordHistoryCellKt2.showIgnoredText((String) obj);
            case 18:
                return FixPopoverController.asUnit((Boolean) obj);
            case 22:
                return RecordHistoryCellKt.access$stateScreen$lambda$9$lambda$8$lambda$7((CelebrityCustomItem) obj);
            // Every selector other than 0, 18 and 22 lands here, so the argument must then be a
            // CelebrityCustomItem or the cast throws.
            default:
                return RecordHistoryCellKt.access$recordItem$lambda$0((CelebrityCustomItem) obj);
        }
    }
}
