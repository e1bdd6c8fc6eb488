/*
 * Copies a collection's elements into an object array, following what the iterator yields rather
 * than the reported size. The array grows by about half when the iterator yields more elements and
 * is trimmed when it yields fewer. The second function fills the caller's array when it is large
 * enough and marks the end with null; otherwise it works on a fresh array of the same component
 * type.
 */
package unnamed

import androidx.annotation.Keep

@JvmField
val EMPTY_ARRAY: Array<Any?> = emptyArray()

@Keep
fun Collection<*>.toObjectArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY
    val itr = iterator()
    if (!itr.hasNext()) return EMPTY_ARRAY
    var es: Array<Any?> = arrayOfNulls(size)
    var i = 0
    while (true) {
        es[i++] = itr.next()
        if (i >= es.size) {
            if (!itr.hasNext()) {
                return es
            }
            // ushr binds more loosely than the arithmetic, so a capacity of 10 becomes 31 ushr 1 =
            // 15.
            var newcap = es.size * 3 + 1 ushr 1
            // A result no larger than the current size means the arithmetic overflowed, so the
            // capacity is pinned to a fixed ceiling; an array already at that ceiling cannot grow.
            if (newcap <= es.size) {
                newcap = 2147483645
                if (es.size >= 2147483645) throw OutOfMemoryError()
            }
            es = es.copyOf(newcap)
        } else if (!itr.hasNext()) {
            // The iterator yielded fewer elements than size reported, so the array is trimmed to
            // the count actually read.
            es = es.copyOf(i)
            return es
        }
    }
}

@Keep
fun Collection<*>.toObjectArrayInto(array: Array<Any?>): Array<Any?> {
    var es = array
    val size = size
    if (size == 0) {
        if (es.size > 0) {
            // An empty collection still marks the end of the caller's array with null at index 0.
            es[0] = null
        }
    } else {
        val itr = iterator()
        if (!itr.hasNext()) {
            if (es.size > 0) {
                es[0] = null
            }
        } else {
            // If the array is too small, a new array of the same component type is allocated with
            // the reported size.
            es = if (size <= es.size) es else java.lang.reflect.Array.newInstance(
                es.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                es[i++] = itr.next()
                if (i >= es.size) {
                    if (!itr.hasNext()) {
                        return es
                    }
                    var newcap = es.size * 3 + 1 ushr 1
                    if (newcap <= es.size) {
                        newcap = 2147483645
                        if (es.size >= 2147483645) throw OutOfMemoryError()
                    }
                    es = es.copyOf(newcap)
                } else if (!itr.hasNext()) {
                    // the caller's array was big enough: mark the end with null
                    if (es === array) {
                        es[i] = null
                        return es
                    }
                    es = es.copyOf(i)
                    return es
                }
            }
        }
    }
    return es
}
