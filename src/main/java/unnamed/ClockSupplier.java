package unnamed;

import java.util.List;

/**
 * Singleton. Each call returns DefaultValues' value cast to int.
 */
public final class ClockSupplier implements ValueProvider {
    public static final ClockSupplier INSTANCE = new ClockSupplier();

    private ClockSupplier() {}

    @Override
    public final Object provide() {
        List entries = ProviderRegistry.ENTRIES;
        return (int)DefaultValues.getValue();
    }
}
