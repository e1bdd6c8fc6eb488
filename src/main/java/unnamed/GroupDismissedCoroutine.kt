/*
 * Broadcasts a log event with the controller's type, code 501 and empty text.
 */
package unnamed

fun groupDismissedCoroutine(allow: FixPopoverController) {
    EventDispatcher.instance.broadcastLog(allow.type, 501, "")
}
