package unnamed;

import java.util.List;

public final class CounterProvider implements ContentProvider {

    public static final CounterProvider INSTANCE = new CounterProvider();

    private CounterProvider() {
    }

    @Override
    public final Object getCount() {
        List keys = ConfigKeys.KEYS;
        // Narrows the minimum version to int and returns it boxed as an Integer.
        return (int) DefaultValues.getMinVersion();
    }
}
