/*
 * Rebuilds the feed list from all cached records. Rows that are special or untitled are removed
 * from the cache. A row matching the current profile's chart score becomes the follow item, and
 * rows flagged active for at least a day are reset and saved. An empty adapter takes the filtered
 * cache directly; a non-empty adapter keeps its own rows that are not cached and puts the cache
 * after them. Both paths move the follow item to position 0 before setData, posted through
 * runOperationOf.
 */
package unnamed

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * 加载本地缓存的记录列表，处理高亮项并重置过期状态
 */
internal class LoadDataContinuation(private val fragment: FeedMessageListFragment) {

    /**
     * Loads all cached records and stops if the result is null. Otherwise it builds or merges the
     * adapter data, refreshes, and after 1000 ms asks for fresh user info of the rows on screen.
     */
    suspend fun runCoroutine() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        fragment.setFeedItems(RecordDao.getInstance(SnsCapaAlbumExport.getInstance()).queryAll())
        if (fragment.feedItemsOf() == null) {
            return
        }
        val profile = ProfileCacheManager.getInstance().getCurrentRecord()
        // Starts as null; each process method keeps its own copy, so the chosen row only reaches
        // the callback that the method posts.
        val followItem: SearchResultItem? = null
        // The highlighted id is reset to -1 and replaced only by a positive chart score.
        fragment.setHighlightedId(-1)
        if (profile != null && profile.chart != null && profile.chart!!.score > 0) {
            fragment.setHighlightedId(profile.chart!!.score)
        }
        
        // The path is chosen by whether the adapter already holds any rows.
        if (fragment.feedAdapterOf().getData().isEmpty()) {
            processNewList(profile, followItem)
        } else {
            processExistingList(profile, followItem)
        }
        
        fragment.refreshListOf()
        fragment.feedListViewOf().postDelayed({ fragment.onScrollIdle() }, 1000L)
    }

    private fun processNewList(profile: FeedItem?, followItem: SearchResultItem?) {
        val list = fragment.feedItemsOf()
        if (list == null) return
        var followItem = followItem
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val foData = iterator.next()
            if (fragment.isSpecialItemOf(foData) || foData.title == null) {
                iterator.remove()
            } else {
                // This reduces to: the chart is non-null, sortOrder equals the score, and either
                // the score is above 0 or the row is active. With score 0 and sortOrder 0, the row
                // matches only if isActive is true. When several rows match, the last one wins.
                if (((profile != null && profile.chart != null && profile.chart!!.score > 0 && foData.sortOrder == profile.chart!!.score) || foData.isActive)
                    && profile?.chart != null && foData.sortOrder == profile.chart!!.score) {
                    foData.visible = true
                    followItem = foData
                }
                var time = foData.createdAt
                // A 10-digit time is taken as seconds and scaled to milliseconds, e.g. 1000000000
                // becomes 1000000000000.
                if (("" + time).length == 10) time *= 1000
                // 86400000 ms is 24 hours; an active row at least that old is cleared and written
                // back through addAmount with 0.
                if (foData.active == 1 && System.currentTimeMillis() - time >= 86400000) {
                    foData.active = 0
                    foData.level = 0
                    foData.description = ""
                    RecordDao.getInstance(SnsCapaAlbumExport.getInstance()).addAmount(foData, 0)
                }
            }
        }
        fragment.runOperationOf { callMoveFollowToTop(followItem, fragment) }
    }

    private fun processExistingList(profile: FeedItem?, followItem: SearchResultItem?) {
        var followItem = followItem
        // Holds a copy of the adapter's rows; each cached row found here is removed, so only rows
        // that the adapter has and the cache lacks remain.
        val adapterItems = ArrayList<SearchResultItem>()
        adapterItems.addAll(fragment.feedAdapterOf().getData())
        val items = fragment.feedItemsOf()
        if (items != null) {
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val foData = iterator.next()
                if (fragment.isSpecialItemOf(foData) || foData.title == null) {
                    iterator.remove()
                } else {
                    // Only cached rows that are also in the adapter are checked for the follow
                    // match and for expiry; the other cached rows are kept unchecked.
                    if (adapterItems.contains(foData)) {
                        if (((profile != null && profile.chart != null && profile.chart!!.score > 0 && foData.sortOrder == profile.chart!!.score) || foData.isActive)
                            && profile?.chart != null && foData.sortOrder == profile.chart!!.score) {
                            foData.visible = true
                            followItem = foData
                        }
                        var time = foData.createdAt
                        if (("" + time).length == 10) time *= 1000
                        if (foData.active == 1 && System.currentTimeMillis() - time >= 86400000) {
                            foData.active = 0
                            foData.level = 0
                            foData.description = ""
                            RecordDao.getInstance(SnsCapaAlbumExport.getInstance()).addAmount(foData, 0)
                        }
                        adapterItems.remove(foData)
                    }
                }
            }
            fragment.runOperationOf { updateListCallback(adapterItems, fragment, followItem) }
        }
    }

    companion object {
        private fun updateListWithFollow(list: MutableList<SearchResultItem>, fragment: FeedMessageListFragment, followItem: SearchResultItem?) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val cached = fragment.feedItemsOf()
            // The cache is appended after the leftover adapter rows; adapter [A,B] and cache [B,C]
            // leave [A], which becomes [A,B,C].
            list.addAll(cached ?: ArrayList())
            followItem?.let {
                // Removing before inserting leaves a single copy of the follow item, at the head.
                list.remove(it)
                list.add(0, it)
            }
            fragment.feedAdapterOf().setData(list)
        }

        private fun moveFollowToTop(followItem: SearchResultItem?, fragment: FeedMessageListFragment) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            followItem?.let {
                // This reorders the fragment's cached list itself, and the adapter is then given
                // that same list.
                fragment.feedItemsOf()?.remove(it)
                fragment.feedItemsOf()?.add(0, it)
            }
            fragment.feedAdapterOf().setData(fragment.feedItemsOf())
        }

        private fun refreshList(fragment: FeedMessageListFragment) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            fragment.onScrollIdle()
        }

        internal fun updateListCallback(list: MutableList<SearchResultItem>, fragment: FeedMessageListFragment, followItem: SearchResultItem?) = updateListWithFollow(list, fragment, followItem)
        internal fun callMoveFollowToTop(followItem: SearchResultItem?, fragment: FeedMessageListFragment) = moveFollowToTop(followItem, fragment)
        internal fun refreshListCallback(fragment: FeedMessageListFragment) = refreshList(fragment)
    }

    
}
