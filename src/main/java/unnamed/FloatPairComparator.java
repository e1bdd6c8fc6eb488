/*
 * Compares two longs that each pack a float in the high 32 bits and two flags in bits 0 and 1. A
 * value with bit 0 set orders first. When bit 0 matches and either float is negative, the sign of
 * the float difference decides. Otherwise, a set bit 1 orders first, and only matching bit-1 flags
 * fall back to the difference.
 */
package unnamed;

public final class FloatPairComparator {
    public static final int compareFloats(long first, long second) {
        boolean hasFirstFlag = hasFirstFlag(first);
        boolean hasFirstFlag2 = hasFirstFlag(second);
        if (hasFirstFlag != hasFirstFlag2) {
            return hasFirstFlag ? -1 : 1;
        }
        int signum = (int) Math.signum(toFloat(first) - toFloat(second));
        if (Math.min(toFloat(first), toFloat(second)) < 0.0f) {
            return signum;
        }
        if (hasSecondFlag(first) != hasSecondFlag(second)) {
            return hasSecondFlag(first) ? -1 : 1;
        }
        return signum;
    }

    public static long identity(long packed) {
        return packed;
    }

    public static final float toFloat(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static final boolean hasSecondFlag(long packed) {
        return (2 & packed) != 0;
    }

    public static final boolean hasFirstFlag(long packed) {
        return (packed & 1) != 0;
    }
}
