/*
 * Suspending sink that receives one value per emit call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FlowCollector<T> {

    Object emit(T value, Continuation<? super Unit> continuation);
}
