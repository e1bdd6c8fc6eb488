/*
 * Wraps any Executor in a new ExecutorDispatcher and returns it as a DispatcherBase, whatever the
 * executor's type.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatchersKt {
    public static final DispatcherBase asDispatcher(Executor executor) {
        boolean isDispatcherExecutor = executor instanceof DispatcherExecutor;
        return new ExecutorDispatcher(executor);
    }
}
