package unnamed;

import java.util.List;

public final class ComputedIntProvider implements ContentProvider {
    public static final ComputedIntProvider INSTANCE = new ComputedIntProvider();

    private ComputedIntProvider() {
    }

    /**
     * Reads the current value on every call; nothing is cached.
     */
    @Override // unnamed.ContentProvider
    public final Object getValue() {
        List registered = ValueRegistry.entries;
        return (int) DefaultValues.currentValue();
    }
}
