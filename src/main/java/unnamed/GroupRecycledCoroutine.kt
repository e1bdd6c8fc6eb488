/*
 * Sends EventDispatcher a log broadcast with the controller's type and code 501.
 */
package unnamed

fun groupRecycledCoroutine(allow: FixPopoverController) {
    EventDispatcher.instance.broadcastLog(allow.type, 501, "")
}
