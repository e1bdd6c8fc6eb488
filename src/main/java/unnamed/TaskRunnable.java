/*
 * Chains a continuation after a finished Task by feeding that task's result to the continuation
 * taken from the TaskCompleter. Failures and cancellation settle the completer at once. Otherwise
 * the completer listens to the task the continuation returns and finishes when that task does.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import com.google.android.gms.tasks.Task;

public final class TaskRunnable implements Runnable {
    public final Task task;
    public final TaskCompleter completer;

    public TaskRunnable(TaskCompleter completer, Task task) {
        this.completer = completer;
        this.task = task;
    }

    @Override
    public final void run() {
        Task next;
        try {
            next = TaskCompleter.getTaskContinuation(this.completer).continueWithTask(this.task.getResult());
        } catch (ExecutionFailure failure) {
            if (failure.getCause() instanceof Exception) {
                this.completer.setException((Exception) failure.getCause());
            } else {
                this.completer.setException(failure);
            }
            return;
        } catch (CancellationException cancelled) {
            this.completer.setCancelled();
            return;
        } catch (Exception e) {
            this.completer.setException(e);
            return;
        }
        // A null continuation result is reported as a NullPointerException, so the completer is
        // still settled.
        if (next == null) {
            this.completer.setException(new NullPointerException("Continuation returned null"));
            return;
        }

        // The completer is registered for success, failure and cancellation on
        // TaskExecutors.executor, so it receives whichever outcome the returned task reaches.
        next.addOnSuccessListener(TaskExecutors.executor, this.completer);
        next.addOnFailureListener(TaskExecutors.executor, this.completer);
        next.addOnCanceledListener(TaskExecutors.executor, this.completer);
    }
}
