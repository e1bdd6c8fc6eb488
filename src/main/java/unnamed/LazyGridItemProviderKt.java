/*
 * Remembers a function that returns the lazy grid's current item provider. The latest content
 * lambda feeds a derived GridIntervalContent. That content, together with the grid state's nearest
 * range, feeds a derived GridItemProviderImpl. The returned property reads that derived value, so
 * callers see an up-to-date provider without the remembered chain being rebuilt when only the
 * content lambda changes.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.SnapshotStateKt;

public final class LazyGridItemProviderKt {
    public static final Function0<GridItemProvider> rememberLazyGridItemProviderLambda(LazyGridState state, Function1<? super GridScopeBuilder, Unit> content, Composer composer, int i) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1898306282, i, -1,
                    "androidx.compose.foundation.lazy.grid.rememberLazyGridItemProviderLambda (LazyGridItemProvider.kt:42)");
        }
        // Shifting i right by 3 moves the content parameter's changed bits into the position
        // rememberUpdatedState reads for its first argument.
        ObservedState latestContent = SnapshotStateKt.rememberUpdatedState(content, composer, i >> 3 & 0xe);
        // Uses the same changed-bit rule as elsewhere: 4 means state changed, 2 means unchanged,
        // and other values ask composer.changed. Only a changed state, or the first composition,
        // rebuilds the remembered chain.
        int changed = (i & 0xe ^ 6) > 4 && composer.changed(state) || (i & 6) == 4 ? 1 : 0;
        Object value = composer.rememberedValue();
        if (changed != 0 || value == Composer.Companion.getEmpty()) {
            final class ContentLambda extends Lambda<GridIntervalContent> implements Function0<GridIntervalContent> {
                public ContentLambda() {
                    super(0);
                }

                @Override
                public final GridIntervalContent invoke() {
                    return new GridIntervalContent((Function1) latestContent.getValue());
                }
            }
            // Structural equality means readers are notified only when the new interval content is
            // not equal to the previous one.
            ObservedState intervalContentState = SnapshotStateKt.derivedStateOf(SnapshotStateKt.structuralEqualityPolicy(), new ContentLambda());
            final class ProviderLambda extends Lambda<GridItemProviderImpl> implements Function0<GridItemProviderImpl> {
                public ProviderLambda() {
                    super(0);
                }

                @Override
                public final GridItemProviderImpl invoke() {
                    GridIntervalContent intervalContent = (GridIntervalContent) intervalContentState.getValue();
                    LazyGridState gridState = state;
                    // The key index map covers only the state's nearest range of items.
                    RangeKeyIndexMap keyIndexMap = new RangeKeyIndexMap(gridState.getNearestRange(), intervalContent);
                    return new GridItemProviderImpl(gridState, intervalContent, keyIndexMap);
                }
            }
            ObservedState itemProviderState = SnapshotStateKt.derivedStateOf(SnapshotStateKt.structuralEqualityPolicy(), new ProviderLambda());
            value = new PropertyRef(itemProviderState, ObservedState.class, "value", "getValue()Ljava/lang/Object;", 0) {
                @Override
                public Object get() {
                    return ((ObservedState) receiver).getValue();
                }
            };
            composer.updateRememberedValue(value);
        }
        ReadableProperty provider = (ReadableProperty) value;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return provider;
    }
}
