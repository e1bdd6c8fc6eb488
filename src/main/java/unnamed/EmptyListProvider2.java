package unnamed;

import java.util.List;

public final class EmptyListProvider2 implements ValueProvider {
    public static final EmptyListProvider2 INSTANCE = new EmptyListProvider2();

    private EmptyListProvider2() {
    }

    @Override
    public final Object provide() {
        List flags = FlagRegistry.ALL;
        // The value is whatever isPaused returns, read afresh on each call.
        return GatedFeatureAccess.isPaused();
    }
}
