package unnamed;

import java.util.List;

/**
 * INSTANCE is the only instance. provide() always returns the result of ListFactory.create().
 */
public final class EmptyProvider5 implements ContentProvider {

    public static final EmptyProvider5 INSTANCE = new EmptyProvider5();

    private EmptyProvider5() {
    }

    @Override public final Object provide() {
        // read only for its side effect of loading ConfigKeys
        List keys = ConfigKeys.emptyList;
        return ListFactory.create();
    }
}
