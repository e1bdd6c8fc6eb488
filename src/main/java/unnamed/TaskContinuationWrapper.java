/*
 * Bolts Continuation that carries a completion source, a user continuation, an executor and a
 * cancellation token. When then runs, it passes all four, plus the finished task, to one of two
 * static Task helpers.
 */
package unnamed;

import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Continuation;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class TaskContinuationWrapper implements Continuation {
    public final int kind;
    public final TaskCompletionSource tcs;
    public final Continuation continuation;
    public final Executor executor;
    public final CancellationToken cancellationToken;

    public TaskContinuationWrapper(TaskCompletionSource tcs, Continuation continuation, Executor executor, CancellationToken cancellationToken, int kind) {
        // Only kind 0 selects Task.a; every other value goes to Task.c.
        this.kind = kind;
        this.tcs = tcs;
        this.continuation = continuation;
        this.executor = executor;
        this.cancellationToken = cancellationToken;
    }

    // kind selects which of Task's continuation helpers handles the finished task
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                return Task.a(this.tcs, this.continuation, this.executor, this.cancellationToken, task);
            default:
                return Task.c(this.tcs, this.continuation, this.executor, this.cancellationToken, task);
        }
    }
}
