package unnamed

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

/**
 * T is erased so the key fits the map keyed by CompositionLocal<Any?>.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> vn3.containsCompositionLocal(key: CompositionLocal<T>): Boolean =
    this.containsKey(key as CompositionLocal<Any?>)

@Suppress("UNCHECKED_CAST")
public fun <T> vn3.getCompositionLocalValue(key: CompositionLocal<T>): T =
    (this.get(key as CompositionLocal<Any?>) ?: key.a()).a(this) as T

@Suppress("UNCHECKED_CAST")
public fun provideCompositionLocals(
    values: Array<out ProvidedValue<*>>,
    parentScope: vn3,
    allocateIfParentNull: vn3 = wn3.a()
): vn3 {
    val parentMap = allocateIfParentNull
    val builder = wn3.a().k()
    for (provider in values) {
        val key = provider.b() as ProvidableCompositionLocal<Any?>
        // A value is written only when provider.a() is true or parentScope lacks the key.
        // Otherwise that key is not written here.
        if (provider.a() || !parentScope.containsCompositionLocal(key)) {
            val value = parentMap.get(key)
            builder[key] = key.b(provider as ProvidedValue<Any?>, value)
        }
    }
    return builder.build()
}
