package unnamed;

public final class EasingTokens {
    public static final BezierEasing ENTER;
    public static final BezierEasing EXIT;
    public static final EventReporter STEPS;

    /**
     * Returns the fraction unchanged, e.g. 0.3 stays 0.3.
     */
    public static float transform(float fraction) {
        return identity(fraction);
    }

    private static final float identity(float fraction) {
        return fraction;
    }

    public static final EasingCurve getEnterEasing() {
        return ENTER;
    }

    public static final EasingCurve getExitEasing() {
        return EXIT;
    }

    public static final EasingCurve getStepEasing() {
        return STEPS;
    }

    static {
        // Arguments are control points x1, y1, x2, y2; the curve always runs from (0,0) to (1,1).
        ENTER = new BezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
        new BezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
        EXIT = new BezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
        STEPS = new EventReporter(2);
    }
}
