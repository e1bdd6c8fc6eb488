/*
 * Singleton ValueProvider whose get() returns uh7.b(); the private constructor leaves INSTANCE as
 * the only instance.
 */
package unnamed;

import java.util.List;

public final class EmptyContentProvider implements ValueProvider {
    public static final EmptyContentProvider INSTANCE = new EmptyContentProvider();

    private EmptyContentProvider() {
    }

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        return uh7.b();
    }
}
