/*
 * Returns the status value held by AppSettings.RewardStatusInstance, used as state for the
 * first-time guide.
 */
package unnamed

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 读取首次引导所用的状态值
 */
suspend fun guideStatus(): Int {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    return AppSettings.RewardStatusInstance.getInstance().getStatus()
}
