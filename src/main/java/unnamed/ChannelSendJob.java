/*
 * Wraps a CancellableContinuationImpl as a cancellable send job, so that cancelling the job tells
 * the continuation that its parent was cancelled.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.ParentJob;

/**
 * 可取消的任务
 */
public final class ChannelSendJob extends AbstractSendJob {

    public final CancellableContinuationImpl<?> channel;

    public ChannelSendJob(CancellableContinuationImpl<?> channel) {
        this.channel = channel;
    }

    @Override
    public boolean isCancellable() {
        return true;
    }

    @Override
    public void onCancel(Throwable cause) {
        ParentJob job = this.getJob();
        CancellableContinuationImpl<?> continuation = this.channel;
        // The cause argument is not used here; the cause passed on is the one the continuation
        // derives from the job that getJob() returns.
        continuation.parentCancelled$kotlinx_coroutines_core(continuation.getContinuationCancellationCause(job));
    }
}
