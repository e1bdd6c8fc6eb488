/*
 * Implements a coroutine that is its own Job, Continuation and CoroutineScope. Construction can
 * link it to the Job found in the parent context, then stores the context returned by
 * parentContext.withCoroutine(this). startCoroutine hands the block, receiver and this object to
 * the start mode. When the block resumes this continuation, resumeWith moves the job toward
 * completion. The final state reaches dispatchResume and afterCompletion unless the job must first
 * wait for children. onCompletionInternal splits that state into the empty hooks onCancelled and
 * onSuccess for subclasses to override.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupport;

public abstract class AbstractCoroutine<T> extends JobSupport implements Continuation<T>, CoroutineScope {
    public final CoroutineContext context;

    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob, boolean active) {
        super(active);
        if (initParentJob) {
            // CoroutineContext.get returns null when the context holds no Job, so initParentJob
            // may receive null here; the linking happens before the context field is assigned.
            initParentJob((Job) parentContext.get(Job.Key));
        }
        this.context = parentContext.withCoroutine(this);
    }

    @Override
    public String toDebugString() {
        String strName = DebugNames.getName(this.context);
        // Unnamed coroutines use the plain JobSupport string; named ones get the joined name parts
        // placed in front of it.
        if (strName == null) {
            return super.toDebugString();
        }
        return ConcatHelper.join("\"", strName, "\":").append(super.toDebugString()).toString();
    }

    public void onCancelled(Throwable cause, boolean handled) {
    }

    public void onSuccess(T value) {
    }

    @Override
    public final void onCompletionInternal(Object state) {
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally completedExceptionally = (CompletedExceptionally) state;
            onCancelled(completedExceptionally.cause, completedExceptionally.getHandled());
        } else {
            // Unchecked cast: any state that is not CompletedExceptionally is taken to be the T
            // result.
            onSuccess((T) state);
        }
    }

    @Override
    public String getCancellationMessage() {
        return ObjectNames.getSimpleClassName(this) + " was cancelled";
    }

    public void dispatchResume(Object value) {
        afterCompletion(value);
    }

    public final <R> void startCoroutine(CoroutineStartMode start, R receiver, Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        start.invoke(block, receiver, this);
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final void resumeWith(Object o) {
        Object state = makeCompletingOnce(ResultWrapper.wrap(o));
        // With children still running, the result is held and delivered later, so dispatchResume
        // is skipped now and must not run twice.
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return;
        }
        dispatchResume(state);
    }

    @Override
    public final void handleException(Throwable throwable) {
        // Uncaught exceptions are routed using this coroutine's own context, not the parent's.
        CoroutineExceptionUtil.handleUncaught(this.context, throwable);
    }
}
