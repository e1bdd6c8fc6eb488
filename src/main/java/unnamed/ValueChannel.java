/*
 * Generic channel interface whose receive, offer and send each take a Continuation and return
 * Object, the form of Kotlin suspend functions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ValueChannel<T> {
    Object receive(Continuation<? super Unit> continuation);

    Object offer(T t, Continuation<? super Boolean> continuation);

    Object send(T t, Continuation<? super T> continuation);
}
