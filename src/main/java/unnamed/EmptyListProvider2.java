/*
 * Singleton provider whose value is the paused flag from GatedFeatureAccess, read fresh on each
 * get.
 */
package unnamed;

import java.util.List;

public final class EmptyListProvider2 implements ValueProvider {
    public static final EmptyListProvider2 INSTANCE = new EmptyListProvider2();

    private EmptyListProvider2() {
    }

    @Override
    public final Object get() {
        List flags = ConfigKeys.KEYS;
        return GatedFeatureAccess.isPaused();
    }
}
