/*
 * Turns a flow of preferences snapshots into a flow holding one boolean setting. Collecting it
 * wraps the caller's collector in an inner collector and collects upstream with that. Each
 * snapshot therefore yields exactly one boolean, and upstream errors and completion pass straight
 * through to the caller.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class BooleanFlowMap(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val default: Boolean,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        upstream.collect(BooleanMapCollector(collector, key, default))
    }

    private class BooleanMapCollector<T : Preferences>(
        private val downstream: FlowCollector<Boolean>,
        private val key: String,
        private val default: Boolean,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val prefs: Preferences = value
            // The stored name is AppConfig.keyEta followed by key. A snapshot lacking that entry,
            // such as the empty one emitted after an I/O error, gives default instead.
            downstream.emit(prefs[booleanPreferencesKey(AppConfig.keyEta + key)] ?: default)
        }
    }
}
