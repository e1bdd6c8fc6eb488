/*
 * TwoWayConverter built from a pair of functions, one mapping a value to an animation vector and
 * one mapping it back. The getters return them as given.
 */
package unnamed;

import androidx.compose.animation.core.TwoWayConverter;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.AnimationVector;

public final class TwoWayConverterImpl<T, V extends AnimationVector> implements TwoWayConverter<T, V> {
    public final Function1<T, V> convertToVector;
    public final Function1<V, T> convertFromVector;

    public TwoWayConverterImpl(Function1<? super T, ? extends V> convertToVector, Function1<? super V, ? extends T> convertFromVector) {
        // The double cast only narrows the wildcard types, unchecked; the same function objects
        // are stored.
        this.convertToVector = (Function1<T, V>) (Function1) convertToVector;
        this.convertFromVector = (Function1<V, T>) (Function1) convertFromVector;
    }

    @Override
    public Function1<T, V> getConvertToVector() {
        return this.convertToVector;
    }

    @Override 
    public Function1<V, T> getConvertFromVector() {
        return this.convertFromVector;
    }
}
