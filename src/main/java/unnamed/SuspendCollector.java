/*
 * Declares collect, taking a FetchException and a Continuation for a suspending result.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendCollector<T> {

   Object collect(FetchException fetchException, Continuation<? super T> continuation);


}
