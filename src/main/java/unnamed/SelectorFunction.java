/*
 * Lets one class stand in for four one-argument lambdas. Both ints are fixed at construction, and
 * each call casts its input to the type its branch expects.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import kotlin.jvm.functions.Function1;

// Forwards the argument and the invoked value to one of several targets chosen by selector.
public final class SelectorFunction implements Function1 {
    public final int selector;
    public final int argument;

    /**
     * The first parameter becomes argument and the second becomes selector, so new
     * SelectorFunction(5, 2) calls gridItemSpanKey with 5.
     */
    public SelectorFunction(int i, int i2) {
        this.selector = i2;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                int iIntValue = ((Integer) obj).intValue();
                return ListUtils.forValue(this.argument, iIntValue);
            case 1:
                return LoadRewardsCoroutine.onFailure(this.argument, (Result.Error) obj);
            case 2:
                return PullRefreshGridContent.gridItemSpanKey(this.argument, (LazyGridItemSpanScope) obj);
            // Selector 3, and any value other than 0 to 2, lands here.
            default:
                return PullRefreshGridContent.gridItemSpanFor(this.argument, (LazyGridItemSpanScope) obj);
        }
    }
}
