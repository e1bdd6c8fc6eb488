package unnamed;

import java.util.List;

public final class EmptyListProvider3 implements ValueProvider {

    public static final EmptyListProvider3 INSTANCE = new EmptyListProvider3();

    private EmptyListProvider3() {
    }

    @Override
    public final Object get() {
        // The shared list is read but not used here.
        List shared = ConfigKeys.KEYS;
        // The read above still forces ListRegistry class initialization before the list is
        // returned.
        return DefaultValues.emptyList();
    }
}
