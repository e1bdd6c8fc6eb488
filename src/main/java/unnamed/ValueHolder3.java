package unnamed;

/**
 * Adds a getValue accessor to TypedFlow for the element type T.
 */
public interface ValueHolder3<T> extends TypedFlow<T> {
    T getValue();
}
