/*
 * Supplies lazy grid defaults: a shared empty measure result and a remembered, saveable
 * LazyGridState. The empty result is built once in the static initializer. rememberLazyGridState
 * creates state from the initial index and offset only when no state is already saved or
 * remembered.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.layout.AlignmentLine;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult;
import androidx.compose.ui.layout.MeasureResult;
import kotlin.collections.MapsKt;

public final class LazyGridDefaults {
    public static final LazyGridMeasureResult emptyMeasureResult;

    static {
        // A zero-by-zero layout with no alignment lines whose placeChildren does nothing.
        MeasureResult emptyLayout = new MeasureResult() {
            public final Map<AlignmentLine, Integer> alignmentLines = MapsKt.emptyMap();

            @Override
            public int getHeight() {
                return 0;
            }

            @Override
            public int getWidth() {
                return 0;
            }

            @Override
            public void placeChildren() {
            }

            @Override
            public final Function1 getRulers() {
                return TransformFactory.createNoopTransform(this);
            }

            @Override
            public Map<AlignmentLine, Integer> getAlignmentLines() {
                return this.alignmentLines;
            }
        };

        List<GridMeasuredLine> visibleLines = CollectionsKt.emptyList();
        Orientation vertical = Orientation.Vertical;

        Density density = DensityScopes.create(1.0f, 0.0f, 2, null);

        CoroutineScope scope = CoroutineScopes.createScope(EmptyContext.INSTANCE);

        // Every count and offset is zero, visible lines are empty, orientation is vertical, and
        // the span function returns no spans for any index, describing a grid with nothing
        // measured.
        emptyMeasureResult = new LazyGridMeasureResult(null, 0, false, 0.0f, emptyLayout, 0.0f, false, scope, density, 0, EmptySpansLambda.INSTANCE, visibleLines, 0, 0, 0, false, vertical, 0, 0);
    }

    public static final LazyGridMeasureResult getEmptyMeasureResult() {
        return emptyMeasureResult;
    }

    public static final LazyGridState rememberLazyGridState(int initialFirstVisibleItemIndex, int initialFirstVisibleItemScrollOffset, Composer composer, int changed, int defaults) {
        int noChange = 0;
        // Bit 1 of defaults means the index was omitted and bit 2 means the offset was. Each
        // omitted value falls back to 0, so defaults 3 resets both.
        if ((defaults & 1) != 0) {
            initialFirstVisibleItemIndex = 0;
        }
        if ((defaults & 2) != 0) {
            initialFirstVisibleItemScrollOffset = 0;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(29186956, changed, -1, "androidx.compose.foundation.lazy.grid.rememberLazyGridState (LazyGridState.kt:74)");
        }
        Object[] inputs = new Object[0];
        Saver saver = LazyGridState.Companion.getSaver();
        // The two-bit field for each argument decides the result: 4 means known changed, 2 means
        // known unchanged, and other values ask composer.changed. For example, changed 4 gives
        // (4^6)=2, which is not above 4, but (4&6)==4, so invalid is 1. Changed 0 gives 6 > 4 and
        // defers to the composer. The offset uses the same rule on bits three places higher. The
        // non-short-circuit | runs both checks every time.
        int invalid = ((changed & 0xe ^ 6) > 4 && composer.changed(initialFirstVisibleItemIndex) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(initialFirstVisibleItemScrollOffset) || (changed & 0x30) == 32 ? 1 : noChange);
        Object factory = composer.rememberedValue();
        // A new factory capturing the current index and offset is remembered on first composition
        // or when either argument changed.
        if (invalid != 0 || factory == Composer.Companion.getEmpty()) {
            int index = initialFirstVisibleItemIndex;
            int offset = initialFirstVisibleItemScrollOffset;
            final class GridStateFactory extends Lambda<LazyGridState> implements Function0<LazyGridState> {
                public GridStateFactory() {
                    super(0);
                }

                @Override
                public final LazyGridState invoke() {
                    return new LazyGridState(index, offset);
                }
            }
            factory = new GridStateFactory();
            composer.updateRememberedValue(factory);
        }
        // With an empty inputs array, rememberSaveable keeps the state it restored or first
        // created, so a new factory does not replace existing state. The saver carries the state
        // through saved-instance-state.
        LazyGridState state = (LazyGridState) RememberSaveableKt.rememberSaveable(inputs, saver, null, (Function0<LazyGridState>) factory, composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return state;
    }
}
