/*
 * Wraps a TypedFlow and forwards collection to it unchanged, while also presenting itself as
 * cancellable and fusible. A fuse request with a new context, capacity and overflow policy goes to
 * AbstractTypedFlow.fuse with this wrapper as the source. The Job given at construction is kept in
 * a public field beside the flow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class DelegatingFlow<T> implements TypedFlow<T>, CancellableFlow<T>, FusibleFlow<T> {
    public final TypedFlow<T> flow;
    public final Job job;

    public DelegatingFlow(TypedFlow<? extends T> flow, Job job) {
        this.flow = (TypedFlow<T>) flow;
        this.job = job;
    }

    @Override
    public Object collect(FlowCollector flowCollector, Continuation continuation2) {
        return this.flow.collect(flowCollector, continuation2);
    }

    @Override
    public Flow<T> fuse(CoroutineContext coroutineContext2, int i, BufferOverflow overflow) {
        return AbstractTypedFlow.fuse(this, coroutineContext2, i, overflow);
    }
}
