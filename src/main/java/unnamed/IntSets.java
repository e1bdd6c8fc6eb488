/*
 * Factory helpers for androidx IntList values: one shared empty list, a one-element list and a
 * list built from varargs.
 */
package unnamed;

import androidx.collection.IntList;
import androidx.collection.MutableIntList;
import kotlin.jvm.internal.Intrinsics;

public final class IntSets {
    public static final MutableIntList EMPTY;

    static {
        // A single shared instance, so a caller that casts it back and adds to it changes what
        // every later caller sees.
        EMPTY = new MutableIntList(0);
    }

    public static final IntList emptyFrameTimes() {
        return EMPTY;
    }

    public static final MutableIntList mutableFrameTimesOf(final int n) {
        final MutableIntList times = new MutableIntList(1);
        times.add(n);
        return times;
    }

    public static final IntList frameTimesOf(final int... array) {
        Intrinsics.checkNotNullParameter(array, "elements");
        final MutableIntList times = new MutableIntList(array.length);
        // Appends at the current size, which is 0, so frameTimesOf(3, 5) gives [3, 5] in order.
        times.addAll(times.getSize(), array);
        return times;
    }

    public static final IntList frameTimesOf(final int n) {
        return mutableFrameTimesOf(n);
    }
}
