/*
 * Holds shared easing curves built once in the static initializer. ENTER and EXIT are cubic
 * Béziers, STEPS is an EventReporter(2) returned as an Easing, and transform passes a fraction
 * through unchanged.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

public final class EasingTokens {
    public static final CubicBezierEasing ENTER;
    public static final CubicBezierEasing EXIT;
    public static final EventReporter STEPS;

    /**
     * Returns the fraction as is; for example, 0.25 gives 0.25.
     */
    public static float transform(float fraction) {
        return identity(fraction);
    }

    private static final float identity(float fraction) {
        return fraction;
    }

    public static final Easing getEnterEasing() {
        return ENTER;
    }

    public static final Easing getExitEasing() {
        return EXIT;
    }

    public static final Easing getStepEasing() {
        return STEPS;
    }

    static {
        ENTER = new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
        new CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
        EXIT = new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
        STEPS = new EventReporter(2);
    }
}
