package unnamed;

public final class FlagHolder implements FallbackProvider {

    public static final FlagHolder INSTANCE = new FlagHolder();

    /** A marker that callers write back onto itself; the write changes no value. */
    public static int flag = 8;

    public final FallbackProvider delegate;

    public FlagHolder() {
        // The provider is wrapped once at construction, and get() always reads through that
        // wrapper.
        FallbackProvider provider = FlagSources.ofInstance(new DefaultFlagSet());
        delegate = FlagSources.memoize(provider);
    }

    @Override
    public final FlagSet get() {
        return (FlagSet) delegate.get();
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isFeatureEnabled();
    }
}
