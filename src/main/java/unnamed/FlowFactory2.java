package unnamed;

import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.AnimationVector;

/**
 * Creates a FloatVectorFlow backed by the wrapped source, whatever the converter.
 */
public final class FlowFactory2<T> implements FlowFactory<T> {
    public final FloatFlowSource scope;

    public FlowFactory2(FloatFlowSource scope) { this.scope = scope; }

    @Override
    public <V extends AnimationVector> VectorFlow<V> createFlow(TwoWayConverter<T, V> vmap) {
        return new FloatVectorFlow<>(scope);
    }
}
