package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.unit.IntSize;

public final class IntervalSpec implements ChannelSource {

    public final boolean inclusive;

    public final Function2<IntSize, IntSize, FiniteAnimationSpec<IntSize>> combiner;

    public IntervalSpec(final boolean inclusive, Function2<? super IntSize, ? super IntSize, ? extends FiniteAnimationSpec<IntSize>> combiner) {
        this.inclusive = inclusive;
        // The cast drops the wildcards so invoke can take IntSize arguments. That matches the declared
        // bounds, because the combiner accepts supertypes of IntSize and returns a subtype of
        // FiniteAnimationSpec<IntSize>.
        this.combiner = (Function2<IntSize, IntSize, FiniteAnimationSpec<IntSize>>) (Function2) combiner;
    }

    @Override
    public boolean isEnabled() {
        return this.inclusive;
    }

    @Override
    public FiniteAnimationSpec<IntSize> requestRange(final long w, final long h) {
        final IntSize first = wy1.b(w);
        final IntSize second = wy1.b(h);
        // The argument order matters: the value built from w is passed first, and the value from h
        // second.
        return this.combiner.invoke(first, second);
    }
}
