/*
 * Stateless singleton ValueProvider whose get returns the result of DefaultValues.defaults() on
 * each call.
 */
package unnamed;

import java.util.List;

public final class EmptyProvider implements ValueProvider {
    public static final EmptyProvider INSTANCE = new EmptyProvider();

    private EmptyProvider() {
    }

    @Override
    public final Object get() {
        List list = ConfigKeys.KEYS;
        return DefaultValues.defaults();
    }
}
