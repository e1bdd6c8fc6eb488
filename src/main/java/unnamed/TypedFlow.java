package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A flow whose collect accepts emitters for T or any supertype of T.
 */
public interface TypedFlow<T> extends EventFlow<T>
{
    @Override
    Object collect(SuspendEmitter<? super T> emitter, Continuation<?> continuation);
}
