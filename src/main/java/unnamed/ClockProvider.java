package unnamed;

import java.util.List;

public final class ClockProvider implements vp6 {
    public static final ClockProvider INSTANCE = new ClockProvider();

    private ClockProvider() {
    }

    @Override
    public final Object c() {
        List list = fq6.a;
        return aj7.d();
    }
}
