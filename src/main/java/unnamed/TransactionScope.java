/*
 * Scope for suspending pointer-input handling. It extends DensityScope with the current
 * PointerEvent, timing values and settings, plus calls that wait for events or run a nested block
 * with a long time argument.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.functions.Function2;

public interface TransactionScope extends DensityScope {
    long getLastUpdateTime();

    PointerEvent getCurrentState();

    StatsSnapshot getSettings();

    <T> Object runInTransaction(long time, Function2<? super TransactionScope, ? super CancellableContinuation<? super T>, ? extends Object> block, CancellableContinuation<? super T> continuation);

    /**
     * Suspending call: the PointerEvent for the given pass is delivered through the continuation.
     */
    Object fetchItems(PointerEventPass pass, CancellableContinuation<? super PointerEvent> continuation);

    long getDeadline();

    <T> Object runWithRetry(long time, Function2<? super TransactionScope, ? super CancellableContinuation<? super T>, ? extends Object> block, CancellableContinuation<? super T> continuation);
}
