/*
 * Lazy-layout content made of one interval of count items. All items share the same key function
 * and item composable, which are kept both as fields and inside the single interval entry.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent;
import androidx.compose.foundation.lazy.layout.MutableIntervalList;

public final class LazyItemsContent extends LazyLayoutIntervalContent<LazyItemEntry> {
    public final Function4<LazyItemScope, Integer, Composer, Integer, Unit> itemContent;
    public final Function1<Integer, Object> itemKey;
    public final MutableIntervalList intervals;

    public LazyItemsContent(Function4<? super LazyItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> itemContent,
            Function1<? super Integer, ? extends Object> itemKey, int count) {
        this.itemContent = (Function4<LazyItemScope, Integer, Composer, Integer, Unit>) itemContent;
        this.itemKey = (Function1<Integer, Object>) itemKey;

        MutableIntervalList intervalList = new MutableIntervalList<>();
        // The one entry covers indexes 0 to count − 1. A count of 5 gives items 0 through 4, all
        // keyed by itemKey and drawn by itemContent.
        intervalList.addInterval(count, new LazyItemEntry(itemKey, itemContent));
        this.intervals = intervalList;
    }

    @Override
    public PagedSource<LazyItemEntry> getIntervals() {
        // Returns the list built in the constructor; this class adds no intervals afterwards.
        return this.intervals;
    }
}
