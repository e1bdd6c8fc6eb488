package unnamed;

public final class AnalyticsGateHolder implements FallbackProvider {

    public static final AnalyticsGateHolder instance = new AnalyticsGateHolder();

    public final FallbackProvider provider;

    public AnalyticsGateHolder() {
        // Memoized, so the flag object is built once and shared by every caller.
        FallbackProvider base = FlagSources.ofInstance(new MeasurementCollectionFlags());
        this.provider = FlagSources.memoize(base);
    }

    public static boolean isEnabled() {
        return instance.get().isAvailable();
    }

    @Override
    public final Availability get() {
        return (Availability) provider.get();
    }
}
