/*
 * Dagger factory that builds a ServiceBundle from five providers. get takes one value from each
 * provider, in constructor order, and passes them to newInstance, which calls the ServiceBundle
 * constructor; create is a static way to build the factory.
 */
package unnamed;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceBundleFactory implements Factory<ServiceBundle> {
    /**
     * firstProvider and secondProvider have the same type, so only their position tells them
     * apart.
     */
    public final Provider<DataSource> firstProvider;
    public final Provider<DataSource> secondProvider;
    public final Provider<SeatEventListener> thirdProvider;
    public final Provider<ConfigStore> fourthProvider;
    public final Provider<Tracker> fifthProvider;

    public ServiceBundleFactory(final Provider<DataSource> firstProvider, final Provider<DataSource> secondProvider, final Provider<SeatEventListener> thirdProvider, final Provider<ConfigStore> fourthProvider, final Provider<Tracker> fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static ServiceBundleFactory create(final Provider<DataSource> firstProvider, final Provider<DataSource> secondProvider, final Provider<SeatEventListener> thirdProvider, final Provider<ConfigStore> fourthProvider, final Provider<Tracker> fifthProvider) {
        return new ServiceBundleFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    /**
     * Argument order must match the constructor: the two DataSource arguments share a type, so
     * swapping them still compiles.
     */
    public static ServiceBundle newInstance(final DataSource dataSource, final DataSource dataSource2, final SeatEventListener seatEventListener, final ConfigStore configStore, final Tracker tracker) {
        return new ServiceBundle(dataSource, dataSource2, seatEventListener, configStore, tracker);
    }

    @Override
    public ServiceBundle get() {
        // Each get call asks every provider again, so whether parts are shared between bundles
        // depends on the providers.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get());
    }
}
