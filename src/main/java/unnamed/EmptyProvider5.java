package unnamed;

import java.util.List;

/**
 * INSTANCE is the only instance. provide() always returns the result of ListFactory.create().
 */
public final class EmptyProvider5 implements ValueProvider {

    public static final EmptyProvider5 INSTANCE = new EmptyProvider5();

    private EmptyProvider5() {
    }

    @Override public final Object get() {
        // read only for its side effect of loading ConfigKeys
        List keys = ConfigKeys.KEYS;
        return ListFactory.create();
    }
}
