/*
 * Singleton ValueProvider whose get() casts DefaultValues.getValue() to int and returns it boxed.
 */
package unnamed;

import java.util.List;

public final class ClockSupplier implements ValueProvider {
    public static final ClockSupplier INSTANCE = new ClockSupplier();

    private ClockSupplier() {}

    @Override
    public final Object get() {
        List entries = ConfigKeys.KEYS;
        return (int)DefaultValues.getValue();
    }
}
