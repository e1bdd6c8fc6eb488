/*
 * Offers one shared empty ObjectIntMap, cast to any key type, and a factory that makes new empty
 * mutable maps.
 */
package unnamed

import androidx.collection.MutableObjectIntMap
import androidx.collection.ObjectIntMap

private val EMPTY_OBJECT_INT_MAP = MutableObjectIntMap<Any>(0)

@Suppress("UNCHECKED_CAST")
public fun <K> emptyObjectIntMap(): ObjectIntMap<K> = EMPTY_OBJECT_INT_MAP as ObjectIntMap<K>

public fun <K> objectIntMapOf(): MutableObjectIntMap<K> = MutableObjectIntMap()
