package unnamed;

import java.util.List;

public final class EmptyListProvider implements ContentProvider {

    public static final EmptyListProvider INSTANCE = new EmptyListProvider();

    private EmptyListProvider() {
    }

    @Override
    public final Object provide() {
        List keys = ConfigKeys.KEYS;
        return DefaultValues.emptyList();
    }
}
