/*
 * Suspending iterator: hasNext completes through a continuation, next returns the element.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AsyncIterator<E> {
	Object hasNext(Continuation<? super Boolean> continuation);

	E next();
}
