package unnamed;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ForwardingEmitter<E> implements Waiter {

    public final CancellableContinuationImpl<ChannelResult<? extends E>> downstream;

    public ForwardingEmitter(CancellableContinuationImpl<? super ChannelResult<? extends E>> cancellableContinuationImpl) {
        this.downstream = (CancellableContinuationImpl<ChannelResult<? extends E>>) (CancellableContinuationImpl) cancellableContinuationImpl;
    }

    @Override
    public void emit(Emittable<?> emittable, int i) {
        this.downstream.emit(emittable, i);
    }
}
