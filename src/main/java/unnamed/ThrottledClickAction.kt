package unnamed

class ThrottledClickAction(
    val throttleMillis: Long,
    val lastClick: MutableLongValue,
    val action: () -> Unit,
) : () -> Unit {
    /**
     * Runs [action] unless the last accepted click was less than [throttleMillis] ago.
     */
    fun runThrottled() {
        val now = System.currentTimeMillis()
        val timeSinceLast = now - ThrottledClickModifier.readTimestamp(lastClick)
        // Example: with throttleMillis 500 and the last accepted click at 1000, a tap at 1400
        // gives 400 and is dropped, while a tap at 1500 runs.
        if (timeSinceLast < throttleMillis) return
        // Only accepted clicks move the timestamp, so dropped taps do not extend the window.
        ThrottledClickModifier.writeTimestamp(lastClick, now)
        return action()
    }

    override fun invoke() = runThrottled()
}
