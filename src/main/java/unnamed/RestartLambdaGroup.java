package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Merged restart block (ScopeUpdateScope.updateScope): invoked with the composer and a force flag, it composes the
 * function again with its original changed flags. Its one use, selector 4, restarts GiftCustomScreenKt.EmptyStateView.
 */
public final class RestartLambdaGroup implements Function2 {

    public final int changed;
    public final int selector;

    public RestartLambdaGroup(int changed, int selector) {
        this.changed = changed;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        return GiftCustomScreenKt.access$EmptyStateView$lambda$21$lambda$20(this.changed, (Composer) composer, ((Number) force).intValue());
    }
}
