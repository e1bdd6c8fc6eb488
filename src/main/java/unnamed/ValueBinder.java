package unnamed;

/**
 * Adds no members and only narrows the vector type.
 */
public interface ValueBinder<V extends FloatVector> extends VectorAnimationSpec<V> {
}
