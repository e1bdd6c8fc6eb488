package unnamed;

public final class FeatureGateHolder implements FallbackProvider {

    public static final FeatureGateHolder instance = new FeatureGateHolder();

    public final FallbackProvider provider;

    public FeatureGateHolder() {
        FallbackProvider base = FlagSources.ofInstance(new MeasurementFeatureFlags2());
        // Memoized, so the flag object is created once and then reused.
        this.provider = FlagSources.memoize(base);
    }

    /**
     * Discards the isLoaded result and always returns true.
     */
    public static boolean reset() {
        Readiness status = instance.get();
        status.isLoaded();
        return true;
    }

    public static boolean isReady() {
        return instance.get().isEnabled();
    }

    @Override
    public final Readiness get() {
        return (Readiness) provider.get();
    }
}
