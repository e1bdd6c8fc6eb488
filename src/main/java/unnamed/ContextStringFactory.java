/*
 * Supplies the package-name String for a Context. On each get it pulls a fresh Context from the
 * injected provider and rejects a null result.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_PackageNameFactory;
import android.content.Context;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.dagger.internal.Preconditions;

public final class ContextStringFactory implements Factory<String> {
    public final Provider<Context> contextProvider;

    public ContextStringFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextStringFactory create(Provider<Context> contextProvider) {
        return new ContextStringFactory(contextProvider);
    }

    /**
     * Dagger's Preconditions throws NullPointerException with this message when the package-name
     * lookup returns null.
     */
    public static String provideString(Context context) {
        return Preconditions.checkNotNull(EventStoreModule_PackageNameFactory.packageName(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        // Nothing is cached, so each call may see a different Context from the provider.
        return provideString(this.contextProvider.get());
    }
}
