package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of RecordHistoryCellKt.stateScreen (ScopeUpdateScope.updateScope): composes stateScreen again with
 * the resolved callbacks and the original changed and default flags.
 */
public final class StateScreenUpdate implements Function2 {

    public final StateViewModel state;
    public final Function0 onBack;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;
    public final Function1 onItemClick;
    public final int changed;
    public final int defaults;

    public StateScreenUpdate(StateViewModel state, Function0 onBack, Function0 onRefresh, Function0 onLoadMore,
            Function1 onItemClick, int changed, int defaults) {
        this.state = state;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        return RecordHistoryCellKt.access$stateScreen$lambda$10(this.state, this.onBack, this.onRefresh, this.onLoadMore,
                this.onItemClick, this.changed, this.defaults, (Composer) composer, ((Number) force).intValue());
    }
}
