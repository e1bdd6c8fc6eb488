package unnamed;

/**
 * Returns a Provider2 whose type is tied to the requested class.
 */
public interface ServiceLocator {

    <T> Provider2<T> resolve(Class<T> cls);
}
