/*
 * Builds a LazyLayoutSemanticState that reads a LazyGridState for semantics and remembers it
 * across recompositions. The object is recreated only when the state or flag argument counts as
 * changed or nothing was remembered yet; otherwise the stored instance is returned. Its getters
 * query the grid state on every call, so they reflect the current scroll position, not a snapshot.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import androidx.compose.ui.semantics.CollectionInfo;

public final class LazyGridSemanticsKt {
    public static final LazyLayoutSemanticState rememberLazyGridSemanticState(LazyGridState state, boolean flag, Composer composer, int changed) {
        // The trace start and end calls only run while isTraceInProgress() is true.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1247008005, changed, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridSemanticState (LazySemantics.kt:31)");
        }
        // Both checks are evaluated so the composer records each argument.
        boolean invalid = (((changed & 14) ^ 6) > 4 && composer.changed(state) || (changed & 6) == 4)
                | (((changed & 112) ^ 48) > 32 && composer.changed(flag) || (changed & 48) == 32);
        // For state, composer.changed is asked only when ((changed & 14) ^ 6) > 4. changed = 0
        // gives 6 and queries the composer. changed = 2 gives 4, and since (2 & 6) = 2 the state
        // counts as unchanged. changed = 4 gives 2, but (4 & 6) == 4 counts it as changed without
        // a query. The flag follows the same pattern with masks 112 and 48.
        Object rememberedValue = composer.rememberedValue();
        if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
            LazyLayoutSemanticState created = new LazyLayoutSemanticState() {
                @Override
                public int getViewport() {
                    // getViewportSize packs two 32-bit halves; vertical orientation takes the low half, any
                    // other orientation takes the high half.
                    return (state.getLayoutInfo().getOrientation() == Orientation.Vertical ? (int) (state.getLayoutInfo().a() & 4294967295L) : (int) (state.getLayoutInfo().a() >> 32));
                }

                @Override
                public float getScrollOffset() {
                    // Derived only from the first visible item's index and that item's scroll
                    // offset.
                    return LazyLayoutSemanticsKt.estimatedLazyScrollOffset(state.getFirstVisibleItemIndex(), state.getFirstVisibleItemScrollOffset());
                }

                @Override
                public int getContentPadding() {
                    return state.getLayoutInfo().getBeforeContentPadding() + state.getLayoutInfo().getAfterContentPadding();
                }

                @Override
                public float getMaxScrollOffset() {
                    // Also takes getCanScrollForward into account, alongside the first visible
                    // index and offset.
                    return LazyLayoutSemanticsKt.estimatedLazyMaxScrollOffset(state.getFirstVisibleItemIndex(), state.getFirstVisibleItemScrollOffset(), state.getCanScrollForward());
                }

                @Override
                public CollectionInfo collectionInfo() {
                    // Row and column counts of -1 report both as unknown.
                    return new CollectionInfo(-1, -1);
                }

                @Override
                public Object scrollToItem(int index, Continuation<? super Unit> continuation) {
                    // Scrolls so that the requested item starts at offset 0.
                    Object result = state.scrollToItem(index, 0, continuation);
                    // A suspended call returns the IntrinsicsKt.getCOROUTINE_SUSPENDED() marker unchanged; only completion yields
                    // Unit.INSTANCE.
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                    return Unit.INSTANCE;
                }
            };
            // Storing the new object lets later recompositions with unchanged arguments reuse it.
            composer.updateRememberedValue(created);
            rememberedValue = created;
        }
        LazyLayoutSemanticState semanticState = (LazyLayoutSemanticState) rememberedValue;
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        return semanticState;
    }
}
