package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * An animated float between 0 and 1 (the pull-to-refresh indicator's state): suspend calls that animate it to
 * either end or snap it to a value, and its current value.
 */
public interface FloatAnimation {
    /** Animates the value to 1; suspends until done. */
    Object animateToOne(Continuation<? super Unit> continuation);

    /** Animates the value to 0; suspends until done. */
    Object animateToZero(Continuation<? super Unit> continuation);

    float getValue();

    boolean isRunning();

    /** Sets the value at once, without animation. */
    Object snapTo(float value, Continuation<? super Unit> continuation);
}
