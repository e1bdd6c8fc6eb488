/*
 * Singleton ValueProvider; each get call returns the result of ListFactory.create.
 */
package unnamed;

import java.util.List;

public final class DefaultProvider2 implements ValueProvider {
    public static final DefaultProvider2 INSTANCE;

    static {
        DefaultProvider2 empty = new DefaultProvider2();
        INSTANCE = empty;
    }

    /**
     * The constructor is private, so INSTANCE is the one object of this class.
     */
    private DefaultProvider2() {
    }

    @Override
    public final Object get() {
        List values = ConfigKeys.KEYS;
        return ListFactory.create();
    }
}
