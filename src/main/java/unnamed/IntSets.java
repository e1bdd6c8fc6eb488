package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IntSets {
    public static final MutableFrameTimes EMPTY;

    static {
        // Every emptyFrameTimes call returns this same instance, so a change made through it is
        // seen by all callers.
        EMPTY = new MutableFrameTimes(0);
    }

    public static final FrameTimes emptyFrameTimes() {
        return EMPTY;
    }

    public static final MutableFrameTimes mutableFrameTimesOf(final int n) {
        final MutableFrameTimes times = new MutableFrameTimes(1);
        times.add(n);
        return times;
    }

    public static final FrameTimes frameTimesOf(final int... array) {
        Intrinsics.checkNotNullParameter(array, "elements");
        // Capacity equals the array length, so adding the elements needs no regrowth.
        final MutableFrameTimes times = new MutableFrameTimes(array.length);
        // Appends at the current size, which is 0 here, so the elements keep their array order.
        times.addAll(times.size, array);
        return times;
    }

    public static final FrameTimes frameTimesOf(final int n) {
        return mutableFrameTimesOf(n);
    }
}
