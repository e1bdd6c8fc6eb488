package unnamed;

import com.google.firebase.inject.Provider;

/**
 * Returns a Provider whose type is tied to the requested class.
 */
public interface ServiceLocator {

    <T> Provider<T> resolve(Class<T> cls);
}
