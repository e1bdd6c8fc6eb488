/*
 * Hides the holder's overlay when a drag starts.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls [PagerStateHolder.hideOverlay] whenever [valueProvider] reports a drag.
 */
internal class FlagEmitter(
    private val state: PagerStateHolder,
    private val valueProvider: State<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // This reads the observed state, not the emitted value.
        if (valueProvider.value) {
            state.hideOverlay()
        }
    }
}
