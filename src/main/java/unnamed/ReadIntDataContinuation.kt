/*
 * Runs as a suspend block within a coroutine scope to read one int setting a single time. It does
 * not keep a subscription to the store open.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

// Copies the stored int (or the default) into holder from the first preferences snapshot.
internal class ReadIntDataContinuation(
    private val store: ModelPreferenceStore,
    private val holder: Ref.IntRef,
    private val key: String,
    private val default: Int,
) : suspend (CoroutineScope) -> Preferences {

    override suspend fun invoke(scope: CoroutineScope): Preferences {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The predicate always returns true, so first takes the very first snapshot and stops.
        // That snapshot is returned, while the int reaches the caller through holder. Read errors
        // propagate to the caller.
        return store.dataStore.data.first { prefs ->
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // When the key is absent, holder receives default.
            holder.element = prefs[intPreferencesKey(AppConfig.keyEta + key)] ?: default
            true
        }
    }
}
