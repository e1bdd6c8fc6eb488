/*
 * A DataStore edit block that stores value as a long preference named AppConfig.keyPrefix followed
 * by key, replacing any earlier value under that name.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class SaveLongDataContinuation(private val key: String, private val value: Long) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(scope: MutablePreferences) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        scope[longPreferencesKey(AppConfig.keyPrefix + key)] = value
    }
}
