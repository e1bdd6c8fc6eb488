/*
 * Supplies one FeatureFlag from a FeatureFlagSource wrapped by Providers.ofInstance and then
 * Providers.memoize; get casts the delegate's value, and isEnabled reads it through the shared
 * INSTANCE.
 */
package unnamed;

public final class FeatureFlags3 implements Provider {
    public static final FeatureFlags3 INSTANCE = new FeatureFlags3();
    public final Provider delegate;

    public FeatureFlags3() {
        Provider provider = Providers.ofInstance(new FeatureFlagSource());
        this.delegate = Providers.memoize(provider);
    }

    @Override
    public final FeatureFlag get() {
        return (FeatureFlag) delegate.get();
    }

    public static boolean isEnabled() {
        FeatureFlag flag = INSTANCE.get();
        return flag.isEnabled();
    }
}
