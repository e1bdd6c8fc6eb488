/*
 * Wraps a Preferences DataStore as a typed key-value store, with its contents first migrated from
 * a SharedPreferences file. Every stored key is the caller's key with a prefix from AppConfig in
 * front, wrapped in a typed DataStore key. A value written by one typed putter is read back only
 * by the reader or flow of the same type. Reads come as cold flows that fall back to empty
 * preferences on IOException, as blocking getters that take the first snapshot, or as a key
 * listing. Writes either suspend or are launched on a private IO scope that also backs the
 * DataStore, so cancel() stops both.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// This class is used for storing the model preferences(key-value pairs) in preferences data store.
class ModelPreferenceStore(spFileName: String, context: Context) {
    /**
     * Kept as a property because the migration lambda below reads it later, when the DataStore is
     * first built, not during construction.
     */
    val fileName = spFileName
    /**
     * SupervisorJob keeps one failed async write from cancelling the scope and the other writes.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Migrates the values of the shared preferences file of the same name.
    private val Context.dataStore by preferencesDataStore(
        StringDecoder.decodeFormat("AhsPTw8wVF8IUgQMDhAOLUQcSF0==", AppConfig.decodeKey, spFileName),
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, StringDecoder.decodeFormat("AhsPTw8wVF8IUgQMDhAOLUQcSF0==", AppConfig.decodeKey, fileName)))
        },
        scope = scope
    )
    /**
     * Resolving the delegate once here gives every method the same DataStore instance. Its
     * migration copies the SharedPreferences entries in before the first read or edit completes.
     */
    internal val dataStore: DataStore<Preferences> = context.dataStore

    /**
     * An IOException while reading becomes one emission of empty preferences, so collectors get
     * defaultValue instead of an error. Any other exception still reaches the collector. Each new
     * snapshot re-emits the mapped value.
     */
    private fun stringFlow(key: String, defaultValue: String) = dataStore.data.catch { t: Throwable ->
        if (t is IOException) {
            emit(emptyPreferences())
        } else {
            throw t
        }
    }.map {
        it[stringPreferencesKey(AppConfig.keyPrefix + key)] ?: defaultValue
    }

    /**
     * Chooses the typed flow from the runtime type of value, which also serves as the default. For
     * example, observe("n", 0L) reads the Long entry, while observe("n", 0) reads a separate Int
     * entry. Any other type, including a Double or null, throws IllegalArgumentException at call
     * time, not on collection. The unchecked cast holds because each branch emits the type of
     * value.
     */
    fun <U> observe(key: String, value: U): Flow<U> {
        return (when (value) {
            is Long -> longFlow(key, value)
            is String -> stringFlow(key, value)
            is Int -> intFlow(key, value)
            is Boolean -> booleanFlow(key, value)
            is Float -> floatFlow(key, value)

            else -> throw IllegalArgumentException(StringDecoder.decodeDefault("OxoOXU4bDh5LQwoECFENF0ddDxkSCg4KBxEJUSsTE089GxgcSw==="))
        }) as Flow<U>
    }

    /**
     * Returns only after DataStore has applied the edit atomically and written it to disk.
     */
    internal suspend fun putIntSuspend(key: String, value: Int) {
        dataStore.edit { preferences ->
            preferences[intPreferencesKey(AppConfig.keyPrefix + key)] = value
        }
    }

    internal suspend fun putLongSuspend(key: String, value: Long) {
        dataStore.edit { preferences ->
            preferences[longPreferencesKey(AppConfig.keyPrefix + key)] = value
        }
    }

    internal suspend fun putStringSuspend(key: String, value: String) {
        dataStore.edit { preferences ->
            preferences[stringPreferencesKey(AppConfig.keyPrefix + key)] = value
        }
    }

    /**
     * Returns at once; join the Job to wait for the write or to see its failure. Separate async
     * calls run on the IO pool, so their commit order is not fixed; use the suspend variants when
     * order matters.
     */
    fun putIntAsync(key: String, value: Int): Job {
        return scope.launch {
            putIntSuspend(key, value)
        }
    }

    fun putLongAsync(key: String, value: Long): Job {
        return scope.launch {
            putLongSuspend(key, value)
        }
    }

    fun putStringAsync(key: String, value: String): Job {
        return scope.launch {
            putStringSuspend(key, value)
        }
    }


    private fun intFlow(key: String, defaultValue: Int) = dataStore.data.catch { t: Throwable ->
        if (t is IOException) {
            emit(emptyPreferences())
        } else {
            throw t
        }
    }.map {
        it[intPreferencesKey(AppConfig.keyPrefix + key)] ?: defaultValue
    }

    private fun booleanFlow(key: String, defaultValue: Boolean) = dataStore.data.catch { t: Throwable ->
        if (t is IOException) {
            emit(emptyPreferences())
        } else {
            throw t
        }
    }.map {
        it[booleanPreferencesKey(AppConfig.keyPrefix + key)] ?: defaultValue
    }

    /**
     * This class has no Float writer, so this flow only returns Float values already stored under
     * the prefixed key, such as ones migrated from SharedPreferences.
     */
    private fun floatFlow(key: String, defaultValue: Float) = dataStore.data.catch { t: Throwable ->
        if (t is IOException) {
            emit(emptyPreferences())
        } else {
            throw t
        }
    }.map {
        it[floatPreferencesKey(AppConfig.keyPrefix + key)] ?: defaultValue
    }

    private fun longFlow(key: String, defaultValue: Long) = dataStore.data.catch { t: Throwable ->
        if (t is IOException) {
            emit(emptyPreferences())
        } else {
            throw t
        }
    }.map {
        it[longPreferencesKey(AppConfig.keyPrefix + key)] ?: defaultValue
    }

    /**
     * Captures the key set inside edit, whose block receives the current preferences and changes
     * nothing. The keys come back prefixed and cover every value type. The empty set is returned
     * only if the block never assigns result.
     */
    private suspend fun fetchAll(): Set<Preferences.Key<*>> {
        var result: Set<Preferences.Key<*>>? = null
        dataStore.edit {
            result = it.asMap().keys
        }
        return result ?: LinkedHashSet()
    }

    // The sync readers take the value from the first emitted snapshot.
    fun getStringSync(key: String, default: String): String {
        var result: String = ""
        // runBlocking holds the calling thread until DataStore delivers its first snapshot,
        // including any pending migration. Unlike the flows, a read IOException is not caught here
        // and reaches the caller.
        runBlocking {
            dataStore.data.first {
                result = it[stringPreferencesKey(AppConfig.keyPrefix + key)] ?: default
                true
            }
        }
        return result
    }

    /**
     * The initial 0 is always replaced, because first() returns only after its lambda has run and
     * returned true.
     */
    fun getIntSync(key: String, defaultValue: Int): Int {
        var data = 0
        runBlocking {
            dataStore.data.first {
                data = it[intPreferencesKey(AppConfig.keyPrefix + key)] ?: defaultValue
                true
            }
        }
        return data
    }

    fun getLongSync(key: String, defaultValue: Long): Long {
        var data = 0L
        runBlocking {
            dataStore.data.first {
                data = it[longPreferencesKey(AppConfig.keyPrefix + key)] ?: defaultValue
                true
            }
        }
        return data
    }

    fun getBooleanSync(key: String, defaultValue: Boolean): Boolean {
        var data = false
        runBlocking {
            dataStore.data.first {
                data = it[booleanPreferencesKey(AppConfig.keyPrefix + key)] ?: defaultValue
                true
            }
        }
        return data
    }

    /**
     * Blocks like the getters above; the returned keys still carry the AppConfig prefix.
     */
    fun getAllSync(): Set<Preferences.Key<*>> = runBlocking { fetchAll() }

    fun putBooleanAsync(key: String, value: Boolean): Job {
        return scope.launch {
            putBooleanSuspend(key, value)
        }
    }

    internal suspend fun putBooleanSuspend(key: String, value: Boolean) {
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(AppConfig.keyPrefix + key)] = value
        }
    }
    /**
     * Becomes false after cancel(), after which launched writes are cancelled instead of run.
     */
    fun isActive(): Boolean = scope.isActive

    /**
     * A cancelled scope cannot be restarted, and the DataStore shares it, so this instance is
     * unusable for writes afterwards.
     */
    fun cancel() {
        scope.cancel()
    }

    /**
     * Returns no Job, so callers cannot wait for the removal or observe its failure.
     */
    fun removeKey(key: String) {
        scope.launch {
            dataStore.edit { prefs ->
                prefs.remove(stringPreferencesKey(AppConfig.keyPrefix + key))
            }
        }
    }

    /**
     * Uses AppConfig.keyEta rather than keyPrefix, so it reads a separate key namespace from the
     * public getters unless the two prefixes are equal.
     */
    private fun readStringData(key: String, default: String): String {
        var result = default
        runBlocking {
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

    /**
     * Writes under the keyEta namespace, which the readers in this section use.
     */
    private suspend fun saveIntData(key: String, any: Int) {
        dataStore.edit {
            it[intPreferencesKey(AppConfig.keyEta + key)] = any
        }
    }

    private suspend fun saveBooleanData(key: String, any: Boolean) {
        dataStore.edit {
            it[booleanPreferencesKey(AppConfig.keyEta + key)] = any
        }
    }

    /**
     * Same fallback as stringFlow but in the keyEta namespace, and it prints the IOException stack
     * trace before emitting empty preferences.
     */
    private fun readStringFlow(key: String, default: String): Flow<String> {
        return dataStore.data.catch { throwable ->
            // Read failures fall back to empty preferences; anything else is rethrown
            if (throwable is IOException) {
                throwable.printStackTrace()
                emit(emptyPreferences())
            } else
                throw throwable
        }.map {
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
