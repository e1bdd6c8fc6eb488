/*
 * Singleton provider whose value is the active flag from FeatureGate, read fresh on each get.
 */
package unnamed;

import java.util.List;

public final class EmptySetProvider implements ValueProvider {
    public static final EmptySetProvider INSTANCE = new EmptySetProvider();

    private EmptySetProvider() {
    }

    @Override
    public final Object get() {
        List flags = ConfigKeys.KEYS;
        return FeatureGate.isActive();
    }
}
