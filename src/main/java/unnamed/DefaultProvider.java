/*
 * Singleton provider whose get() reports AnalyticsGateHolder.isEnabled() afresh on every call,
 * with no caching.
 */
package unnamed;

import java.util.List;

public final class DefaultProvider implements ValueProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    private DefaultProvider() {
    }

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        return AnalyticsGateHolder.isEnabled();
    }
}
