/*
 * A singleton Function1 that maps any item index to an empty list of grid item spans, ignoring the
 * index.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.foundation.lazy.grid.GridItemSpan;

public final class EmptySpansLambda extends Lambda implements Function1 {
    public static final EmptySpansLambda INSTANCE = new EmptySpansLambda();

    public EmptySpansLambda() {
        super(1);
    }

    public final List<Pair<Integer, GridItemSpan>> getSpans(int index) {
        return CollectionsKt.emptyList();
    }

    @Override
    public Object invoke(Object num) {
        // Unboxes the argument as a Number, so a null or non-numeric argument throws before
        // getSpans runs.
        return getSpans(((Number) num).intValue());
    }
}
