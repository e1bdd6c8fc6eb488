/*
 * Exposes one FeatureFlagValue through a shared INSTANCE. The FeatureFlagSource is created once,
 * when the class initializes, and the memoizing supplier returns it on each get(), cast to
 * FeatureFlagValue. isAvailable() reports that object's isEnabled().
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FeatureFlags implements Supplier {
    public static final FeatureFlags INSTANCE;
    public final Supplier $$delegate_0;

    public FeatureFlags() {
        this.$$delegate_0 = Suppliers.memoize(Suppliers.ofInstance(new FeatureFlagSource()));
    }

    static {
        FeatureFlags featureFlags = new FeatureFlags();
        INSTANCE = featureFlags;
    }

    @Override
    public final FeatureFlagValue get() {
        return (FeatureFlagValue) this.$$delegate_0.get();
    }

    public static boolean isAvailable() {
        return INSTANCE.get().isEnabled();
    }
}
