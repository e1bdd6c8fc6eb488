/*
 * Runs a suspending block in a given coroutine context on the current thread without dispatching,
 * and wraps flow collectors so they emit in a context. withContextUndispatched installs the
 * context's thread elements, starts the block with a DispatchedContinuation around the caller's
 * completion, and restores the elements afterwards. withContextUndispatchedDefault fills in the
 * thread elements when the mask marks them as defaulted, and wrapCollector wraps a collector
 * unless it is already one of two adapter types.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class CoroutineUtilsKt {
    public static final FlowCollector withUndispatchedContext(FlowCollector sharedFlow, CoroutineContext coroutineContext2) {
        return wrapCollector(sharedFlow, coroutineContext2);
    }

    public static final <T, V> Object withContextUndispatched(CoroutineContext context, V value, Object countOrElement,
            Function2<? super V, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> completion) {
        // The previous thread-context state is saved here and restored in finally, so it is
        // reverted even when starting the block throws.
        Object oldState = ThreadContextUtils.updateThreadContext(context, countOrElement);
        Object result;
        try {
            DispatchedContinuation continuation = new DispatchedContinuation<>(completion, context);
            // Blocks that are not BaseContinuation start through ContinuationIntrinsics. The
            // others are cast to a two-argument function and invoked directly.
            if (!(block instanceof BaseContinuation)) {
                result = ContinuationIntrinsics.startUninterceptedOrReturn(block, value, continuation);
            } else {
                result = ((Function2) TypeChecks.castToFunctionOfArity(block, 2)).invoke(value, continuation);
            }
        } finally {
            ThreadContextUtils.restoreThreadContext(context, oldState);
        }
        // A suspended result is reported to CoroutineProbes for the completion, then returned to
        // the caller unchanged.
        if (result == CoroutineUtils3.getCoroutineSuspended()) {
            CoroutineProbes.probeSuspended(completion);
        }
        return result;
    }

    public static Object withContextUndispatchedDefault(CoroutineContext context, Object current, Object oldState, Function2 block, Continuation completion, int mask, Object obj) {
        // Bit 4 of the mask marks the thread-element argument as defaulted, in which case it is
        // computed from the context. For example, mask 4 ignores oldState, while mask 0 passes it
        // through.
        return withContextUndispatched(context, current, (mask & 4) != 0 ? ThreadContextUtils.threadContextElements(context) : oldState, block, completion);
    }

    private static final <T> FlowCollector<T> wrapCollector(FlowCollector<? super T> sharedFlow, CoroutineContext coroutineContext2) {
        // Collectors that are already CollectorAdapter or DirectCollector are returned as they
        // are; any other is wrapped in UndispatchedCollector with the context.
        return !(sharedFlow instanceof CollectorAdapter) && !(sharedFlow instanceof DirectCollector)
                ? new UndispatchedCollector<>(sharedFlow, coroutineContext2) : (FlowCollector<T>) sharedFlow;
    }
}
