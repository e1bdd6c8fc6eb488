/*
 * Redeclares Flow's suspending collect in its JVM form, taking a FlowCollector and a Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

public interface TypedFlow<T> extends Flow<T>
{
    @Override
    Object collect(FlowCollector<? super T> emitter, Continuation<? super Unit> continuation);
}
