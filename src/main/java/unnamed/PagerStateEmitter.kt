package unnamed

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Copies the page (third value) into [counter] unless the pager is being dragged (first value).
 */
internal class PagerStateEmitter(private val counter: MutableIntState) :
    FlowCollector<Triple<Boolean, Boolean, Int>> {
    /**
     * Any value change re-emits, so ending a drag copies the page reached meanwhile.
     */
    override suspend fun emit(value: Triple<Boolean, Boolean, Int>) {
        if (!value.first) {
            counter.intValue = value.third
        }
    }
}
