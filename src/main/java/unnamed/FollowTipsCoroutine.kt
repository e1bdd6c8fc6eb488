/*
 * Shows a follow-other-user tip in the music room: the reward flag is read off the main thread,
 * any posted tip task is cleared, then the profile cache refreshes and calls back, and the
 * fragment's reused tip task is posted when the conditions hold.
 */
package unnamed

import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.nown.ciefq.R

internal suspend fun MusicRoomFragment.followTipsCoroutine_tips(
    levelValue: Int
) {
    val isOpen = withContext(Dispatchers.IO) {
        AppSettings.RewardStatusInstance.getInstance().isRewardEnabled
    }
    if(!isOpen) return
    extraTipTask?.let {
        it.dismissPopup()
        MainThreadPoster.remove(it)
    }
    ProfileCacheManager.getInstance()
        .refreshRecord(
            levelValue,
            { s, p, e -> showFollowTips(this, s, p, e) },
            levelValue
        )
}

fun showFollowTips(
    fragment: MusicRoomFragment,
    bVisitFlag: Boolean,
    profile: FeedItem,
    extra: Any?
) {
    // Only visits whose profile level is 0 or below, or exactly 3, qualify; for example, level 2
    // is skipped.
    if (bVisitFlag && (profile.levelValue <= 0 || profile.levelValue == 3)) {
        showFollowTipsIfActive(fragment, profile, extra)
    }
}

private fun showFollowTipsIfActive(
    fragment: MusicRoomFragment,
    profile: FeedItem,
    extra: Any?
) {
    if(fragment.isActive) {
        // The task is created once per fragment, then reused, and holds the fragment through a
        // weak reference.
        if(fragment.extraTipTask == null) {
            fragment.extraTipTask = MusicRoomFragment.FollowTipTask()
            fragment.extraTipTask?.setTaskOwner(WeakReference(fragment))
        }
        fragment.extraTipTask?.setRule(profile)
        fragment.extraTipTask?.setTipText(ResourceStrings.getString(R.string.mihaa_kroom_follow_other_user_tips))
        MainThreadPoster.post(fragment.extraTipTask)
    }
}
