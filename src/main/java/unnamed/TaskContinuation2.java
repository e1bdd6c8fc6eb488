package unnamed;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public final class TaskContinuation2<TResult, TContinuationResult> implements gf3<TContinuationResult>, ne3, he3, TaskListener {

    public final Executor executor;

    public final eh0 continuation;

    public final nl7 completionSource;

    public TaskContinuation2(
            final Executor executor,
            final eh0 continuation,
            final nl7 completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void dispatch(final Task completed) {
        // The continuation runs on the executor's thread, not on the thread that completed the
        // task. A direct executor would run it inline.
        this.executor.execute(
                new cp6(
                        this,
                        completed
                )
        );
    }

    @Override
    public final void cancel() {
        // Cancel, fail and success each forward to completionSource, which is how the outcome of
        // this continuation is reported.
        this.completionSource.s();
    }

    @Override
    public final void fail(final Exception ex) {
        this.completionSource.q(ex);
    }

    @Override
    public final void onSuccess(final TContinuationResult continuationResult) {
        this.completionSource.r(continuationResult);
    }

    /**
     * This static accessor returns the continuation passed to the constructor.
     */
    public static final eh0 continuationOf(final TaskContinuation2 source) {
        return source.continuation;
    }

    public static final nl7 completionSourceOf(final TaskContinuation2 source) {
        return source.completionSource;
    }
}
