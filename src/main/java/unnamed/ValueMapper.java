/*
 * Maps a TwoWayConverter for T into a vectorized animation spec over that converter's vector type.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;

public interface ValueMapper<T> {
    <V extends AnimationVector> VectorizedAnimationSpec<V> map(TwoWayConverter<T, V> converter);
}
