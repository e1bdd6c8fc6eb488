/*
 * Base for handling one value as a Kotlin call that takes a continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendHandler<T> {
    public abstract Object handle(T value, Continuation<? super Unit> continuation);
}
