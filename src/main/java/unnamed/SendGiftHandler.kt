/*
 * Forwards the gift data string unchanged to the controller's messageListener.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendGiftHandler(v: FixPopoverController, giftData: String) {
    v.messageListener.handleGiftMsg(giftData)
}
