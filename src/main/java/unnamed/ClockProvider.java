/*
 * Singleton ValueProvider whose get returns the result of aj7.d(), fetched anew on each call.
 */
package unnamed;

import java.util.List;

public final class ClockProvider implements ValueProvider {
    public static final ClockProvider INSTANCE = new ClockProvider();

    private ClockProvider() {
    }

    @Override
    public final Object get() {
        List list = ConfigKeys.KEYS;
        return aj7.d();
    }
}
