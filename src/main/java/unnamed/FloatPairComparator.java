package unnamed;

public final class FloatPairComparator {
    /**
     * Reads a float from the high 32 bits and flags from bits 0 and 1. Values with bit 0 set sort
     * first. When either float is negative, float order decides. Otherwise bit 1 set sorts first,
     * then float order. A NaN difference compares as 0.
     */
    public static final int compareFloats(long j, long j2) {
        boolean hasFirstFlag = hasFirstFlag(j);
        boolean hasFirstFlag2 = hasFirstFlag(j2);
        if (hasFirstFlag != hasFirstFlag2) {
            return hasFirstFlag ? -1 : 1;
        }
        int signum = (int) Math.signum(toFloat(j) - toFloat(j2));
        if (Math.min(toFloat(j), toFloat(j2)) < 0.0f) {
            return signum;
        }
        if (hasSecondFlag(j) != hasSecondFlag(j2)) {
            return hasSecondFlag(j) ? -1 : 1;
        }
        return signum;
    }

    public static long identity(long j) {
        return j;
    }

    public static final float toFloat(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final boolean hasSecondFlag(long j) {
        return (2 & j) != 0;
    }

    public static final boolean hasFirstFlag(long j) {
        return (j & 1) != 0;
    }
}
