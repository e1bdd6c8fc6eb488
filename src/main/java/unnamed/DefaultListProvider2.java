package unnamed;

import java.util.List;

/**
 * Singleton. c() returns a fresh oh7.d() result on each call.
 */
public final class DefaultListProvider2 implements vp6 {
    public static final DefaultListProvider2 INSTANCE = new DefaultListProvider2();

    private DefaultListProvider2() {
    }

    @Override
    public final Object c() {
        List keys = fq6.a;
        return oh7.d();
    }
}
