/*
 * Exposes one memoized MeasurementFeatureFlags2 object as a Readiness through a shared static
 * instance. isReady reports its isEnabled flag, while reset calls isLoaded, discards the result
 * and always returns true.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FeatureGateHolder implements Supplier {

    public static final FeatureGateHolder instance = new FeatureGateHolder();

    public final Supplier provider;

    public FeatureGateHolder() {
        Supplier base = Suppliers.ofInstance(new MeasurementFeatureFlags2());
        this.provider = Suppliers.memoize(base);
    }

    public static boolean reset() {
        Readiness status = instance.get();
        status.isLoaded();
        return true;
    }

    public static boolean isReady() {
        return instance.get().isEnabled();
    }

    @Override
    public final Readiness get() {
        return (Readiness) provider.get();
    }
}
