/*
 * Turns a flow of preferences snapshots into a flow holding one int setting. Collecting it wraps
 * the caller's collector in an inner collector and collects upstream with that. Each snapshot
 * therefore yields exactly one int, and upstream errors and completion pass straight through
 * unchanged.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class IntFlowMap(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val default: Int,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        upstream.collect(IntMapCollector(collector, key, default))
    }

    private class IntMapCollector<T : Preferences>(
        private val downstream: FlowCollector<Int>,
        private val key: String,
        private val default: Int,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val prefs: Preferences = value
            // The lookup name is AppConfig.keyEta followed by key. Any snapshot without that
            // entry, empty ones included, yields default instead.
            downstream.emit(prefs[intPreferencesKey(AppConfig.keyEta + key)] ?: default)
        }
    }
}
