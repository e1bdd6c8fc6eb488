/*
 * Follows the same pattern for ServiceFactoryB exposed as ServiceApiB. The static refresh returns
 * true once the forwarded call completes, and isEnabled reports the service's own flag.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ServiceGateB implements Supplier {

    public static final ServiceGateB INSTANCE = new ServiceGateB();

    public final Supplier delegate;


    public ServiceGateB() {
        Supplier provider = Suppliers.ofInstance(new ServiceFactoryB());
        this.delegate = Suppliers.memoize(provider);
    }

    @Override
    public final ServiceApiB get() {
        return (ServiceApiB) this.delegate.get();
    }

    public static boolean refresh() {
        INSTANCE.get().refresh();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }
}
