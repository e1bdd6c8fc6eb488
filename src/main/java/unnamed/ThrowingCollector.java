package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Never completes normally, because every call rethrows the given fetchException unchanged.
 */
public final class ThrowingCollector<T> implements oi0<T> {
    @Override
    public Object a(ni0 fetchException, Continuation<? super T> continuation2) throws ni0 {
        throw fetchException;
    }
}
