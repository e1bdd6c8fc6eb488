/*
 * Picks one of four integer offsets from three ints and a flag, through small helpers that each
 * invert the flag. coerceOffsetDefault sets the flag to true when bit 8 of its mask is set.
 */
package unnamed;

public final class IntOffsetsKt {
    public static int coerceOffsetDefault(int offsetConfig, int offsetRaw, int nowConvertDp, boolean customThumbImageUrl, int i, Object obj) {
        if ((i & 8) != 0) {
            customThumbImageUrl = true;
        }
        return coerceOffset(offsetConfig, offsetRaw, nowConvertDp, customThumbImageUrl);
    }

    public static final int coerceOffset(int maxTranslateY, int showBottomCard, int endIndex, boolean indexToItem) {
        // Tracing 10, 4, 20: with the flag true the second test holds (20 - 4 = 16 > 10) and the
        // result is 10; with it false the test holds as 4 <= 10 and the result is 10 - 4 = 6. Once
        // the second argument reaches the third, the result is 0 or the third minus the second.
        return showBottomCard >= endIndex ? clampOffsetLow(showBottomCard, endIndex, indexToItem) : isBeyondStart(maxTranslateY, showBottomCard, endIndex, indexToItem) ? offsetSpan(maxTranslateY, showBottomCard, indexToItem) : isWithinRange(maxTranslateY, showBottomCard, endIndex, indexToItem) ? flippedOffset(maxTranslateY, showBottomCard, indexToItem) : reverseOffset(showBottomCard, endIndex, indexToItem);
    }

    private static final int flippedOffset(int c1, int c2, boolean b) {
        return offsetSpan(c1, c2, !b);
    }

    private static final int reverseOffset(int c, int c1, boolean b) {
        return clampOffsetLow(c, c1, !b);
    }

    private static final int clampOffsetLow(int c, int c1, boolean b) {
        return b ? 0 : c1 - c;
    }

    private static final boolean isBeyondStart(int c, int c1, int c2, boolean b) {
        return isWithinRange(c, c1, c2, !b);
    }

    private static final boolean isWithinRange(int c, int c1, int c2, boolean b) {
        return b ? c1 <= c : c2 - c1 > c;
    }

    private static final int offsetSpan(int c, int c1, boolean b) {
        return !b ? c - c1 : c;
    }
}
