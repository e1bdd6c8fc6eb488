/*
 * Singleton ValueProvider, shared through INSTANCE because the constructor is private, whose get
 * answers with EmptyValues.empty().
 */
package unnamed;

import java.util.List;

public final class EmptyProvider2 implements ValueProvider {
    public static final EmptyProvider2 INSTANCE = new EmptyProvider2();

    private EmptyProvider2() {
    }

    @Override
    public final Object get() {
        List defaults = ConfigKeys.KEYS;
        return EmptyValues.empty();
    }
}
