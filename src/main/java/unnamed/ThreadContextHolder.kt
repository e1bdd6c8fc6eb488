package unnamed

/**
 * Holds up to size elements with their previous values. They are restored in reverse push order.
 */
internal class ThreadContextHolder(
    private val context: CoroutineContext2,
    size: Int
) {
    private var index = 0
    private val oldValues = Array<Any?>(size, { null })
    private val store = Array<ContextStateElement<Any?>?>(size, { null })

    /**
     * More than size pushes overflow the arrays.
     */
    fun <T> push(element: ContextStateElement<T>, oldValue: Any?) {
        oldValues[index] = oldValue
        @Suppress("UNCHECKED_CAST")
        store[index++] = element as ContextStateElement<Any?>
    }

    fun restore(context: CoroutineContext2) {
        // Every slot must have been pushed before this, or !! throws.
        for (i in store.indices.reversed()) {
            store[i]!!.restoreState(context, oldValues[i])
        }
    }
}
