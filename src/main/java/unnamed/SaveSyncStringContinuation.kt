/*
 * A suspend block that writes value under key through the store's putStringSuspend; the
 * CoroutineScope it is invoked with goes unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class SaveSyncStringContinuation(
    private val store: ModelPreferenceStore,
    private val key: String,
    private val value: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        store.putStringSuspend(key, value)
    }
}
