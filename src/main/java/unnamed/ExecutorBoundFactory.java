package unnamed;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.concurrent.Executor;

/**
 * Builds a new DefaultScheduler on every get(). Nothing is cached between calls.
 */
public final class ExecutorBoundFactory implements Factory<DefaultScheduler> {
    public final iz3<Executor> executorProvider;
    public final iz3<BackendRegistry> poolProvider;
    public final iz3<WorkScheduler> clockProvider;
    public final iz3<EventStore> timerProvider;
    public final iz3<SynchronizationGuard> settingsProvider;

    public ExecutorBoundFactory(
            iz3<Executor> executorProvider,
            iz3<BackendRegistry> poolProvider,
            iz3<WorkScheduler> clockProvider,
            iz3<EventStore> timerProvider,
            iz3<SynchronizationGuard> settingsProvider
    ) {
        this.executorProvider = executorProvider;
        this.poolProvider = poolProvider;
        this.clockProvider = clockProvider;
        this.timerProvider = timerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public DefaultScheduler get() {
        // Arguments evaluate left to right, so the providers are queried in this order on each
        // call.
        return newInstance(
                this.executorProvider.get(),
                this.poolProvider.get(),
                this.clockProvider.get(),
                this.timerProvider.get(),
                this.settingsProvider.get()
        );
    }

    /**
     * Only wraps the providers. Each call returns a new factory.
     */
    public static ExecutorBoundFactory create(
            iz3<Executor> executorProvider,
            iz3<BackendRegistry> poolProvider,
            iz3<WorkScheduler> clockProvider,
            iz3<EventStore> timerProvider,
            iz3<SynchronizationGuard> settingsProvider
    ) {
        return new ExecutorBoundFactory(executorProvider, poolProvider, clockProvider, timerProvider, settingsProvider);
    }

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
