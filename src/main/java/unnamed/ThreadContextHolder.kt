/*
 * Records thread-context elements and the values they replaced, up to the given fixed size.
 * restore can later give each element its old value back.
 */
package unnamed

internal class ThreadContextHolder(
    private val context: kotlin.coroutines.CoroutineContext,
    size: Int
) {
    private var index = 0
    private val oldValues = Array<Any?>(size, { null })
    private val store = Array<kotlinx.coroutines.ThreadContextElement<Any?>?>(size, { null })

    fun <T> push(element: kotlinx.coroutines.ThreadContextElement<T>, oldValue: Any?) {
        oldValues[index] = oldValue
        @Suppress("UNCHECKED_CAST")
        store[index++] = element as kotlinx.coroutines.ThreadContextElement<Any?>
    }

    fun restore(context: kotlin.coroutines.CoroutineContext) {
        // Elements are restored in reverse push order, which assumes every slot was filled.
        for (i in store.indices.reversed()) {
            store[i]!!.restoreThreadContext(context, oldValues[i])
        }
    }
}
