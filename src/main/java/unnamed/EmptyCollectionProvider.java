/*
 * Stateless singleton ValueProvider whose get returns whatever DefaultValues.emptyCollection()
 * yields on each call.
 */
package unnamed;

import java.util.List;

public final class EmptyCollectionProvider implements ValueProvider {

    public static final EmptyCollectionProvider INSTANCE = new EmptyCollectionProvider();

    private EmptyCollectionProvider() {
    }

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        return DefaultValues.emptyCollection();
    }
}
