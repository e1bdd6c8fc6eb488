/*
 * Holds one MetricsFactory behind a memoized Guava supplier and casts it to MetricsApi on each
 * get. Each static getter reads one value through INSTANCE.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class MetricsFacade implements Supplier {

    public static final MetricsFacade INSTANCE = new MetricsFacade();

    public final Supplier delegate;


    public MetricsFacade() {
        Supplier provider = Suppliers.ofInstance(new MetricsFactory());
        // ofInstance already holds the factory built here, so memoize only caches that same object
        // for every later get.
        this.delegate = Suppliers.memoize(provider);
    }

    @Override
    public final MetricsApi get() {
        // MetricsFactory must implement MetricsApi, or this cast throws ClassCastException.
        return (MetricsApi) this.delegate.get();
    }

    public static double getAverage() {
        MetricsApi api = INSTANCE.get();
        return api.getAverage();
    }

    public static long getTotal() {
        MetricsApi api = INSTANCE.get();
        return api.getTotal();
    }

    public static long getCount() {
        MetricsApi api = INSTANCE.get();
        return api.getCount();
    }

    public static String getLabel() {
        MetricsApi api = INSTANCE.get();
        return api.getLabel();
    }

    public static boolean isReady() {
        MetricsApi api = INSTANCE.get();
        return api.isReady();
    }
}
