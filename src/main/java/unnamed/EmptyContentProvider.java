package unnamed;

import java.util.List;

public final class EmptyContentProvider implements vp6 {
    /**
     * Stateless singleton; use INSTANCE since the constructor is private.
     */
    public static final EmptyContentProvider INSTANCE = new EmptyContentProvider();

    private EmptyContentProvider() {
    }

    @Override
    public final Object c() {
        List keys = ConfigKeys.KEYS;
        return uh7.b();
    }
}
