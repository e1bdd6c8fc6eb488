/*
 * Executor that runs each task synchronously on the calling thread, shared through one singleton.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {

    public static final DirectExecutor INSTANCE = new DirectExecutor();

    private DirectExecutor() {}

    @Override
    public final void execute(Runnable runnable) {
        // An exception thrown by the task propagates straight to whoever called execute.
        runnable.run();
    }
}
