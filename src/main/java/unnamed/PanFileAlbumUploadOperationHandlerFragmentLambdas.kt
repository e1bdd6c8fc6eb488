/*
 * Resolves the pieces a fragment needs to build view models, and updates the rows of a feed
 * fragment's adapter. Two lazy suppliers produce creation extras and a provider factory, each
 * preferring the owner's defaults when it has them. The coroutines change adapter items and then
 * pass the redraw call to feed.uiLaunch. One coroutine merges a record's time, title and size into
 * the shown list, the cache or a new item, and then hands the result to the record DAO.
 */
package unnamed

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class CreationExtrasSupplier(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        RecognizedRecordHistoryCellDelegate.flag = RecognizedRecordHistoryCellDelegate.flag

        // An explicit extras producer wins. Otherwise the owner's default extras are used, falling
        // back to CreationExtras.Empty when the owner offers no defaults.
        return extrasProducer?.invoke()
            ?: run {
                val owner = this.owner.value
                if (owner is HasDefaultViewModelProviderFactory)
                    owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
            }
    }
}

class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        RecognizedRecordHistoryCellDelegate.flag = RecognizedRecordHistoryCellDelegate.flag

        // Reading owner.value resolves the lazy owner here. The fragment's own factory is used
        // only when the owner has no default factory.
        val owner = this.owner.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}

class UiLaunchCoroutine(
    private val block: Function0<Unit>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored and only the wrapped block runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        RecognizedRecordHistoryCellDelegate.flag = RecognizedRecordHistoryCellDelegate.flag

        block()
    }
}

class UpdateTypeToFirstCoroutine(
    private val groupId: Int,
    private val time: Long,
    private val title: String,
    private val itemSize: Int,
    private val feed: PanFileAlbumUploadOperationHandlerFragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        RecognizedRecordHistoryCellDelegate.flag = RecognizedRecordHistoryCellDelegate.flag

        // runCatching swallows a failure anywhere in the update, including the DAO call, so the
        // caller never sees an exception.
        runCatching {
            var result: SearchResultItem? = null
            // Looping over a copy keeps index i tied to the adapter position at the time of the
            // copy, and i is then used for notifyItemChanged.
            val scopeList = feed.adapter
                .data
                .toMutableList()
            listLoop@ for (i in scopeList.indices) {
                val item = scopeList[i]
                if (item != null && item.groupId == groupId) {
                    result = item
                    // A time of zero or less, or an empty title, leaves the old value in place,
                    // but itemSize is always overwritten.
                    if (time > 0)
                        item.time = time
                    if (!TextUtils.isEmpty(title))
                        item.title = title
                    item.itemSize = itemSize

                    // If the stored time for the group differs from the new time, the item moves
                    // to the top. Otherwise only row i is redrawn. For example, stored 100 and new
                    // 200 moves the item to position 0.
                    if (time > 0 && RecordDao.getInstance(feed.activity)
                            .getTimeById(groupId) != time
                    ) {
                        //找到就移上去
                        feed.moveItemTo(0, item)
                    } else {
                        //对着了,更新一下
                        feed.uiLaunch {
                            RecognizedRecordHistoryCellDelegate.flag = RecognizedRecordHistoryCellDelegate.flag
                            feed.adapter.notifyItemChanged(i)
                        }
                    }
                    break@listLoop
                }
            }
            // The cache is searched only when no shown item matched. Cached items are updated in
            // place but are not moved into the list.
            if (result == null && feed.cachedItems != null) {
                feed.cachedItems?.let { cached ->
                    runCatching {
                        for (j in cached.indices) {
                            val item = cached[j]
                            if (item.groupId == groupId) {
                                if (time > 0)
                                    item.time = time
                                if (!TextUtils.isEmpty(title))
                                    item.title = title
                                item.itemSize = itemSize
                                result = item
                                break
                            }
                        }
                    }
                }
            }
            // A new item is created only when nothing matched and time is positive. With time 0,
            // result stays null and null is passed to applyDelta.
            if (result == null && time > 0) {
                //之前没有,新建一个
                val created = SearchResultItem()
                created.groupId = groupId
                created.title = title
                created.time = time
                created.itemSize = itemSize
                result = created
                feed.moveItemTo(0, created)
            }
            val dao = RecordDao.getInstance(feed.context)
            dao.applyDelta(result, groupId, true)
        }
    }
}

class UpdateSessionInfoCoroutine(
    private val items: List<SearchResultItem>,
    private val feed: PanFileAlbumUploadOperationHandlerFragment,
) : suspend () -> Unit {
    override suspend fun invoke() {
        RecognizedRecordHistoryCellDelegate.flag = RecognizedRecordHistoryCellDelegate.flag

        for (i in items.indices) {
            val list = items
            val search = list[i]
            // indexOf relies on the equality of SearchResultItem. Items not found in the adapter,
            // or found beyond dataCount, are skipped.
            val indexOf = feed.adapter.data.indexOf(search)
            if (indexOf < 0 || feed.adapter.dataCount <= indexOf) continue
            val bean = feed.adapter.data[indexOf]
            if (bean != null) {
                bean.sessionState = search.sessionState
                bean.sessionStatus = search.sessionStatus
                bean.sessionCount = search.sessionCount
                bean.sessionTotal = search.sessionTotal
                bean.sessionSpeed = search.sessionSpeed
                bean.sessionError = search.sessionError
                bean.updateTime = System.currentTimeMillis()
                // A single update redraws only its own row, while several updates lead to one
                // notifyDataSetChanged after the loop.
                if (items.size == 1) {
                    feed.uiLaunch {
                        RecognizedRecordHistoryCellDelegate.flag = RecognizedRecordHistoryCellDelegate.flag
                        feed.adapter.notifyItemChanged(indexOf)
                    }
                }
            }
        }
        if (items.size > 1)
            feed.uiLaunch {
                RecognizedRecordHistoryCellDelegate.flag = RecognizedRecordHistoryCellDelegate.flag
                feed.adapter.notifyDataSetChanged()
            }
    }
}
