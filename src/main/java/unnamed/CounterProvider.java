/*
 * A singleton ValueProvider whose get returns DefaultValues.getMinVersion() cast to int and boxed.
 */
package unnamed;

import java.util.List;

public final class CounterProvider implements ValueProvider {

    public static final CounterProvider INSTANCE = new CounterProvider();

    private CounterProvider() {
    }

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        return (int) DefaultValues.getMinVersion();
    }
}
