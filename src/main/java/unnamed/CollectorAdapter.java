package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Adapts an ElementSink as an emitter. The cast in the constructor is unchecked.
 */
public final class CollectorAdapter<T> implements FlowCollector<T> {
    public final ElementSink<T> sink;

    public CollectorAdapter(ElementSink<? super T> sink) {
        this.sink = (ElementSink<T>) sink;
    }

    @Override
    public Object emit(T value, Continuation<? super Unit> continuation) {
        Object sent = this.sink.send(value, continuation);
        // The suspended marker is passed back unchanged so the caller suspends. Any other result
        // becomes UnitValue.
        return sent == CoroutineUtils3.getSuspended() ? sent : Unit.INSTANCE;
    }
}
