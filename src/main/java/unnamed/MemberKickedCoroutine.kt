/*
 * Broadcasts a connection failure through the shared EventDispatcher instance.
 */
package unnamed

fun memberKickedCoroutine() {
    EventDispatcher.instance.broadcastConnectFailed()
}
