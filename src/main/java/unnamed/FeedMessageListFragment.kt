package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.ListLayoutManager

/**
 * The conversation list of the messages tab (page 0 of MessageTabsFragment). The list is built from
 * RecordDao on a worker, new-fan records fold into the follow entry (group 2456), incoming IM
 * messages fold into their entries, and a tip offers the notification settings. The feed list is
 * changed on the main thread only.
 */
class FeedMessageListFragment : BaseFragment2(), ImSessionManager.ChatMessageListener, TaskDispatcher.Listener {

    private var feedAdapter: RecordListAdapter? = null

    private var feedItems: MutableList<SearchResultItem>? = null

    private var highlightedId = -1

    private var pendingCode = 0

    private var feedListView: RecyclerView? = null

    private var openNoticeLayout: View? = null

    private var noticeTextView: TextView? = null

    private var noticeTipTextView: TextView? = null

    private var closeNoticeTipImage: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ImSessionManager.getInstance().addListener(this)
        TaskDispatcher.getInstance().register(this, -636)
        return inflater.inflate(R.layout.mihaa_fragment_feed_message_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openNoticeLayout = view.findViewById(R.id.mihaa_open_notice_layout)
        noticeTextView = view.findViewById(R.id.mihaa_notice_text)
        noticeTipTextView = view.findViewById(R.id.mihaa_notice_tip_text)
        closeNoticeTipImage = view.findViewById(R.id.mihaa_close_notice_tip)
        val listView: RecyclerView = view.findViewById(R.id.mihaa_feed_list)
        listView.layoutManager = ListLayoutManager(requireActivity())
        val adapter = RecordListAdapter(requireActivity())
        listView.adapter = adapter
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onScrollIdle()
                }
            }
        })
        feedListView = listView
        feedAdapter = adapter
        lifecycleScope.launch(Dispatchers.IO) {
            InitCheckNoticeTipsContinuation(this@FeedMessageListFragment).runCoroutine()
        }
    }

    /**
     * Every resume rebuilds the list from RecordDao, then folds the new-fan records in.
     */
    override fun onResume() {
        super.onResume()
        if (feedAdapter == null) return
        lifecycleScope.launch(Dispatchers.IO) {
            LoadDataContinuation(this@FeedMessageListFragment).runCoroutine()
            DealNewFansContinuation(this@FeedMessageListFragment).runCoroutine()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ImSessionManager.getInstance().removeListener(this)
        TaskDispatcher.getInstance().unregister(this)
        feedListView = null
        feedAdapter = null
    }

    override fun onMessagesReceived(messages: List<V2TIMMessage>, shouldNotify: Boolean) {
        if (feedAdapter == null) return
        TaskRunner2.execute { UploadMessagesContinuation(messages, this).invokeWith() }
    }

    override fun onGroupIdChanged(newGroupId: String) {
    }

    /**
     * -636: the user info that onScrollIdle asked for (ListQueryTask); each row of those users takes
     * its name and face from it.
     */
    override fun onEvent(event: TaskDispatcher.Event) {
        val adapter = feedAdapter ?: return
        if (!isActive() || event.type != -636) return
        for (user in event.data as List<SearchResultItem>) {
            val row = adapter.getData().firstOrNull { it.groupId == 0 && it.sortOrder == user.sortOrder } ?: continue
            row.url = user.url
            row.code = user.code
        }
        adapter.notifyDataChanged()
    }

    fun feedAdapterOf(): RecordListAdapter = feedAdapter!!

    fun feedItemsOf(): MutableList<SearchResultItem>? = feedItems

    fun setFeedItems(items: MutableList<SearchResultItem>?) {
        feedItems = items
    }

    fun setHighlightedId(id: Int) {
        highlightedId = id
    }

    fun pendingCodeOf(): Int = pendingCode

    fun setPendingCode(code: Int) {
        pendingCode = code
    }

    fun feedListViewOf(): RecyclerView = feedListView!!

    fun openNoticeLayoutOf(): View = openNoticeLayout!!

    fun noticeTextViewOf(): TextView = noticeTextView!!

    fun noticeTipTextViewOf(): TextView = noticeTipTextView!!

    fun closeNoticeTipImageOf(): View = closeNoticeTipImage!!

    /**
     * The signed-in user's own entry is never listed.
     */
    fun isSpecialItemOf(item: SearchResultItem): Boolean =
        item.groupId == 0 && item.sortOrder == UserSession.getUserId()

    /**
     * Runs a list change on the main thread.
     */
    fun runOperationOf(operation: Runnable) {
        MainThreadPoster.post(operation)
    }

    /**
     * Puts the item at index on the main thread, moving it there if the list holds it already.
     */
    fun runItemActionOf(index: Int, item: SearchResultItem) {
        val call = DeferredCall(item, this, index)
        MainThreadPoster.post { call.invoke() }
    }

    fun refreshListOf() {
        feedAdapter?.notifyDataChanged()
    }

    /**
     * Asks for fresh user info of the rows on screen; the answer reaches RecordDao.
     */
    fun onScrollIdle() {
        val listView = feedListView ?: return
        val adapter = feedAdapter ?: return
        val ids = ArrayList<Int>()
        for (i in 0 until listView.childCount) {
            val position = listView.getChildAdapterPosition(listView.getChildAt(i))
            val item = adapter.getItemOrNull(position)
            if (item != null && item.groupId == 0 && item.sortOrder > 0 && item.sortOrder != 10000) {
                ids.add(item.sortOrder)
            }
        }
        if (ids.isNotEmpty()) {
            ThreadUtils.executeOnIoQueue(ListQueryTask(ids))
        }
    }

    companion object {

        @JvmStatic
        fun feedAdapterOf(fragment: FeedMessageListFragment): RecordListAdapter = fragment.feedAdapterOf()

        @JvmStatic
        fun runItemActionOf(fragment: FeedMessageListFragment, index: Int, item: SearchResultItem) =
            fragment.runItemActionOf(index, item)

        @JvmStatic
        fun isSpecialItemOf(fragment: FeedMessageListFragment, item: SearchResultItem): Boolean =
            fragment.isSpecialItemOf(item)

        @JvmStatic
        fun pendingCodeOf(fragment: FeedMessageListFragment): Int = fragment.pendingCodeOf()

        /**
         * Moves the item to index (inserting it when the list does not hold it) and shows the list.
         */
        @JvmStatic
        fun insertOrMoveItemOf(item: SearchResultItem, fragment: FeedMessageListFragment, index: Int): Any {
            val adapter = fragment.feedAdapter ?: return Unit
            val data = ArrayList(adapter.getData())
            data.remove(item)
            data.add(index.coerceIn(0, data.size), item)
            adapter.setData(data)
            adapter.notifyDataChanged()
            return Unit
        }
    }
}
