package unnamed;

import kotlin.jvm.functions.Function2;

public final class IntervalSpec implements ChannelSource {

    public final boolean inclusive;

    public final Function2<wy1, wy1, x71<wy1>> combiner;

    public IntervalSpec(final boolean inclusive, Function2<? super wy1, ? super wy1, ? extends x71<wy1>> combiner) {
        this.inclusive = inclusive;
        // The cast drops the wildcards so invoke can take wy1 arguments. That matches the declared
        // bounds, because the combiner accepts supertypes of wy1 and returns a subtype of
        // x71<wy1>.
        this.combiner = (Function2<wy1, wy1, x71<wy1>>) (Function2) combiner;
    }

    @Override
    public boolean isEnabled() {
        return this.inclusive;
    }

    @Override
    public x71<wy1> requestRange(final long w, final long h) {
        final wy1 first = wy1.b(w);
        final wy1 second = wy1.b(h);
        // The argument order matters: the value built from w is passed first, and the value from h
        // second.
        return this.combiner.invoke(first, second);
    }
}
