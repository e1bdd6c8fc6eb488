package unnamed;

import java.util.concurrent.Executor;

public final class TaskInitializerFactory implements ProviderFactory<TaskInitializer> {

    public final Supplier<TaskScheduler> schedulerProvider;

    public final Supplier<SyncGuard> guardProvider;

    public final Supplier<EventRepository> storeProvider;
    public final Supplier<Executor> executorProvider;

    public TaskInitializerFactory(
            Supplier<Executor> executor,
            Supplier<EventRepository> store,
            Supplier<TaskScheduler> scheduler,
            Supplier<SyncGuard> guard) {

        storeProvider = store;
        schedulerProvider = scheduler;
        executorProvider = executor;
        guardProvider = guard;
    }

    @Override
    public TaskInitializer get() {
        return newInstance(
                executorProvider.get(),
                storeProvider.get(),
                schedulerProvider.get(),
                guardProvider.get()
        );
    }

    /**
     * Argument order must match the TaskInitializer constructor: executor, store, scheduler,
     * guard.
     */
    public static TaskInitializer newInstance(
            Executor executor,
            EventRepository store,
            TaskScheduler scheduler,
            SyncGuard guard) {

        return new TaskInitializer(executor, store, scheduler, guard);
    }

    public static TaskInitializerFactory create(
            Supplier<Executor> executor,
            Supplier<EventRepository> store,
            Supplier<TaskScheduler> scheduler,
            Supplier<SyncGuard> guard) {

        return new TaskInitializerFactory(executor, store, scheduler, guard);
    }
}
