/*
 * Bridges an untyped animation runner call to a Float animation: invoke unboxes the target and
 * initial values from Number, and animateFloat starts AnimationRunners.runAnimation with a fresh
 * default state and the stored floatSpec.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import androidx.compose.animation.core.AnimationVector1D;

public final class FloatAnimationWrapper implements AnimationRunner {

    public final FlowFactory<Float> floatSpec;

    public FloatAnimationWrapper(FlowFactory<Float> floatSpec) {
        this.floatSpec = floatSpec;
    }

    /**
     * Both value arguments must be Number instances, or the casts throw ClassCastException.
     */
    @Override
    public Object invoke(Transformer playable, Object targetValue, Object initialValueVector, Function1 velocityVector, Continuation finiteAnimationSpec) {
        return animateFloat(playable, ((Number) targetValue).floatValue(), ((Number) initialValueVector).floatValue(), velocityVector, finiteAnimationSpec);
    }

    public Object animateFloat(Transformer playable, float targetValue, float initialValueVector , Function1<? super Float, Unit> velocityVector, Continuation<? super AnimationResult<Float, AnimationVector1D>> finiteAnimationSpec) {
        Object result = AnimationRunners.runAnimation(playable, targetValue, AnimationStates.createDefault(0.0F, initialValueVector, 0L, 0L, false, 28, null), floatSpec, velocityVector, finiteAnimationSpec);
        // The coroutine suspended marker is passed back untouched so the caller suspends; any
        // other result is cast to AnimationResult.
        return result == CoroutineUtils3.getCoroutineSuspended() ? result : (AnimationResult) result;
    }
}
