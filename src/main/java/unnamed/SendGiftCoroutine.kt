/*
 * Broadcasts a notice with code 0, empty text and the flag true.
 */
package unnamed

fun sendGiftCoroutine() {
    EventDispatcher.instance.broadcastNotice(0, "", true)
}
