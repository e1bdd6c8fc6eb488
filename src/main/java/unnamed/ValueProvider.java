/*
 * Supplies a value through get; getCurrentValue defaults to get.
 */
package unnamed;

public interface ValueProvider<T> {
    T get();

    default T getCurrentValue() {
        return get();
    }
}
