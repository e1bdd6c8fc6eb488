/*
 * Packs a density and a font scale into one long, with density's float bits in the high 32 bits
 * and font scale's in the low 32; getDensity and getFontScale unpack them. Unspecified holds two
 * NaNs. isEqual compares raw bits, so two Unspecified values compare equal even though NaN != NaN
 * as floats.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.compose.ui.unit.Density;

/**
 * A value class to hold density and fontScale.
 */
public final class InlineDensity {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final long Unspecified = create(Float.NaN, Float.NaN);

    public static final class Companion {
        private Companion() {
        }

        public final long getUnspecified() {
            return InlineDensity.getUnspecified();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static long create(float density, float fontScale) {
        // Density in the high 32 bits, font scale in the low 32 bits
        return wrap((((long) Float.floatToRawIntBits(density)) << 32) | (((long) Float.floatToRawIntBits(fontScale)) & 4294967295L));
    }

    public static final boolean isEqual(long first, long second) {
        return first == second;
    }

    private static long wrap(long value) {
        return value;
    }

    public static final float getDensity(long j) {
        // Shifting down and then narrowing to int keeps exactly density's 32 bits.
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getFontScale(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static String toString(long j) {
        return "InlineDensity(density=" + getDensity(j) + ", fontScale=" + getFontScale(j) + ')';
    }

    public static long ofDensity(Density density) {
        return create(density.getDensity(), density.getFontScale());
    }

    public static final long getUnspecified() {
        return Unspecified;
    }
}
