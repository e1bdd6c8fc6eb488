/*
 * Supplies the string from Providers.provide() through a factory, failing instead of returning
 * null.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.gms.common.internal.Preconditions;

public final class NonNullStringFactory implements Factory<String> {
    @Override
    public String get() {
        return provideString();
    }

    public static NonNullStringFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provideString() {
        // Preconditions.checkNotNull throws a NullPointerException with this message when the
        // provider returns null.
        return Preconditions.checkNotNull(Providers.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Holder class: the single shared instance is created when the holder is initialized, and
     * create() returns that same instance each time.
     */
    public static final class InstanceHolder {
        public static final NonNullStringFactory INSTANCE = new NonNullStringFactory();

        public static NonNullStringFactory getInstance() {
            return INSTANCE;
        }
    }
}
