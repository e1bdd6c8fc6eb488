/*
 * Dependency-injection factory for DefaultScheduler. It keeps five Providers, and on get() it
 * pulls one value from each and hands them to newInstance, which calls the DefaultScheduler
 * constructor. create() and the constructor build the factory itself. newInstance lets callers
 * that already hold the five objects skip the providers.
 */
package unnamed;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Builds a new DefaultScheduler on every get(). Nothing is cached between calls.
 */
public final class ExecutorBoundFactory implements Factory<DefaultScheduler> {
    /**
     * The provider order here matches the constructor, create and newInstance: Executor,
     * BackendRegistry, WorkScheduler, EventStore, SynchronizationGuard. Go by the generic types
     * when wiring.
     */
    public final Provider<Executor> executorProvider;
    public final Provider<BackendRegistry> poolProvider;
    public final Provider<WorkScheduler> clockProvider;
    public final Provider<EventStore> timerProvider;
    public final Provider<SynchronizationGuard> settingsProvider;

    public ExecutorBoundFactory(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> poolProvider,
            Provider<WorkScheduler> clockProvider,
            Provider<EventStore> timerProvider,
            Provider<SynchronizationGuard> settingsProvider
    ) {
        this.executorProvider = executorProvider;
        this.poolProvider = poolProvider;
        this.clockProvider = clockProvider;
        this.timerProvider = timerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public DefaultScheduler get() {
        // Each provider's get() runs once per call, in field order, and an exception from any of
        // them stops construction.
        return newInstance(
                this.executorProvider.get(),
                this.poolProvider.get(),
                this.clockProvider.get(),
                this.timerProvider.get(),
                this.settingsProvider.get()
        );
    }

    /**
     * Static equivalent of the constructor, taking the same five providers in the same order.
     */
    public static ExecutorBoundFactory create(
            Provider<Executor> executorProvider,
            Provider<BackendRegistry> poolProvider,
            Provider<WorkScheduler> clockProvider,
            Provider<EventStore> timerProvider,
            Provider<SynchronizationGuard> settingsProvider
    ) {
        return new ExecutorBoundFactory(executorProvider, poolProvider, clockProvider, timerProvider, settingsProvider);
    }

    /**
     * Builds the scheduler directly from already-resolved objects, passing them unchanged and in
     * this order.
     */
    public static DefaultScheduler newInstance(
            Executor executor,
            BackendRegistry pool,
            WorkScheduler clock,
            EventStore timer,
            SynchronizationGuard settings
    ) {
        return new DefaultScheduler(executor, pool, clock, timer, settings);
    }
}
