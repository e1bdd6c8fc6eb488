package unnamed;

/**
 * A size packed into a long, as Compose's Size holds it: the width's float bits in the high 32
 * bits and the height's in the low 32.
 */
public final class Vector3Type {
    public static final Companion Companion = new Companion();

    private Vector3Type() {
    }

    public static long of(long packed) {
        return packed;
    }

    public static long from(long packed) {
        return packed;
    }

    public static long create(long packed) {
        return packed;
    }

    /** The smaller of |width| and |height|. */
    public static float minDimension(long packed) {
        float width = Float.intBitsToFloat((int) (packed >> 32));
        float height = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        return Math.min(Math.abs(width), Math.abs(height));
    }

    public static final class Companion {
        private Companion() {
        }

        /** Width 0 and height 0. */
        public long getZero() {
            return 0L;
        }
    }
}
