package unnamed;

public final class UnsetOffset {
    // Both 32-bit halves of the packed value hold Integer.MIN_VALUE.
    public static final long UNSET = wy1.c(Integer.MIN_VALUE & 0xffffffffL | (long) Integer.MIN_VALUE << 32);

    public static final long getUnset() {
        return UNSET;
    }

    /**
     * Any value other than the packed double-MIN_VALUE sentinel counts as specified.
     */
    public static final boolean isSpecified(long value) {
        return !wy1.e(value, UNSET);
    }
}
