/*
 * Yields the current coroutine by re-dispatching its continuation so other work can run. It
 * returns the suspended marker when the coroutine will resume later, and Unit when it goes on at
 * once. Only a continuation intercepted into a DispatchedContinuation can yield; any other
 * interceptor result returns Unit without suspending.
 */
package unnamed;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.YieldContext;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineYield {
    public static final Object yieldNow(Continuation<? super Unit> frame) {
        CoroutineContext context = frame.getContext();
        // Runs before any dispatch, so the context is checked even on the paths that return Unit
        // at once.
        JobScopeKt.ensureActive(context);
        Continuation intercepted = IntrinsicsKt.intercepted(frame);
        DispatchedContinuation dispatchedContinuation;
        if (intercepted instanceof DispatchedContinuation) {
            dispatchedContinuation = (DispatchedContinuation) intercepted;
        } else {
            dispatchedContinuation = null;
        }
        Object result;
        if (dispatchedContinuation == null) {
            result = Unit.INSTANCE;
        } else if (DispatchedContinuationKt.safeIsDispatchNeeded(dispatchedContinuation.dispatcher, context)) {
            dispatchedContinuation.dispatchYield$kotlinx_coroutines_core(context, Unit.INSTANCE);
            result = CoroutineUtils3.getCoroutineSuspended();
        } else {
            // When the dispatcher reports that no dispatch is needed, a YieldContext is added to
            // the context for the dispatchYield call, and its dispatcherWasUnconfined flag is read
            // afterwards.
            YieldContext yieldContext = new YieldContext();
            CoroutineContext yieldingContext = context.plus(yieldContext);
            Unit unit = Unit.INSTANCE;
            dispatchedContinuation.dispatchYield$kotlinx_coroutines_core(yieldingContext, unit);
            if (yieldContext.dispatcherWasUnconfined) {
                // In the unconfined case, yieldUndispatched decides the outcome: true suspends the
                // frame, and false returns Unit so execution continues without suspending.
                if (DispatchedContinuationKt.yieldUndispatched(dispatchedContinuation)) {
                    result = CoroutineUtils3.getCoroutineSuspended();
                } else {
                    result = unit;
                }
            } else {
                result = CoroutineUtils3.getCoroutineSuspended();
            }
        }
        // The debug probe is notified only on the suspending paths, before the marker is returned
        // to the caller.
        if (result == CoroutineUtils3.getCoroutineSuspended()) {
            DebugProbesKt.probeCoroutineSuspended(frame);
        }
        if (result == CoroutineUtils3.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
