/*
 * Decides whether the first-time guide is shown: true only if a current user exists, is new, and
 * guide settings allow it.
 */
package unnamed

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 判定是否展示首次引导：需存在当前用户且两项条件均为真
 */
suspend fun guideEligibility(): Boolean {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    val profile = ProfileCacheManager.getInstance().getCurrentUser()
    return profile != null && profile.isNewUser() && GuideSettings.get().isGuideEnabled()
}
