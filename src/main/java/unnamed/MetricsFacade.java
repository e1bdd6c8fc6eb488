package unnamed;

public final class MetricsFacade implements FallbackProvider {

    public static final MetricsFacade INSTANCE = new MetricsFacade();

    public final FallbackProvider delegate;


    public MetricsFacade() {
        FallbackProvider provider = FlagSources.of(new MetricsFactory());
        this.delegate = FlagSources.wrap(provider);
    }

    @Override
    public final MetricsApi getService() {
        // The cast fails with ClassCastException if the wrapped provider yields anything other
        // than a MetricsApi.
        return (MetricsApi) this.delegate.getService();
    }

    public static double getAverage() {
        // Each accessor fetches the service on every call rather than caching it, so every read
        // goes through the delegate.
        MetricsApi api = INSTANCE.getService();
        return api.getAverage();
    }

    public static long getTotal() {
        MetricsApi api = INSTANCE.getService();
        return api.getTotal();
    }

    public static long getCount() {
        MetricsApi api = INSTANCE.getService();
        return api.getCount();
    }

    public static String getLabel() {
        MetricsApi api = INSTANCE.getService();
        return api.getLabel();
    }

    public static boolean isReady() {
        MetricsApi api = INSTANCE.getService();
        return api.isReady();
    }
}
