package unnamed;

public final class FloatPacker {

    // The first float goes into the high 32 bits, the second into the low 32 bits.
    public static final long packFloats(float high, float low) {
        long jHighVal = Float.floatToRawIntBits(high);
        // The mask stops sign extension of a negative low value from overwriting the high half.
        // For example, 1f and 2f give 0x3F80000040000000.
        return Float.floatToRawIntBits(low) & 0xFFFFFFFFL | (jHighVal << 32);
    }
}
