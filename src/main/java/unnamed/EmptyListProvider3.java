package unnamed;

import java.util.List;

public final class EmptyListProvider3 implements ContentProvider {

    public static final EmptyListProvider3 INSTANCE = new EmptyListProvider3();

    private EmptyListProvider3() {
    }

    @Override
    public final Object provide() {
        // The shared list is read but not used here.
        List shared = ListRegistry.list;
        // The read above still forces ListRegistry class initialization before the list is
        // returned.
        return DefaultValues.emptyList();
    }
}
