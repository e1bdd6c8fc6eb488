/*
 * A two-argument function that passes its fixed modifier, handler, factory and index, plus the
 * given composer and int, to one of two composable functions. Variant 0 selects showProfileActions
 * and any other value selects showUserCounts.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScopedInvoker implements Function2 {
    public final int variant;
    public final androidx.compose.ui.Modifier modifier;
    public final FeedItem handler;
    public final Function1 factory;
    public final int index;

    public ScopedInvoker(androidx.compose.ui.Modifier modifier, FeedItem handler, Function1 factory, int index, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.handler = handler;
        this.factory = factory;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The second argument must be a boxed Integer, or the cast throws
                // ClassCastException.
                int intValue = ((Integer) changedArg).intValue();
                return RecordHistoryCellKt2.showProfileActions(this.modifier, this.handler, this.factory, this.index, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                return RecordHistoryCellKt2.showUserCounts(this.modifier, this.handler, this.factory, this.index, composer2, intValue2);
        }
    }
}
