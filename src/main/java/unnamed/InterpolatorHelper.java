package unnamed;

public final class InterpolatorHelper {
    static {
        // Touches the companion so it is initialized together with this class.
        OffsetCalculator.Companion companion = OffsetCalculator.COMPANION;
    }

    /**
     * The calculator argument is ignored. Clamping always goes through the shared companion.
     */
    public static float interpolate(OffsetCalculator calculator, float start, float stop, float amount) {
        return OffsetCalculator.COMPANION.clampOffset(start, stop, amount);
    }
}
