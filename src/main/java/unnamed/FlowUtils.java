/*
 * Helpers for kotlinx state flows. toStateFlow builds a MutableStateFlow from a value that may be
 * null. Two Symbol sentinels are created once and returned by their getters. buffer either returns
 * a StateFlow unchanged or hands it to fuseSharedFlow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

public final class FlowUtils {
    public static final Symbol NONE_SENTINEL = new Symbol("NONE");
    public static final Symbol PENDING_SENTINEL = new Symbol("PENDING");

    public static final <T> MutableStateFlow<T> toStateFlow(T value) {
        // null is stored as the NULL surrogate
        if (value == null) {
            value = (T) NullSurrogateKt.NULL;
        }
        return StateFlowKt.MutableStateFlow(value);
    }

    public static final Symbol getNoneSentinel() {
        return NONE_SENTINEL;
    }

    public static final Symbol getPendingSentinel() {
        return PENDING_SENTINEL;
    }

    public static final <T> Flow<T> buffer(StateFlow<? extends T> source, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // these settings leave the source as it is
        if ((capacity >= 0 && capacity < 2 || capacity == -2) &&
                onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            return (Flow<T>) source;
        }

        return SharedFlowKt.fuseSharedFlow(source, context, capacity, onBufferOverflow);
    }
}
