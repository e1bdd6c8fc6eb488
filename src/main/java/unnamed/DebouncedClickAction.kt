/*
 * A click handler that runs action only when at least debounceMillis have passed since the time
 * stored in lastClick.
 */
package unnamed

class DebouncedClickAction(
    val debounceMillis: Long,
    val lastClick: MutableLongValue,
    val action: () -> Unit,
) : () -> Unit {
    fun runDebounced() {
        val timeSinceLast = System.currentTimeMillis()
        val cloned = debounceMillis
        if (timeSinceLast - DebouncedClickModifier.readDebounceTime(lastClick) < cloned) return
        // Only accepted clicks store a new time, so dropped clicks do not extend the wait; with
        // 500 ms and a stored 1000, a click at 1300 is ignored.
        DebouncedClickModifier.writeDebounceTime(lastClick, timeSinceLast)
        return action()
    }

    override fun invoke() = runDebounced()
}
