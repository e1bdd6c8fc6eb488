/*
 * Stateless singleton ValueProvider whose get returns DefaultValues.emptyList() on each call.
 */
package unnamed;

import java.util.List;

public final class EmptyListProvider implements ValueProvider {

    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    private EmptyListProvider() {
    }

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        return DefaultValues.emptyList();
    }
}
