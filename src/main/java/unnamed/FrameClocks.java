/*
 * Finds the MonotonicFrameClock2 stored in a coroutine context and runs frame callbacks through
 * it. Both withFrameNanos variants take the clock from the continuation's context, so they throw
 * IllegalStateException when the caller's context has none. They differ only in that one wraps the
 * callback in a FrameTimeAdapter and the other passes it unchanged.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FrameClocks {
    public static final MonotonicFrameClock2 getMonotonicFrameClock(CoroutineContext $this$monotonicFrameClock) {
        MonotonicFrameClock2 monotonicFrameClock = (MonotonicFrameClock2) $this$monotonicFrameClock.get(MonotonicFrameClock2.KEY);
        if (monotonicFrameClock == null) {
            throw new IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        }
        return monotonicFrameClock;
    }

    public static final <R> Object withFrameNanos(Function1<? super Long, ? extends R> function1, Continuation<? super R> continuation2) {
        final MonotonicFrameClock2 getMonotonicFrameClock = getMonotonicFrameClock(continuation2.getContext());
        // The result is whatever the clock's withFrameNanos returns for this continuation.
        return getMonotonicFrameClock.withFrameNanos(new FrameTimeAdapter((Function1) function1), continuation2);
    }

    public static final <R> Object withFrameNanosDirect(Function1<? super Long, ? extends R> m, Continuation<? super R> continuation) {
        final MonotonicFrameClock2 frameClock2 =  getMonotonicFrameClock(continuation.getContext());
        return frameClock2.withFrameNanos((Function1) m, (Continuation) continuation);
    }
}
