/*
 * Declares one Continuation-taking run operation: it takes a Transformer, two values of T and a
 * callback on T, and completes with an AnimationResult of T and V.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.AnimationResult;

public interface AnimationRunner<T, V extends AnimationVector> {
    Object run(Transformer animationResult, T enumFunction, T updateContentType, Function1<? super T, Unit> animateFloatOrNull, Continuation<? super AnimationResult<T, V>> completionHandler1);
}
