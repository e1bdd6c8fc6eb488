package unnamed;

import java.util.List;

public final class DefaultProvider implements ContentProvider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    private DefaultProvider() {
    }

    @Override
    public final Object provide() {
        List keys = ConfigKeys.KEYS;
        return AnalyticsGateHolder.isEnabled();
    }
}
