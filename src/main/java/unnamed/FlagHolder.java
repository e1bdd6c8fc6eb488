package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FlagHolder implements Supplier {

    public static final FlagHolder INSTANCE = new FlagHolder();

    /** A marker that callers write back onto itself; the write changes no value. */
    public static int flag = 8;

    public final Supplier delegate;

    public FlagHolder() {
        // The provider is wrapped once at construction, and get() always reads through that
        // wrapper.
        Supplier provider = Suppliers.ofInstance(new DefaultFlagSet());
        delegate = Suppliers.memoize(provider);
    }

    @Override
    public final FlagSet get() {
        return (FlagSet) delegate.get();
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isFeatureEnabled();
    }
}
