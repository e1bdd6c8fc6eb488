/*
 * Applies a mic list only if the controller accepts this position and sequence. It then broadcasts
 * the hand, passes the list and position to the controller, and triggers a gift refresh.
 */
package unnamed

class MicListUpdate(
    private val controller: QCloudTaggingListener,
    private val position: Int,
    private val sequence: Long,
    private val micList: List<Card>
) {
    suspend operator fun invoke() {
        if (!controller.shouldProcess(position, sequence)) return
        val dispatcher = EventDispatcher.getInstance()
        dispatcher.broadcastHand(micList)
        controller.dispatchMicUpdate(micList, position)
        controller.triggerMagicGiftRefresh()
    }
}
