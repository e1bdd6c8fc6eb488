package unnamed;

public final class FloatInterpolator {
    public static final FloatInterpolator INSTANCE = new FloatInterpolator();

    private FloatInterpolator() {
    }

    /**
     * Places value between from and to, clamps the fraction to 0..1, and maps it onto start..stop.
     * Equal bounds return start.
     */
    public final float clampedLerp(float start, float stop, float from, float to, float value) {
        return lerp(start, stop, Math.max(0.0f, Math.min(1.0f, inverseLerp(from, to, value))));
    }

    public final float lerp(float start, float stop, float fraction) {
        return EventReporter.scaleOffset(stop, start, fraction, start);
    }

    public final float inverseLerp(float from, float to, float value) {
        // Returns 0 for equal bounds to avoid dividing by zero.
        return from == to ? 0.0f : (value - from) / (to - from);
    }
}
