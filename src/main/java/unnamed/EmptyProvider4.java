/*
 * Single shared ValueProvider, reachable only through INSTANCE because the constructor is private,
 * whose get returns whatever DefaultValues.create produces on each call.
 */
package unnamed;

import java.util.List;

public final class EmptyProvider4 implements ValueProvider {
    public static final EmptyProvider4 INSTANCE = new EmptyProvider4();

    private EmptyProvider4() {
    }

    @Override // unnamed.ValueProvider
    public final Object get() {
        List interestTab = ConfigKeys.KEYS;
        return DefaultValues.create();
    }
}
