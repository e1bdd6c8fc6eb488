/*
 * Serves as the contentType function that populateLazyList passes to LazyListScope.items, holding
 * the same list the rows are drawn from.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemGetter extends Lambda implements Function1 {
    public final List $list;

    public ItemGetter(List list) {
        super(1);
        this.$list = list;
    }

    // Content type of the row at the given index; rows have none
    public final Object contentTypeAt(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.$list.get(index);
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The row index arrives boxed, so it is unboxed through Number before the lookup.
        return contentTypeAt(((Number) obj).intValue());
    }
}
