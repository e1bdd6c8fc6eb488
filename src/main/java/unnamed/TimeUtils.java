/*
 * Gives an animation spec's total run time, duration plus delay, in nanoseconds.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public final class TimeUtils {
    public static long elapsedMicros(final VectorizedDurationBasedAnimationSpec animation, final AnimationVector from, final AnimationVector to, final AnimationVector initialVelocity) {
        // Milliseconds times 1,000,000: 300 ms plus a 50 ms delay gives 350,000,000.
        return (animation.getDurationMillis() + animation.getDelayMillis()) * 1000000L;
    }
}
