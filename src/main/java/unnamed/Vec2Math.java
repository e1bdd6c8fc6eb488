/*
 * Multiplies two float pairs, each packed as raw bits into the high and low 32 bits of a long,
 * side by side, and packs the products the same way. Example: (2, 3) times (4, 0.5) gives (8,
 * 1.5).
 */
package unnamed;

public final class Vec2Math {
    public static final long multiplyPacked(long first, long second) {
        long xBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (first >> 32)) * Float.intBitsToFloat((int) (second >> 32)));
        float fIntBitsToFloat = Float.intBitsToFloat((int) (first & 4294967295L));
        // The mask stops the low product's sign bit from spreading into the high half when it is
        // widened to long.
        return (xBits << 32) | (((Float.floatToRawIntBits(Float.intBitsToFloat((int) (second & 4294967295L)) * fIntBitsToFloat)) & 4294967295L));
    }

    public static final long multiplyPackedReversed(long first, long second) {
        return multiplyPacked(second, first);
    }
}
