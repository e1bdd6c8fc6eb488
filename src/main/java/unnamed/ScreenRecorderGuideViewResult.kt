package unnamed

/**
 * The data of a TaskDispatcher event of type 6665 that NXERenderBridgeFragment plays: the layout's
 * orientation (2 turns it 90 degrees) and the bonus amount shown in digit images.
 */
class ScreenRecorderGuideViewResult(val orientation: Int, val compensate: Long)
