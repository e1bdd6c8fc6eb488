package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Factory;

/**
 * Builds a fresh ServiceBundle on every get(). Nothing is cached.
 */
public final class ServiceBundleFactory implements Factory<ServiceBundle> {
    public final Supplier<DataSource> firstProvider;
    public final Supplier<DataSource> secondProvider;
    public final Supplier<SeatEventListener> thirdProvider;
    public final Supplier<ConfigStore> fourthProvider;
    public final Supplier<Tracker> fifthProvider;

    public ServiceBundleFactory(final Supplier<DataSource> firstProvider, final Supplier<DataSource> secondProvider, final Supplier<SeatEventListener> thirdProvider, final Supplier<ConfigStore> fourthProvider, final Supplier<Tracker> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static ServiceBundleFactory create(final Supplier<DataSource> firstProvider, final Supplier<DataSource> secondProvider, final Supplier<SeatEventListener> thirdProvider, final Supplier<ConfigStore> fourthProvider, final Supplier<Tracker> fifthProvider) {
        return new ServiceBundleFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    /**
     * Arguments go to the constructor in this order. Both DataSource parameters share a type, so
     * swapping them still compiles.
     */
    public static ServiceBundle newInstance(final DataSource dataSource, final DataSource dataSource2, final SeatEventListener seatEventListener, final ConfigStore configStore, final Tracker tracker) {
        return new ServiceBundle(dataSource, dataSource2, seatEventListener, configStore, tracker);
    }

    @Override
    public ServiceBundle get() {
        // All five suppliers are queried on each call, first to fifth.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }
}
