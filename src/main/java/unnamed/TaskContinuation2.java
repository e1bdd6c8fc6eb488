/*
 * Links a finished Task to a continuation step. dispatch passes this object and the completed task
 * to a cp6 Runnable run on the stored executor. The three listener callbacks forward success
 * values, failures and cancellation to completionSource. The executor chosen at construction
 * decides which thread does the continuation work.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class TaskContinuation2<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskListener {

    public final Executor executor;

    public final Continuation continuation;

    public final nl7 completionSource;

    public TaskContinuation2(
            final Executor executor,
            final Continuation continuation,
            final nl7 completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void dispatch(final Task completed) {
        // Only queues the work. Executor.execute may throw RejectedExecutionException if the
        // executor refuses it, and that exception escapes dispatch.
        this.executor.execute(
                new cp6(
                        this,
                        completed
                )
        );
    }

    @Override
    public final void onCanceled() {
        this.completionSource.s();
    }

    @Override
    public final void onFailure(final Exception ex) {
        // The exception goes to completionSource unchanged.
        this.completionSource.q(ex);
    }

    @Override
    public final void onSuccess(final TContinuationResult continuationResult) {
        this.completionSource.r(continuationResult);
    }

    /**
     * Static accessor that reads the continuation field of the given instance.
     */
    public static final Continuation continuationOf(final TaskContinuation2 source) {
        return source.continuation;
    }

    public static final nl7 completionSourceOf(final TaskContinuation2 source) {
        return source.completionSource;
    }
}
