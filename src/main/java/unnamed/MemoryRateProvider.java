package unnamed;

import java.util.List;

/**
 * Stateless singleton; c() yields zf7.e() narrowed to int and boxed.
 */
public final class MemoryRateProvider implements vp6 {
    public static final MemoryRateProvider INSTANCE = new MemoryRateProvider();

    private MemoryRateProvider() {
    }

    @Override
    public final Object c() {
        List list = fq6.a;
        return (int) zf7.e();
    }
}
