package unnamed;

/**
 * Helpers for two 32-bit components packed into one long, the first component in the high bits.
 */
public final class PackedVectorUtils {

    /**
     * Packs two ints, the first into the high 32 bits and the second into the low 32 bits.
     */
    public static final long packInts(int v1, int v2) {
        // The mask stops a negative v2 from filling the high half with sign bits. For example,
        // packInts(1, -1) gives 0x00000001FFFFFFFF.
        return v2 & 0xffffffffL | (long) v1 << 32;
    }

    /**
     * Halves both int components of a packed vector.
     */
    public static final long halvePacked(long packed) {
        // Arithmetic shifts make halving round toward negative infinity, so -3 becomes -2 and 3
        // becomes 1.
        return packed << 32 >> 33 & 0xffffffffL | packed >> 33 << 32;
    }

    /**
     * Rounds both float components of a packed vector to ints.
     */
    public static final long roundPacked(long packed) {
        // Math.round rounds half up, so -2.5 becomes -2 and NaN becomes 0.
        int int1 = Math.round(Float.intBitsToFloat((int) (packed >> 32)));
        return Math.round(Float.intBitsToFloat((int) (packed & 0xffffffffL))) & 0xffffffffL
                | (long) int1 << 32;
    }

    /**
     * Converts both int components of a packed vector to floats and packs their raw bits.
     */
    public static final long toRawBitsPacked(long packed) {
        // Each int is widened to float first, so values beyond 2^24 in magnitude lose precision.
        long bits1 = Float.floatToRawIntBits((int) (packed >> 32));
        return Float.floatToRawIntBits((int) (packed & 0xffffffffL)) & 0xffffffffL | bits1 << 32;
    }
}
