/*
 * Holds the singleton composable lambda that renders medal record cells, backed by
 * RecordCellBinder. It exposes that lambda with the item-rendering function type used by a lazy
 * list's indexed items.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.internal.ComposableLambda;

public final class RecordHistoryCellComposables2 {
    public static final RecordHistoryCellComposables2 INSTANCE = new RecordHistoryCellComposables2();
    /**
     * Created once with a fixed key and tracked set to false, and shared by every caller of
     * getCellComposable.
     */
    public static final ComposableLambda cellComposable = ComposableLambdaKt.composableLambdaInstance(452626229, false, RecordCellBinder.INSTANCE);

    public final Function5<LazyItemScope, Integer, MedalInfoData, Composer, Integer, Unit> getCellComposable() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return (Function5<LazyItemScope, Integer, MedalInfoData, Composer, Integer, Unit>) (Function5) cellComposable;
    }
}
