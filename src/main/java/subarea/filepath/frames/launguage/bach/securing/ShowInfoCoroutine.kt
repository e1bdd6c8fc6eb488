/*
 * Routes a banner by its payload: an HTTP link is parked in the guest's pending map and
 * downloaded, and anything else is queued and shown at once.
 */
package subarea.filepath.frames.launguage.bach.securing

import subarea.filepath.frames.launguage.bach.securing.AccountGuest.BannerInfo

import unnamed.DownloadTask
import unnamed.UserBadgeUtils

suspend fun ShowInfoCoroutine(bannerInfo: BannerInfo, guest: AccountGuest) {
    val key = bannerInfo.payload.toString()
    if (UserBadgeUtils.isHttpLink(key)) {
        val cache = AccountGuest.getPendingDownloads(guest)
        var list = cache[key]
        // Banners with the same link share one list, so PendingDownloadFlushCoroutine can later
        // release them together.
        if (list == null) {
            list = ArrayList()
            cache[key] = list
        }
        list.add(bannerInfo)
        DownloadTask.instance().download(key, guest)
    } else {
        AccountGuest.getInfoQueue(guest).offer(bannerInfo)
        AccountGuest.showNextInfo(guest)
    }
}
