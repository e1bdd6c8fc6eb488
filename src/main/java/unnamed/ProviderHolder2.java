package unnamed;

/**
 * The flag source is built once per holder, and isEnabled always reads through the shared
 * instance.
 */
public final class ProviderHolder2 implements FallbackProvider {
    public final FallbackProvider provider;
    public static final ProviderHolder2 instance = new ProviderHolder2();

    public ProviderHolder2() {
        FallbackProvider source = FlagSources.ofInstance(new MitigationFlag());
        provider = FlagSources.memoize(source);
    }

    public static boolean isEnabled() {
        return instance.get().enabled();
    }

    @Override
    public final FlagValues get() {
        return (FlagValues) provider.get();
    }
}
