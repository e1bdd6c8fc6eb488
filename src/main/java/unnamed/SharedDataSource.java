/*
 * Shared value of type T exposed as a Flow and changed through updateData. updateData hands the
 * current value to a suspending transform and takes a continuation for the result.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function2;

public interface SharedDataSource<T> {
    Flow<T> getData();

    Object updateData(Function2<? super T, ? super CancellableContinuation<? super T>, ? extends Object> transform, CancellableContinuation<? super T> continuation);
}
