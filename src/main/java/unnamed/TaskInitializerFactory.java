/*
 * Provider-based factory that builds a TaskInitializer from an executor, an event repository, a
 * task scheduler and a sync guard. create wraps four Providers. Each get() asks every provider for
 * a value at call time and passes the four values to newInstance. newInstance calls the
 * constructor directly, so callers that already hold the dependencies can use it too.
 */
package unnamed;

import java.util.concurrent.Executor;
import javax.inject.Provider;

public final class TaskInitializerFactory implements ProviderFactory<TaskInitializer> {

    public final Provider<TaskScheduler> schedulerProvider;

    public final Provider<SyncGuard> guardProvider;

    public final Provider<EventRepository> storeProvider;
    public final Provider<Executor> executorProvider;

    /**
     * The parameter order is executor, store, scheduler, guard, the same as in create and
     * newInstance. The fields are declared in a different order, which is harmless because each
     * one is assigned by name.
     */
    public TaskInitializerFactory(
            Provider<Executor> executor,
            Provider<EventRepository> store,
            Provider<TaskScheduler> scheduler,
            Provider<SyncGuard> guard) {

        storeProvider = store;
        schedulerProvider = scheduler;
        executorProvider = executor;
        guardProvider = guard;
    }

    @Override
    public TaskInitializer get() {
        // Nothing is cached: each call builds a new TaskInitializer, and the providers' own
        // scoping decides whether the dependencies are shared between instances.
        return newInstance(
                executorProvider.get(),
                storeProvider.get(),
                schedulerProvider.get(),
                guardProvider.get()
        );
    }

    public static TaskInitializer newInstance(
            Executor executor,
            EventRepository store,
            TaskScheduler scheduler,
            SyncGuard guard) {

        return new TaskInitializer(executor, store, scheduler, guard);
    }

    public static TaskInitializerFactory create(
            Provider<Executor> executor,
            Provider<EventRepository> store,
            Provider<TaskScheduler> scheduler,
            Provider<SyncGuard> guard) {

        return new TaskInitializerFactory(executor, store, scheduler, guard);
    }
}
