/*
 * Lets a cancellable continuation act as a coroutines Waiter by passing each cancellation
 * registration straight through to that continuation.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ForwardingEmitter<E> implements kotlinx.coroutines.Waiter {

    public final CancellableContinuationImpl<ChannelResult<? extends E>> downstream;

    public ForwardingEmitter(CancellableContinuationImpl<? super ChannelResult<? extends E>> cancellableContinuationImpl) {
        // The double cast only narrows the wildcard type to the stored type; no check happens at
        // runtime.
        this.downstream = (CancellableContinuationImpl<ChannelResult<? extends E>>) (CancellableContinuationImpl) cancellableContinuationImpl;
    }

    @Override
    public void invokeOnCancellation(kotlinx.coroutines.internal.Segment<?> emittable, int i) {
        this.downstream.invokeOnCancellation(emittable, i);
    }
}
