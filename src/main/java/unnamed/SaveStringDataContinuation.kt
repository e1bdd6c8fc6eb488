/*
 * A DataStore edit block that stores value as a string preference named AppConfig.keyPrefix
 * followed by key, replacing any earlier value under that name.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class SaveStringDataContinuation(private val key: String, private val value: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(scope: MutablePreferences) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        scope[stringPreferencesKey(AppConfig.keyPrefix + key)] = value
    }
}
