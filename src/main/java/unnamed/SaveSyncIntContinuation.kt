/*
 * A suspend block that writes value under key through the store's putIntSuspend; the
 * CoroutineScope it is invoked with goes unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class SaveSyncIntContinuation(
    private val store: ModelPreferenceStore,
    private val key: String,
    private val value: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        store.putIntSuspend(key, value)
    }
}
