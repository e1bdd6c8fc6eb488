/*
 * Feeds a finished Task into a TaskHolder's continuation and routes the outcome into the holder's
 * result as a cancellation, an exception or a value.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class CallableTaskRunner implements Runnable {

    public final TaskHolder callback;
    public final Task task;

    public CallableTaskRunner(TaskHolder taskCompletionSource, Task task) {
        this.callback = taskCompletionSource;
        this.task = task;
    }

    @Override
    public final void run() {

        // Checked first, so a canceled task never reaches the continuation.
        if (task.isCanceled()) {
            TaskHolder.resultOf(callback).setCanceled();
            return;
        }

        final Object then;
        try {
            then = TaskHolder.continuationOf(callback).then(task);
        } catch (ExecutionFailure e) {
            // An ExecutionFailure is unwrapped to its Exception cause; any other cause, such as an
            // Error, leaves the wrapper itself as the failure.
            if (e.getCause() instanceof Exception) {
                TaskHolder.resultOf(callback).setException((Exception) e.getCause());
            } else {
                TaskHolder.resultOf(callback).setException(e);
            }
            return;
        } catch (Exception e) {
            TaskHolder.resultOf(callback).setException(e);
            return;
        }
        TaskHolder.resultOf(callback).setResult(then);
    }
}
