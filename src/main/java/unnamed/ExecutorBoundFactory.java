package unnamed;

import java.util.concurrent.Executor;

/**
 * Builds a new qo0 on every get(). Nothing is cached between calls.
 */
public final class ExecutorBoundFactory implements n51<qo0> {
    public final iz3<Executor> executorProvider;
    public final iz3<pn> poolProvider;
    public final iz3<cy5> clockProvider;
    public final iz3<z21> timerProvider;
    public final iz3<r35> settingsProvider;

    public ExecutorBoundFactory(
            iz3<Executor> executorProvider,
            iz3<pn> poolProvider,
            iz3<cy5> clockProvider,
            iz3<z21> timerProvider,
            iz3<r35> settingsProvider
    ) {
        this.executorProvider = executorProvider;
        this.poolProvider = poolProvider;
        this.clockProvider = clockProvider;
        this.timerProvider = timerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public qo0 get() {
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
            iz3<pn> poolProvider,
            iz3<cy5> clockProvider,
            iz3<z21> timerProvider,
            iz3<r35> settingsProvider
    ) {
        return new ExecutorBoundFactory(executorProvider, poolProvider, clockProvider, timerProvider, settingsProvider);
    }

    public static qo0 newInstance(
            Executor executor,
            pn pool,
            cy5 clock,
            z21 timer,
            r35 settings
    ) {
        return new qo0(executor, pool, clock, timer, settings);
    }
}
