/*
 * Reads one axis from values that pack two 32-bit ints into a long: with Orientation.Vertical the
 * low 32 bits are used, otherwise the high 32 bits.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class SizeUtilsKt {
    public static final int packedAxisSize(q92 layoutInfo) {
        // For example, a() = (100L << 32) | 50 gives 50 when d() is Vertical and 100 otherwise.
        return (int) (layoutInfo.d() == Orientation.Vertical ? layoutInfo.a() & 4294967295L : layoutInfo.a() >> 32);
    }

    public static final int axisOffset(i92 layoutItem, Orientation orientation) {
        return orientation == Orientation.Vertical ? my1.j(layoutItem.l()) : my1.i(layoutItem.l());
    }

    public static final int unpackedAxisSize(i92 layoutItem, Orientation orientation) {
        return (int) (orientation == Orientation.Vertical ? layoutItem.c() & 4294967295L : layoutItem.c() >> 32);
    }
}
