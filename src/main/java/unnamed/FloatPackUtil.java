/*
 * Passes a packed 64-bit value through unchanged; class initialisation creates a Companion and
 * packs the raw bits of two NaN floats, one per 32-bit half.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FloatPackUtil {
    static {
        new Companion(null);
        identity((long) Float.floatToRawIntBits(Float.NaN) << 32 | (long) Float.floatToRawIntBits(Float.NaN) & 4294967295L);
    }

    public static long identity(long value) {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
