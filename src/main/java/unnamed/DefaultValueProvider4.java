/*
 * Stateless singleton ValueProvider; each get() call returns the result of aj7.g(), and nothing is
 * cached here.
 */
package unnamed;

import java.util.List;

public final class DefaultValueProvider4 implements ValueProvider {
    public static final DefaultValueProvider4 INSTANCE = new DefaultValueProvider4();

    private DefaultValueProvider4() {
    }

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        return aj7.g();
    }
}
