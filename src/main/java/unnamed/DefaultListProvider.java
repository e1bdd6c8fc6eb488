package unnamed;

import java.util.List;

public final class DefaultListProvider implements ValueProvider {

    public static final DefaultListProvider INSTANCE = new DefaultListProvider();

    private DefaultListProvider() {
    }

    @Override
    public final Object get() {
        // The shared list is read but not used here.
        List shared = ConfigKeys.KEYS;
        // The read above still forces ListRegistry class initialization before the list is
        // returned.
        return DefaultValues.defaultList();
    }
}
