/*
 * Shared supplier of one memoized DefaultStatusChecker, with static helpers that query it through
 * INSTANCE.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class PlatformHolder implements Supplier {
    public static final PlatformHolder INSTANCE = new PlatformHolder();
    public final Supplier delegate;

    public PlatformHolder() {
        // Memoize caches the first result of the wrapped supplier, so get keeps returning that one
        // checker.
        this.delegate = Suppliers.memoize(Suppliers.ofInstance(new DefaultStatusChecker()));
    }

    /**
     * isActive is called only for its effects and its result is dropped, so this always returns
     * true.
     */
    public static boolean warmUp() {
        INSTANCE.get().isActive();
        return true;
    }

    public static boolean isReady() {
        return INSTANCE.get().isEnabled();
    }

    public static boolean isLoaded() {
        return INSTANCE.get().isConnected();
    }

    @Override
    public final StatusChecker get() {
        return (StatusChecker) this.delegate.get();
    }
}
