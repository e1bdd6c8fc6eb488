package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;

public final class DelegatingFlow<T> implements TypedFlow<T>, EventFlow, FusibleFlow<T> {
    public final TypedFlow<T> flow;
    public final Job job;

    public DelegatingFlow(TypedFlow<? extends T> flow, Job job) {
        this.flow = (TypedFlow<T>) flow;
        this.job = job;
    }

    @Override
    public Object collect(SuspendEmitter flowCollector, Continuation continuation2) {
        return this.flow.collect(flowCollector, continuation2);
    }

    @Override
    public EventFlow<T> fuse(CoroutineContext coroutineContext2, int i, BufferOverflow overflow) {
        return AbstractTypedFlow.fuse(this, coroutineContext2, i, overflow);
    }
}
