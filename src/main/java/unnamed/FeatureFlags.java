package unnamed;

/**
 * Singleton flag provider. get() delegates to a provider wrapped around FeatureFlagSource.
 */
public final class FeatureFlags implements FallbackProvider {
    public static final FeatureFlags INSTANCE;
    public final FallbackProvider $$delegate_0;

    public FeatureFlags() {
        this.$$delegate_0 = FlagSources.wrap(FlagSources.createProvider(new FeatureFlagSource()));
    }

    static {
        FeatureFlags featureFlags = new FeatureFlags();
        INSTANCE = featureFlags;
    }

    @Override
    public final FeatureFlagValue get() {
        return (FeatureFlagValue) this.$$delegate_0.get();
    }

    /**
     * Reads the current flag value on every call; nothing is cached in this class.
     */
    public static boolean isAvailable() {
        return INSTANCE.get().isEnabled();
    }
}
