/*
 * Singleton provider whose get reads ConfigKeys' current value, casts it to int and returns it
 * boxed.
 */
package unnamed;

import java.util.List;

public final class ConfigIntProvider implements ValueProvider {
    public static final ConfigIntProvider INSTANCE = new ConfigIntProvider();

    private ConfigIntProvider() {
    }

    @Override
    public final Object get() {
        List entries = ConfigKeys.KEYS;
        return (int) ConfigKeys.currentValue();
    }
}
