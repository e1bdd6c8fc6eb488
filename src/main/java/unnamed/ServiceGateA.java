/*
 * Keeps one ServiceFactoryA behind a memoized supplier and exposes it as ServiceApi. The static
 * refresh and isEnabled forward to it, and refresh returns true whenever the forwarded call
 * returns normally.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ServiceGateA implements Supplier {

    public static final ServiceGateA INSTANCE = new ServiceGateA();

    public final Supplier delegate;


    public ServiceGateA() {
        Supplier provider = Suppliers.ofInstance(new ServiceFactoryA());
        this.delegate = Suppliers.memoize(provider);
    }

    @Override
    public final ServiceApi get() {
        return (ServiceApi) this.delegate.get();
    }

    public static boolean refresh() {
        INSTANCE.get().refresh();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }
}
