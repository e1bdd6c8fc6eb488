/*
 * Exposes one memoized MeasurementCollectionFlags object as an Availability, so the static
 * isEnabled reads its isAvailable flag through the shared instance, reusing the object built in
 * the constructor.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class AnalyticsGateHolder implements Supplier {

    public static final AnalyticsGateHolder instance = new AnalyticsGateHolder();

    public final Supplier provider;

    public AnalyticsGateHolder() {
        Supplier base = Suppliers.ofInstance(new MeasurementCollectionFlags());
        this.provider = Suppliers.memoize(base);
    }

    public static boolean isEnabled() {
        return instance.get().isAvailable();
    }

    @Override
    public final Availability get() {
        return (Availability) provider.get();
    }
}
