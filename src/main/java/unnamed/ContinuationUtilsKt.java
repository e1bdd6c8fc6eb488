/*
 * Obtains a cancellable continuation for a suspended caller and registers cancellation handlers on
 * one. getOrCreateCancellable reuses the continuation a dispatched delegate holds for reuse when
 * its state can be reset, and otherwise builds a fresh one. attachHandle and attachCancelHandler
 * then add work that runs if that continuation is cancelled.
 */
package unnamed;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlin.coroutines.Continuation;

public final class ContinuationUtilsKt {
    public static final <T> CancellableContinuationImpl<T> getOrCreateCancellable(Continuation<? super T> delegate) {
        // mode 1 for a plain delegate, mode 2 for a reusable one
        if (!(delegate instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl<>(delegate, 1);
        }
        // Takes the continuation the dispatched delegate kept for reuse; null means there is
        // nothing to take.
        CancellableContinuationImpl existing = ((DispatchedContinuation) delegate).claimReusableCancellableContinuation$kotlinx_coroutines_core();
        if (existing != null) {
            // A reused instance is returned only if its state could be reset; if not, a new one is
            // built below.
            if (!existing.resetStateReusable()) {
                existing = null;
            }
            if (existing != null) {
                return existing;
            }
        }
        return new CancellableContinuationImpl<>(delegate, 2);
    }

    public static final <T> void attachHandle(CancellableContinuation<? super T> continuation, CancelHandlerBase handle) {
        if (continuation instanceof CancellableContinuationImpl) {
            ((CancellableContinuationImpl) continuation).invokeOnCancellationInternal$kotlinx_coroutines_core(handle);
        } else {
            // Only the library's own implementation has the internal registration hook, so any
            // other implementation is rejected here.
            throw new UnsupportedOperationException("third-party implementation of CancellableContinuation is not supported");
        }
    }

    /**
     * Delegates to the library helper, which disposes the given handle when the continuation is
     * cancelled.
     */
    public static final void attachCancelHandler(CancellableContinuation<?> continuation, DisposableHandle block) {
        CancellableContinuationKt.disposeOnCancellation(continuation, block);
    }
}
