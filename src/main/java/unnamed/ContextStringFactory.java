package unnamed;

import android.content.Context;

public final class ContextStringFactory implements Factory<String> {
    public final Supplier<Context> contextProvider;

    public ContextStringFactory(Supplier<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Static entry point that wraps the context supplier.
     */
    public static ContextStringFactory create(Supplier<Context> contextProvider) {
        return new ContextStringFactory(contextProvider);
    }

    public static String provideString(Context context) {
        // A null string from the module throws here with this message, so it never reaches
        // injected callers.
        return ProviderChecks.checkNotNull(ContextModule.stringFrom(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideString(this.contextProvider.get());
    }
}
