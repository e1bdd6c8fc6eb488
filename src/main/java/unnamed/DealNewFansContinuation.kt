/*
 * Counts the type-3 records in the database and keeps one feed entry with group id 2456 that
 * summarizes the newest of those records. It looks for that entry first among the adapter's items,
 * then in the fragment's cached feed list, and creates one only if neither has it. The entry gets
 * the record's time, the pending count and a title built from the record's label plus a singular
 * or plural string. Every path that reaches a record ends by passing the entry, or null, to
 * RecordDao.applyDelta under the same group id.
 */
package unnamed

import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 处理新粉丝（关注我）的插入逻辑
 */
internal class DealNewFansContinuation(private val fragment: FeedMessageListFragment) {

    suspend fun runCoroutine() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val db = DatabaseHelper.getInstance(SnsCapaAlbumExport.getInstance())
        // Without a database helper nothing is counted or changed, and the fragment's pending
        // count keeps its previous value.
        if (db == null) {
            return
        }

        val count = db.countRecords(3)
        // The count is stored before the loops because each title and size below reads it back
        // through pendingCodeOf.
        fragment.setPendingCode(count)

        val list = db.queryRecords(3)
        // Only the first queried record is used. An empty result skips everything below, including
        // applyDelta.
        if (list.size > 0) {
            val foData = list[0]
            var followItem: SearchResultItem? = null
            val itemCount = fragment.feedAdapterOf().getItemCount()
            
            for (i in 0 until itemCount) {
                val item = fragment.feedAdapterOf().getItem(i)
                // Group id 2456 marks the follow summary entry; the break below means only the
                // first match in the adapter is updated.
                if (item != null && item.groupId == 2456) {
                    followItem = item
                    item.createdAt = foData.durationMillis
                    item.size = fragment.pendingCodeOf()
                    // The plural string is picked only when the pending count is above 1; a count
                    // of 1 or 0 gets the singular string.
                    followItem.title = ImageOptions.build(foData.label, ResourceStrings.getString(
                        if (fragment.pendingCodeOf() > 1) R.string.mihaa_chat_follows_you else R.string.mihaa_chat_follow_you
                    ))
                    // If the time stored for 2456 differs from the newest record's time, the entry
                    // goes to runItemActionOf with position 0; if it matches, the adapter's
                    // current index is set to the entry's position through runOperationOf.
                    if (RecordDao.getInstance(fragment.activity).getTimeById(2456) != foData.durationMillis) {
                        fragment.runItemActionOf(0, followItem)
                    } else {
                        fragment.runOperationOf { callSetCurrentItem(fragment, i) }
                    }
                    break
                }
            }

            // The cached list is searched only when the adapter had no entry; an entry found here
            // is updated but not passed to runItemActionOf.
            if (followItem == null) {
                val list = fragment.feedItemsOf()
                if (list != null) {
                    for (i in list.indices) {
                        if (list[i].groupId == 2456) {
                            followItem = list[i]
                            followItem.createdAt = foData.durationMillis
                            followItem.size = fragment.pendingCodeOf()
                            followItem.title = ImageOptions.build(foData.label, ResourceStrings.getString(
                                if (fragment.pendingCodeOf() > 1) R.string.mihaa_chat_follows_you else R.string.mihaa_chat_follow_you
                            ))
                            followItem.createdAt = foData.durationMillis
                            followItem.size = fragment.pendingCodeOf()
                            followItem.title = ImageOptions.build(foData.label, ResourceStrings.getString(
                                if (fragment.pendingCodeOf() > 1) R.string.mihaa_chat_follows_you else R.string.mihaa_chat_follow_you
                            ))
                            break
                        }
                    }
                }
            }

            // A new entry is made only when the record's time is positive; with a time of 0 and no
            // existing entry, followItem stays null.
            if (followItem == null && foData.durationMillis > 0) {
                followItem = SearchResultItem()
                followItem.createdAt = foData.durationMillis
                followItem.groupId = 2456
                followItem.size = fragment.pendingCodeOf()
                followItem.title = ImageOptions.build(foData.label, ResourceStrings.getString(
                    if (fragment.pendingCodeOf() > 1) R.string.mihaa_chat_follows_you else R.string.mihaa_chat_follow_you
                ))
                followItem.let { fragment.runItemActionOf(0, it) }
            }
            // This runs whether or not an entry was found or created, so followItem may be null
            // here.
            RecordDao.getInstance(fragment.activity).applyDelta(followItem, 2456, true)
        }
    }

    companion object {
        private fun setCurrentItem(fragment: FeedMessageListFragment, index: Int) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            fragment.feedAdapterOf().setCurrentIndex(index)
        }

        /**
         * Exposes the private setCurrentItem so the operation posted from runCoroutine can call
         * it.
         */
        internal fun callSetCurrentItem(fragment: FeedMessageListFragment, i: Int) = setCurrentItem(fragment, i)
    }

    
}
