/*
 * Builds CoroutineScope objects from contexts and inspects or cancels them through the Job stored
 * under Job.Key in the scope's context. createScope and createDefaultScope make sure the new scope
 * carries a Job, so cancelScope can act on it later. isScopeActive and cancelScope read that same
 * key.
 */
package unnamed;

import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

public final class CoroutineScopes {

    public static final CoroutineScope createScope(CoroutineContext context) {
        // A context without a Job gets a new one added, so the scope can be cancelled; a context
        // that already has a Job keeps it.
        if (context.get(Job.Key) == null) {
            context = context.plus(JobScopeKt.newScope(null, 1, null));
        }
        return new ContextScope(context);
    }

    public static final CoroutineScope createDefaultScope() {
        // The SupervisorJob lets one child fail without cancelling its siblings, and the scope
        // runs on the main dispatcher.
        CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain());
        return new ContextScope(context);
    }

    public static final CoroutineScope plusScope(CoroutineScope coroutineScope, CoroutineContext context) {
        // Elements in context replace elements of the scope's context that have the same key,
        // including its Job.
        CoroutineContext newContext = coroutineScope.getCoroutineContext().plus(context);
        return new ContextScope(newContext);
    }

    public static final <R> Object withScope(Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> function2, Continuation<? super R> continuation) {
        ScopeCoroutine coroutine = new ScopeCoroutine<>(continuation.getContext(), continuation);
        // Runs function2 on the caller's thread until its first suspension; the result is either
        // the finished value or the suspended marker.
        Object result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, function2);
        if (result == CoroutineUtils3.getCoroutineSuspended()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

    public static final boolean isScopeActive(CoroutineScope coroutineScope) {
        Job job = coroutineScope.getCoroutineContext().get(Job.Key);
        // A scope with no Job counts as active.
        return job != null ? job.isActive() : true;
    }

    public static final void cancelScope(CoroutineScope coroutineScope, CancellationException cancellationException) {
        Job job = coroutineScope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.cancel(cancellationException);
            return;
        }
        // Unlike isScopeActive, a missing Job is an error here.
        throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + coroutineScope).toString());
    }

    public static void cancelScopeDefault(CoroutineScope coroutineScope, CancellationException cancellationException, int mask, Object obj) {
        // Bit 0 set means the caller left the exception out, so null is passed and Job.cancel uses
        // its default cause.
        if ((mask & 1) != 0) {
            cancellationException = null;
        }
        cancelScope(coroutineScope, cancellationException);
    }

    public static final void cancelChildren(CoroutineScope coroutineScope) {
        JobKt.cancelChildren(coroutineScope.getCoroutineContext(), (CancellationException) null);
    }
}
