package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * Every key is stored under the AppConfig.keyEta prefix.
 */
class ModelPreferenceStore @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    private fun readStringData(key: String, default: String): String {
        var result = default
        // Blocks the calling thread until the store's first snapshot arrives; unlike the Flow
        // readers, a read IOException is not caught and reaches the caller.
        runBlocking {
            // The predicate always returns true, so only the first snapshot is read; a missing key
            // keeps the default.
            dataStore.data.first {
                result = it[stringPreferencesKey(AppConfig.keyEta + key)] ?: default
                true
            }
        }
        return result
    }

    private fun readLongData(key: String, default: Long): Long {
        var result = default
        runBlocking {
            dataStore.data.first {
                result = it[longPreferencesKey(AppConfig.keyEta + key)] ?: default
                true
            }
        }
        return result
    }

    private suspend fun saveIntData(key: String, any: Int) {
        // Suspends until the change is written.
        dataStore.edit {
            it[intPreferencesKey(AppConfig.keyEta + key)] = any
        }
    }

    private suspend fun saveBooleanData(key: String, any: Boolean) {
        dataStore.edit {
            it[booleanPreferencesKey(AppConfig.keyEta + key)] = any
        }
    }

    private fun readStringFlow(key: String, default: String): Flow<String> {
        return dataStore.data.catch { throwable ->
            // Read failures fall back to empty preferences; anything else is rethrown
            if (throwable is IOException) {
                throwable.printStackTrace()
                emit(emptyPreferences())
            } else
                throw throwable
        }.map {
            // A missing key, or the empty preferences emitted after a read failure, gives the
            // default.
            it[stringPreferencesKey(AppConfig.keyEta + key)] ?: default
        }
    }

    private fun readLongFlow(key: String, default: Long): Flow<Long> {
        return dataStore.data.catch { throwable ->
            // Read failures fall back to empty preferences; anything else is rethrown
            if (throwable is IOException) {
                throwable.printStackTrace()
                emit(emptyPreferences())
            } else
                throw throwable
        }.map {
            it[longPreferencesKey(AppConfig.keyEta + key)] ?: default
        }
    }
}
