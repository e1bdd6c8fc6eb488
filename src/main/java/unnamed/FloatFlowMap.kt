/*
 * Turns a flow of preferences snapshots into a flow holding one float setting. Collecting it wraps
 * the caller's collector in an inner collector and collects upstream with that. Each snapshot
 * therefore yields exactly one float, and upstream errors and completion pass straight through to
 * the caller.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

internal class FloatFlowMap(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val default: Float,
) : Flow<Float> {

    override suspend fun collect(collector: FlowCollector<Float>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        upstream.collect(FloatMapCollector(collector, key, default))
    }

    private class FloatMapCollector<T : Preferences>(
        private val downstream: FlowCollector<Float>,
        private val key: String,
        private val default: Float,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val prefs: Preferences = value
            // The lookup name is AppConfig.keyEta joined to key. When the snapshot has no such
            // entry, for example an empty snapshot, default is emitted.
            downstream.emit(prefs[floatPreferencesKey(AppConfig.keyEta + key)] ?: default)
        }
    }
}
