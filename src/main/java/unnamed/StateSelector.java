/*
 * A value source that can turn itself into a vectorized duration-based animation spec, given a
 * converter between T and the vector type V.
 */
package unnamed;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public interface StateSelector<T> extends ValueSource<T> {
    public abstract <V extends AnimationVector> VectorizedDurationBasedAnimationSpec<V> map(TwoWayConverter<T, V> twoWayConverter);
}
