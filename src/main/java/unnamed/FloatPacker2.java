/*
 * Packs x's raw float bits into the high 32 bits and y's into the low 32 bits, as a Velocity.
 */
package unnamed;

public final class FloatPacker2 {
    public static final long packFloats(float x, float y) {
        long upper = ((long) Float.floatToRawIntBits(x) << 32) & 0xFFFFFFFF00000000L;
        long lower = (long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
        return Velocity.fromRaw(upper | lower);
    }
}
