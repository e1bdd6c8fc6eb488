package unnamed;

public final class ProgressionMath {
    private static final int wrapDifference(int i, int i2, int i3) {
        return floorMod(floorMod(i, i3) - floorMod(i2, i3), i3);
    }

    // Last value reached from i towards i2 with step i3 that does not pass i2.
    public static final int lastElement(int i, int i2, int i3) {
        if (i3 > 0) {
            if (i < i2) {
                i2 -= wrapDifference(i2, i, i3);
            }
        } else if (i3 < 0) {
            if (i > i2) {
                i2 += wrapDifference(i, i2, -i3);
            }
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
        return i2;
    }

    private static final int floorMod(int i, int i2) {
        int i3 = i % i2;
        return i3 >= 0 ? i3 : i3 + i2;
    }
}
