package unnamed

/**
 * The room's mic-list controller as the mic-list updates and the gift delays call it.
 */
interface QCloudTaggingListener {
    /** Whether a mic-list update for this position and sequence is still to be applied. */
    fun shouldProcess(position: Int, sequence: Long): Boolean

    fun dispatchMicUpdate(micList: List<Card>, position: Int)

    fun triggerMagicGiftRefresh()
}
