/*
 * Stateless singleton ValueProvider; each get() call returns the result of oh7.d(), and nothing is
 * cached here.
 */
package unnamed;

import java.util.List;

public final class DefaultListProvider2 implements ValueProvider {
    public static final DefaultListProvider2 INSTANCE = new DefaultListProvider2();

    private DefaultListProvider2() {
    }

    @Override
    public final Object get() {
        List keys = ConfigKeys.KEYS;
        return oh7.d();
    }
}
