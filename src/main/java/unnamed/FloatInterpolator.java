package unnamed;

public final class FloatInterpolator {
    public static final FloatInterpolator INSTANCE = new FloatInterpolator();

    private FloatInterpolator() {
    }

    /**
     * Places f5 between f3 and f4, clamps the fraction to 0..1, and maps it onto f..f2. Equal
     * bounds return f.
     */
    public final float clampedLerp(float f, float f2, float f3, float f4, float f5) {
        return lerp(f, f2, Math.max(0.0f, Math.min(1.0f, inverseLerp(f3, f4, f5))));
    }

    public final float lerp(float f, float f2, float f3) {
        return EventReporter.scaleOffset(f2, f, f3, f);
    }

    public final float inverseLerp(float f, float f2, float f3) {
        // Returns 0 for equal bounds to avoid dividing by zero.
        return f == f2 ? 0.0f : (f3 - f) / (f2 - f);
    }
}
