/*
 * Refreshes magic gifts once now and again after the gift's delaySeconds, converted to
 * milliseconds.
 */
package unnamed

import kotlinx.coroutines.delay

class RoomGiftDelay(
    private val controller: QCloudTaggingListener,
    private val gift: ShowConfig
) {
    suspend operator fun invoke() {
        controller.triggerMagicGiftRefresh()
        delay(gift.delaySeconds * 1000L)
        controller.triggerMagicGiftRefresh()
    }
}
