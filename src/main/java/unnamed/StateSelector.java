package unnamed;

import androidx.compose.animation.core.TwoWayConverter;

public interface StateSelector<T> extends ValueSource<T> {
    public abstract <V extends FloatVector> Animation2<V> map(TwoWayConverter<T, V> twoWayConverter);
}
