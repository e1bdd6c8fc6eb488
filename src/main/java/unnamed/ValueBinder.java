/*
 * Extends Compose's VectorizedAnimationSpec under another name without adding members.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedAnimationSpec;

public interface ValueBinder<V extends AnimationVector> extends VectorizedAnimationSpec<V> {
}
