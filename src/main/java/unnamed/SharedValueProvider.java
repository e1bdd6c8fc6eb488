/*
 * Singleton value provider whose get returns SharedValueSource.current() on each call; the
 * constructor is private, so INSTANCE is the only instance.
 */
package unnamed;

import java.util.List;

public final class SharedValueProvider implements ValueProvider {
    public static final SharedValueProvider INSTANCE = new SharedValueProvider();

    private SharedValueProvider() {
    }

    @Override
    public final Object get() {
        List configuration = ConfigKeys.KEYS;
        return SharedValueSource.current();
    }
}
