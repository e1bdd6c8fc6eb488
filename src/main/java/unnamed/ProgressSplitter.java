package unnamed;

public final class ProgressSplitter {
    /** Splits progress into two halves: the first falls from 1 to 0, then the second rises from 0 to 1. */
    public static void splitProgress(float progress, float[] out) {
        // Out must hold at least two elements. Both outputs are 0 at 0.5. For example 0.25 gives
        // {0.5, 0} and 0.75 gives {0, 0.5}.
        if (progress <= 0.5f) {
            out[0] = (1 - progress * 2);
            out[1] = 0;
        } else {
            out[0] = 0;
            out[1] = (progress * 2 - 1);
        }
    }
}
