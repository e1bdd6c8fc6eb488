/*
 * Treats a long as a packed pair of float radii, with x in the high 32 bits and y in the low 32.
 * Static helpers give equality, hashing, the zero value and a readable form.
 */
package unnamed;

import androidx.compose.ui.geometry.GeometryUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CornerRadius {
    public static final Companion Companion = new Companion(null);
    public static final long Zero = packed(0L);
    
    public static final boolean isEqualTo(long b, long jabcdef) {
        return b == jabcdef;
    }
    
    public static int hashOf(long c) {
        // Folds the two halves together with XOR, the same mixing that Long.hashCode uses.
        return (int) (c ^ (c >>> 32));
    }
    
    public static final long getZero() {
        return Zero;
    }

    public static long packed(long l) {
        return l;
    }
    
public static String describe(long c) {
    long bits1 = c >> 32;
    float x = Float.intBitsToFloat((int) bits1);
    long bits2 = c & 0xFFFFFFFFL;
    float y = Float.intBitsToFloat((int) bits2);
    // Float == decides the form: x 4.0 and y 4.0 print "CornerRadius.circular(4.0)", while 2.0 and
    // 3.0 print "CornerRadius.elliptical(2.0, 3.0)". NaN never equals itself, so it always takes
    // the elliptical form.
    return x == y ? 
        "CornerRadius.circular(" + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat((int) bits1), 1) + ")" : 
        "CornerRadius.elliptical(" + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat((int) bits1), 1) + ", " + GeometryUtilsKt.toStringAsFixed(Float.intBitsToFloat((int) bits2), 1) + ")";
    }
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultconstructormarker) {
            this();
        }

        public final long getZero() {
            return CornerRadius.getZero();
        }

        private Companion() {
        }
    }
}
