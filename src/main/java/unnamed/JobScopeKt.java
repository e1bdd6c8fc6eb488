package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Static entry points that forward every call unchanged to JobScopeSupport. Nothing here adds
 * checks, defaults or state.
 */
public final class JobScopeKt {

    public static final ScopeJob newScope(Job job) {
        return JobScopeSupport.newScope(job);
    }

    /**
     * This overload passes the extra int and Object arguments through as given. Their meaning is
     * whatever JobScopeSupport gives them.
     */
    public static ScopeJob newScope(Job job, int mask, Object obj) {
        return JobScopeSupport.newScope(job, mask, obj);
    }

    public static final void cancelScope(CoroutineContext context, CancellationException cause) {
        JobScopeSupport.cancelScope(context, cause);
    }

    public static final void cancelJob(Job job, String message, Throwable cause) {
        JobScopeSupport.cancelJob(job, message, cause);
    }

    /**
     * This passes the extra int and Object through untouched, the same as the other overloads that
     * take them.
     */
    public static void cancelScope(CoroutineContext context, CancellationException cause, int mask, Object obj) {
        JobScopeSupport.cancelScope(context, cause, mask, obj);
    }

    public static void cancelJob(Job job, String message, Throwable cause, int mask, Object obj) {
        JobScopeSupport.cancelJob(job, message, cause, mask, obj);
    }

    public static final Object joinJob(Job job, Continuation<? super Unit> continuation) {
        return JobScopeSupport.joinJob(job, continuation);
    }

    public static final JobHandle attachChild(Job job, JobHandle handle) {
        return JobScopeSupport.attachChild(job, handle);
    }

    public static final void ensureActive(CoroutineContext context) {
        JobScopeSupport.ensureActive(context);
    }

    public static final void cancelChildren(Job job) {
        JobScopeSupport.cancelChildren(job);
    }

    public static final Job jobOf(CoroutineContext context) {
        return JobScopeSupport.jobOf(context);
    }

    /**
     * The onCancelling flag and handler are forwarded as is. When the handler runs is decided
     * entirely by JobScopeSupport.
     */
    public static final JobHandle invokeOnCompletion(Job job, boolean onCancelling, JobCompletionNode handler) {
        return JobScopeSupport.invokeOnCompletion(job, onCancelling, handler);
    }

    public static JobHandle invokeOnCompletion(Job job, boolean onCancelling, JobCompletionNode handler, int mask, Object obj) {
        return JobScopeSupport.invokeOnCompletion(job, onCancelling, handler, mask, obj);
    }

    public static final boolean isActive(CoroutineContext context) {
        return JobScopeSupport.isActive(context);
    }
}
