/*
 * Singleton ValueProvider whose get calls zf7.e() on each request, casts the result to int and
 * returns it boxed as an Integer.
 */
package unnamed;

import java.util.List;

public final class MemoryRateProvider implements ValueProvider {
    public static final MemoryRateProvider INSTANCE = new MemoryRateProvider();

    private MemoryRateProvider() {
    }

    @Override
    public final Object get() {
        List list = ConfigKeys.KEYS;
        return (int) zf7.e();
    }
}
