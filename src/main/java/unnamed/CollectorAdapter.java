/*
 * Adapts a coroutine SendChannel into a FlowCollector, so each value emitted by a flow is
 * forwarded into the channel.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CollectorAdapter<T> implements FlowCollector<T> {
    public final SendChannel<T> sink;

    public CollectorAdapter(SendChannel<? super T> sink) {
        this.sink = (SendChannel<T>) sink;
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        Object sent = this.sink.send(value, continuation);
        // When send suspends, the suspension marker is passed through; otherwise the value was
        // delivered and Unit is returned.
        return sent == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? sent : Unit.INSTANCE;
    }
}
