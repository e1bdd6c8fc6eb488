package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobNode;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Static entry points that forward every call unchanged to kotlinx.coroutines.JobKt. Nothing here adds
 * checks, defaults or state.
 */
public final class JobScopeKt {

    public static final CompletableJob newScope(Job job) {
        return JobKt.Job(job);
    }

    /**
     * The int is a Kotlin default-argument mask: a set bit replaces that argument with its default
     * (null job, null cause, onCancelling false). The Object is unused.
     */
    public static CompletableJob newScope(Job job, int mask, Object obj) {
        return JobKt.Job((mask & 1) != 0 ? null : job);
    }

    public static final void cancelScope(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static final void cancelJob(Job job, String message, Throwable cause) {
        JobKt.cancel(job, message, cause);
    }

    /**
     * Bit 0 of the mask drops the cause, the same default rule as the other overloads that take one.
     */
    public static void cancelScope(CoroutineContext context, CancellationException cause, int mask, Object obj) {
        JobKt.cancel(context, (mask & 1) != 0 ? null : cause);
    }

    public static void cancelJob(Job job, String message, Throwable cause, int mask, Object obj) {
        JobKt.cancel(job, message, (mask & 2) != 0 ? null : cause);
    }

    public static final Object joinJob(Job job, Continuation<? super Unit> continuation) {
        return JobKt.cancelAndJoin(job, continuation);
    }

    public static final DisposableHandle attachChild(Job job, DisposableHandle handle) {
        return JobKt.disposeOnCompletion(job, handle);
    }

    public static final void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    public static final void cancelChildren(Job job) {
        JobKt.cancelChildren(job, (CancellationException) null);
    }

    public static final Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /**
     * The onCancelling flag and handler are forwarded as is. When the handler runs is decided
     * entirely by JobKt.
     */
    public static final DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, JobNode handler) {
        return JobKt.invokeOnCompletion(job, onCancelling, handler);
    }

    public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, JobNode handler, int mask, Object obj) {
        return JobKt.invokeOnCompletion(job, (mask & 1) == 0 && onCancelling, handler);
    }

    public static final boolean isActive(CoroutineContext context) {
        return JobKt.isActive(context);
    }
}
