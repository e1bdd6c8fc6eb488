/*
 * register returns the registry's own type T, so calls can be chained.
 */
package unnamed;

public interface SelfTypedRegistry<T extends SelfTypedRegistry<T>> {
    <U> T register(Class<U> entryClass, Listener<? super U> listener);
}
