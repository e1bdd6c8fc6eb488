/*
 * Singleton value provider whose get returns DefaultValues.currentValue() cast to int and boxed as
 * an Integer.
 */
package unnamed;

import java.util.List;

public final class ComputedIntProvider implements ValueProvider {
    public static final ComputedIntProvider INSTANCE = new ComputedIntProvider();

    private ComputedIntProvider() {
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        List registered = ConfigKeys.KEYS;
        return (int) DefaultValues.currentValue();
    }
}
