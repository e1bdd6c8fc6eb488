/*
 * Guava Supplier whose shared INSTANCE holds one DefaultFlagSource and hands it out as a
 * SessionState. Each static helper fetches it through get() and forwards to start, isEnabled,
 * isActive or isRunning.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class PermissionChecker implements Supplier {
    public static final PermissionChecker INSTANCE = new PermissionChecker();

    public final Supplier delegate;

    public PermissionChecker() {
        // ofInstance already returns the same object on every call; memoize caches it after the
        // first get.
        delegate = Suppliers.memoize(Suppliers.ofInstance(new DefaultFlagSource()));
    }

    public static boolean initialize() {
        // Returns true whatever start does; only an exception from start changes the outcome.
        INSTANCE.get().start();
        return true;
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    public static boolean isActive() {
        return INSTANCE.get().isActive();
    }

    public static boolean isRunning() {
        return INSTANCE.get().isRunning();
    }

    @Override
    public final SessionState get() {
        // The cast needs the memoized DefaultFlagSource to be a SessionState.
        return (SessionState) this.delegate.get();
    }
}
