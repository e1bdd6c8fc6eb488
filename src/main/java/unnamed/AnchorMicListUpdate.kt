/*
 * Applies a mic list only if the controller accepts this position and sequence: it broadcasts the
 * cards, then triggers a gift refresh.
 */
package unnamed

class AnchorMicListUpdate(
    private val controller: QCloudTaggingListener,
    private val position: Int,
    private val sequence: Long,
    private val micList: List<Card>
) {
    suspend operator fun invoke() {
        if (!controller.shouldProcess(position, sequence)) return
        EventDispatcher.getInstance().broadcastCards(micList)
        controller.triggerMagicGiftRefresh()
    }
}
