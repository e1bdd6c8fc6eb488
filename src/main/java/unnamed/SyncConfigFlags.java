/*
 * Shared supplier of one SyncFlagsImpl, made when the object is constructed and memoized so every
 * get returns that same object. The static helpers go through INSTANCE. triggerSync always returns
 * true once sync returns.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SyncConfigFlags implements Supplier {
    public static final SyncConfigFlags INSTANCE = new SyncConfigFlags();
    public final Supplier config;

    public SyncConfigFlags() {
        Supplier instanceProvider = Suppliers.ofInstance(new SyncFlagsImpl());
        this.config = Suppliers.memoize(instanceProvider);
    }

    public static boolean triggerSync() {
        INSTANCE.get().sync();
        return true;
    }

    public static boolean isFlagEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final SyncFlags get() {
        Object flagCompat = this.config.get();
        return (SyncFlags) flagCompat;
    }
}
