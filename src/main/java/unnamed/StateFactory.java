/*
 * Hands out androidx MutableLongObjectMap instances for state keyed by long; each call returns a
 * new empty map.
 */
package unnamed;

public final class StateFactory {
    static {
        new androidx.collection.MutableLongObjectMap<>(0);
    }

    public static final <V> androidx.collection.MutableLongObjectMap<V> createDefaultState() {
        return new androidx.collection.MutableLongObjectMap<>();
    }
}
