/*
 * Takes the banners waiting on a key out of the guest's pending map; with flush set it queues them
 * and shows the next, and any thrown error is swallowed.
 */
package subarea.filepath.frames.launguage.bach.securing

suspend fun PendingDownloadFlushCoroutine(guest: AccountGuest, key: String, flush: Boolean) {
    try {
        val removed = AccountGuest.getPendingDownloads(guest).remove(key)
        // When flush is false, the removed entries are simply dropped.
        if (flush) {
            if (removed != null && removed.isNotEmpty()) {
                for (info in ArrayList(removed)) {
                    AccountGuest.getInfoQueue(guest).offer(info)
                }
                AccountGuest.showNextInfo(guest)
            }
        }
    } catch (ignored: Throwable) {
    }
}
