/*
 * Reads composition-local values out of a persistent map and builds a new map from an array of
 * provided values. Lookups fall back to the key's default holder when the map lacks the key. The
 * builder writes each eligible provider into a fresh, empty map and returns it. It uses
 * parentScope only to decide whether a provider that cannot override may be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.persistentCompositionLocalHashMapOf

@Suppress("UNCHECKED_CAST")
public fun <T> PersistentCompositionLocalMap.containsCompositionLocal(key: CompositionLocal<T>): Boolean =
    this.containsKey(key as CompositionLocal<Any?>)

/**
 * A missing key resolves through key.defaultValueHolder, and either holder is read against this
 * same map, so a holder can depend on other entries in it.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> PersistentCompositionLocalMap.getCompositionLocalValue(key: CompositionLocal<T>): T =
    (this.get(key as CompositionLocal<Any?>) ?: key.defaultValueHolder).readValue(this) as T

@Suppress("UNCHECKED_CAST")
public fun provideCompositionLocals(
    values: Array<out ProvidedValue<*>>,
    parentScope: PersistentCompositionLocalMap,
    allocateIfParentNull: PersistentCompositionLocalMap = persistentCompositionLocalHashMapOf()
): PersistentCompositionLocalMap {
    val parentMap = allocateIfParentNull
    val builder = persistentCompositionLocalHashMapOf().builder()
    for (provider in values) {
        val key = provider.compositionLocal as ProvidableCompositionLocal<Any?>
        // A value is written only when provider.canOverride is true or parentScope lacks the key.
        // Otherwise that key is not written here.
        if (provider.canOverride || !parentScope.containsCompositionLocal(key)) {
            // The prior state passed to updatedStateOf is looked up in allocateIfParentNull, which
            // is an empty map unless the caller supplies one.
            val value = parentMap.get(key)
            builder[key] = key.updatedStateOf(provider as ProvidedValue<Any?>, value)
        }
    }
    // The result holds only the keys written in the loop, and entries of parentScope are not
    // copied in; an empty values array yields an empty map.
    return builder.build()
}
