/*
 * Exposes one shared FeatureFlags object, a DefaultFeatureFlags created when INSTANCE is built,
 * through static helpers that each fetch it via get() and forward the call.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class GatedFeatureAccess implements Supplier {
    public static final GatedFeatureAccess INSTANCE;

    public final Supplier provider;

    @Override
    public final FeatureFlags get() {
        return (FeatureFlags) provider.get();
    }

    /**
     * Returns true regardless of what enable() on the flags does.
     */
    public static final boolean enable() {
        INSTANCE.get().enable();
        return true;
    }

    public static final boolean isAvailable() {
        return INSTANCE.get().isAvailable();
    }

    public static final boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    public static final boolean isPaused() {
        return INSTANCE.get().isPaused();
    }

    public static final boolean isReady() {
        return INSTANCE.get().isReady();
    }

    public GatedFeatureAccess() {
        // The memoizing supplier hands back the same flags object on every get().
        provider = Suppliers.memoize(Suppliers.ofInstance(new DefaultFeatureFlags()));
    }

    static {
        INSTANCE = new GatedFeatureAccess();
    }
}
