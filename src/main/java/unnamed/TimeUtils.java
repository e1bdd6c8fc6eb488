package unnamed;

public final class TimeUtils {
    /**
     * Returns (duration + delay) × 1,000,000; 300 + 100 gives 400,000,000. The vector arguments
     * are unused.
     */
    public static long elapsedMicros(final Animation2 animation, final FloatVector from, final FloatVector to, final FloatVector initialVelocity) {
        return (animation.getDuration() + animation.getDelay()) * 1000000L;
    }
}
