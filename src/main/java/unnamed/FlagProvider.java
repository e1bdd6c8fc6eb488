/*
 * Singleton flag source whose observeFlag returns the flow of one shared FlagStore, which is
 * created in the static initializer together with the instance.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;

public final class FlagProvider implements FlagSource {

    public static final FlagProvider INSTANCE;

    public static final FlagStore delegate;

    private FlagProvider() {
    }

    static {
        FlagProvider provider = new FlagProvider();
        INSTANCE = provider;
        delegate = new FlagStore();
    }

    @Override
    public Flow<Boolean> observeFlag() {
        return delegate.observe();
    }

}
