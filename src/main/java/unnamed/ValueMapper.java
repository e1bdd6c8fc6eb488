package unnamed;

/**
 * Builds an animation spec over vector type V from a converter for T.
 */
public interface ValueMapper<T> {
    <V extends FloatVector> VectorAnimationSpec<V> map(wh5<T, V> converter);
}
