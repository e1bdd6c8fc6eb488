/*
 * Supplies FlagValues from a memoized supplier wrapping one MitigationFlag made at construction;
 * get casts it, so MitigationFlag must be a FlagValues, and isEnabled asks the shared instance.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ProviderHolder2 implements Supplier {
    public final Supplier provider;
    public static final ProviderHolder2 instance = new ProviderHolder2();

    public ProviderHolder2() {
        Supplier source = Suppliers.ofInstance(new MitigationFlag());
        provider = Suppliers.memoize(source);
    }

    public static boolean isEnabled() {
        return instance.get().enabled();
    }

    @Override
    public final FlagValues get() {
        return (FlagValues) provider.get();
    }
}
