package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of RecordHistoryCellKt.backButton (ScopeUpdateScope.updateScope): invoked with the composer and a
 * force flag, it composes backButton again with its original changed flags. Selector 1 is its one use.
 */
public final class CallbackThunk implements Function2 {

    public final int changed;
    public final int selector;
    public final Function0 onBack;

    public CallbackThunk(int changed, int selector, Function0 onBack) {
        this.changed = changed;
        this.selector = selector;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        return RecordHistoryCellKt.access$backButton$lambda$3(this.onBack, this.changed, (Composer) composer, ((Number) force).intValue());
    }
}
