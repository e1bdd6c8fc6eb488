/*
 * Runs as a suspend block within a coroutine scope to read one boolean setting a single time. It
 * does not keep a subscription to the store open.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

// Copies the stored boolean (or the default) into holder from the first preferences snapshot.
internal class ReadBooleanDataContinuation(
    private val store: ModelPreferenceStore,
    private val holder: Ref.BooleanRef,
    private val key: String,
    private val default: Boolean,
) : suspend (CoroutineScope) -> Preferences {

    override suspend fun invoke(scope: CoroutineScope): Preferences {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // first stops collecting at the first matching snapshot. The predicate always returns
        // true, so that is the first snapshot emitted, and it is returned while the value travels
        // back through holder. Errors from the data flow are not caught here.
        return store.dataStore.data.first { prefs ->
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // A missing key gives default, so holder always receives a value.
            holder.element = prefs[booleanPreferencesKey(AppConfig.keyEta + key)] ?: default
            true
        }
    }
}
