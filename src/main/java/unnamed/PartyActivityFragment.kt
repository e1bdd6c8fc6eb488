/*
 * Shows a swipe-refreshable two-column grid of party activities: a hot-activity section followed
 * by a paged activity list, each headed by a title row inflated off the main thread.
 * PartyViewModel, held as pagingController, is asked for data by onRefresh, onReload and
 * onLoadMore, and its LiveData observers push the results into two RoomActivityAdapter instances
 * joined in one ConcatAdapter. pageIndex is shared state: the callers set it before each request,
 * and the actList observer reads it to choose between replacing and appending. A separate actCount
 * flow adds or removes a one-row empty-state adapter at the end of the list.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.KGLyricDaoLayout
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey

/**
 * Serves as the refresh listener of the swipe layout and the load-more listener of
 * activityAdapter, both wired in onViewCreated.
 */
class PartyActivityFragment : BaseFragment6(), SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    /** 下拉刷新容器 */
    var swipeRefreshLayout: KGLyricDaoLayout? = null

    /** 列表（熱門活動 + 活動列表） */
    var recyclerView: RecyclerView? = null

    /** 活動列表資料控制器 */
    var pagingController: PartyViewModel? = null

    /** 活動列表（支援分頁 + 載入更多） */
    val activityAdapter by lazy { newActivityAdapter() }

    /** 熱門活動 */
    val followAdapter by lazy {  newFollowAdapter() }

    /** 目前載入的頁碼 */
    var pageIndex = 1

    /**
     * Each lazy adapter is built on first use and then kept for the fragment's whole life, across
     * view recreations, so its headers and footers are stripped in onDestroyView and again in
     * onViewCreated.
     */
    private fun newFollowAdapter() =
        RoomActivityAdapter()

    private fun newActivityAdapter() =
        RoomActivityAdapter()

    override fun onRefresh() {
        pagingController?.loadHotActList()
        // pageIndex must be 1 before the request goes out, because the actList observer checks it
        // when the result arrives, and only page 1 replaces the list instead of appending.
        pageIndex=1
        pagingController?.loadActPage(pageIndex)


    }

    /**
     * Re-requests the hot list and the page at the current pageIndex without resetting it, and
     * does nothing when reload is false; with pageIndex at 3, page 3 comes back through the
     * observer's append branch.
     */
    override fun onReload(reload: Boolean) {
        if (reload) {
            pagingController?.loadHotActList()
            pagingController?.loadActPage(pageIndex)
        }
    }

    override fun onLoadMore() {
        // From pageIndex 1 this requests page 2; the index is advanced before the request so that
        // the observer sees a value other than 1 and appends.
        val tempPageIndex=pageIndex+1
        pageIndex=tempPageIndex
        pagingController?.loadActPage(tempPageIndex)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.mihaa_fragment_party_activity, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the controller gone, the refresh and load-more callbacks do nothing through their
        // safe calls until a new view obtains it again.
        pagingController = null

        activityAdapter.removeAllFooterView()
        activityAdapter.removeAllHeaderView()

        followAdapter.removeAllHeaderView()
        followAdapter.removeAllFooterView()

        activityAdapter.release()
        followAdapter.release()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        // The adapters outlive the view, so headers left over from an earlier view are cleared
        // before the new titles are added; only activityAdapter's footers are cleared here.
        activityAdapter.removeAllHeaderView()

        followAdapter.removeAllHeaderView()

        activityAdapter.removeAllFooterView()

        pagingController = ViewModelUtils.obtain(this, PartyViewModel::class.java, true)


        swipeRefreshLayout = view.findViewById(R.id.mihaa_swiperefreshlayout)
        recyclerView = view.findViewById(R.id.mihaa_rv_list)

        val refreshLayout = swipeRefreshLayout

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(this)
        }

        activityAdapter.setOnLoadMoreListener(this)


        // Both title rows use the same layout and are inflated asynchronously with recyclerView as
        // the parent; the listeners run later on the main thread, when the view may already be
        // gone, so each callback checks isActive() first.
        val headerBuilder = AsyncLayoutInflater(view.context)

        headerBuilder.inflate(
            R.layout.mihaa_item_head_my_follow,
            recyclerView,
            AsyncLayoutInflater.OnInflateFinishedListener { layoutView, viewType, parent ->
                bindBannerTitle(layoutView, viewType, parent)
            }
        )

        headerBuilder.inflate(
            R.layout.mihaa_item_head_my_follow,
            recyclerView,
            AsyncLayoutInflater.OnInflateFinishedListener { layoutView, viewType, parent ->
                bindActivityTitle(layoutView, viewType, parent)
            }
        )



        // Reset because the fragment object, and with it pageIndex, survives view recreation, and
        // the first page result must replace the list.
        pageIndex = 1

        // followAdapter comes first, so the hot section and its header take the lowest positions
        // and the span lookup can measure from followAdapter.itemCount.
        val adapters: Array<out RecyclerView.Adapter<*>> =
            arrayOf(followAdapter, activityAdapter)

        val concatAdapter = ConcatAdapter(*adapters)

        recyclerView?.setAdapter(concatAdapter)

        val listView = recyclerView
        if (listView != null) {
            val layoutManager = MCATRouteDetailWalkControllerManager(listView.context, 2)

            // 標題列與最後一項佔滿整行，其餘項目各佔一格
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With followAdapter holding 4 rows (positions 0 to 3), the test 4 >= position
                    // also catches position 4, the first row of activityAdapter, so it spans both
                    // columns. If activityAdapter holds 6 rows (positions 4 to 9), its last row at
                    // 4+6-1 = 9 is full width and positions 5 to 8 take one column each. Positions
                    // past activityAdapter, such as the empty-state row, fall through to 1.
                    val showSpan = if (followAdapter.itemCount >= position) {
                        layoutManager.spanCount
                    } else {
                        if (followAdapter.itemCount + activityAdapter.itemCount - 1 == position)
                            layoutManager.spanCount
                        else
                            1
                    }
                    return showSpan
                }
            })

            listView.setLayoutManager(layoutManager)
        }

        // The observer goes by pageIndex at delivery time. A null rooms list stops the spinner and
        // marks load-more as failed. An empty page is taken as the last one.
        val _actList = pagingController?.actList
        if (_actList != null) {
            val actList = _actList
            val ownser = viewLifecycleOwner
            actList.observe(ownser) {
                if (isActive()) {
                    val actionPayloadList =it?.getRooms()
                    if (actionPayloadList!=null) {
                        swipeRefreshLayout?.isRefreshing = false

                        if (pageIndex == 1) {
                            activityAdapter.setList(actionPayloadList)
                        } else {
                            activityAdapter.addData(actionPayloadList)
                        }
                        if (actionPayloadList.isEmpty()) {
                            activityAdapter.loadMoreEnd()
                        } else {
                            activityAdapter.loadMoreComplete()
                        }
                    }else{
                        swipeRefreshLayout?.isRefreshing = false
                        activityAdapter.loadMoreFail()
                    }
                }
            }
        }

        val _hotActList = pagingController?.hotActList
        if (_hotActList != null) {
            val hotActList = _hotActList

            val ownser = viewLifecycleOwner
            hotActList.observe(ownser) {
                if (isActive()) {
                    // A null response or rooms list still calls setList, with an empty list, so
                    // stale hot items are cleared.
                    followAdapter.setList(it?.getRooms()?:ArrayList<ActivityRoomResponse.Item>())
                }
            }
        }

        val emptyStateAdapter = EmptyStateAdapter()


        // Here lifecycle is the fragment's own lifecycle, while the launching scope is tied to the
        // view's lifecycle. Collection runs only while the fragment is at least RESUMED and
        // restarts on each resume, and collectLatest drops the handling of an older count when a
        // new one arrives.
        viewLifecycleOwner.lifecycleScope.launch {

            val lifecycle = lifecycle
            val minState = Lifecycle.State.RESUMED
            lifecycle.repeatOnLifecycle(minState) {

                pagingController?.actCount?.collectLatest { itemCount ->
                    val hasData = itemCount > 0
                    // A count of 0 or below shows the empty row. removeAdapter on a ConcatAdapter
                    // that does not hold the adapter just returns false, so removing it repeatedly
                    // does no harm.
                    if (hasData) {
                        // 資料有：移除空狀態 item
                        concatAdapter.removeAdapter(
                            emptyStateAdapter
                        )
                    } else {
                        // 沒資料：加入空狀態 item（避免重複加）
                        if (
                            !concatAdapter.adapters.contains(
                                emptyStateAdapter
                            )
                        ) {
                            concatAdapter.addAdapter(
                                emptyStateAdapter
                            )
                        }
                    }
                }
            }
        }
    }
    /**
     * 動態空狀態顯示Adapter
     */
    class EmptyStateAdapter : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {

        /**
         * This adapter is never given a data list, so its rows come from this fixed count of 1.
         */
        init {
            setFixedItemCount(1)
        }


        override fun onBindItem(
            h: RecyclerView.ViewHolder,
            item: Any?
        ) {
            // The cast holds because createEmptyHolder always returns a BaseViewHolder.
            bindEmptyHolder(h as BaseViewHolder, item)
        }

        override fun onCreateItemHolder(
            prt: ViewGroup,
            vt: Int
        ): RecyclerView.ViewHolder {

            return createEmptyHolder(prt, vt)

        }

        fun bindEmptyHolder(
            arh: BaseViewHolder,
            item: Any?
        ) {
            // 空狀態無需綁定資料
        }

        fun createEmptyHolder(
            prt: ViewGroup,
            vt: Int
        ): BaseViewHolder {

            // Builds the holder around a view given the no-data title, full-size layout params,
            // centered content and the no-data state. No item data is involved, so binding does
            // nothing.
            return SBJson5StreamParserStateObjectGotKey(prt.context)
                .also {
                    it.setTitle(
                        ResourceUtils.getString(
                            R.string.mihaa_no_data_party_activity
                        )
                    )
                    // The empty view fills the list area.
                    it.setLayoutParams(
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    )
                    it.centerContent()
                    it.showNoData()
                }
                .let { BaseViewHolder(it) }
        }
    }

    private fun bindBannerTitle(
        view: View,
        viewType: Int,
        parent: ViewGroup?
    ) {
        // Returns early if the fragment is no longer active when the async inflation finishes, so
        // a late view is not added as a header.
        if (!isActive()) {
            return
        }

        view.findViewById<TextView>(R.id.mihaa_Title)
            ?.also {
                it.setText(ResourceUtils.getString(R.string.mihaa_banner_text))

                // When the TextView has no layout params, this margin step is skipped.
                it.layoutParams
                    .let { lp -> lp as ViewGroup.MarginLayoutParams? }
                    ?.also { lp ->
                        lp.setMarginStart(0)
                        lp.setMarginEnd(0)
                    }
            }

        // Becomes a header of followAdapter, the first adapter in the ConcatAdapter, so it heads
        // the hot section.
        followAdapter.addHeaderView(view)
    }

    private fun bindActivityTitle(
        view: View,
        viewType: Int,
        parent: ViewGroup?
    ) {
        if (!isActive()) {
            return
        }

        view.findViewById<TextView>(R.id.mihaa_Title)
            ?.also {
                it.setText(ResourceUtils.getString(R.string.mihaa_activity_list_text))

                it.layoutParams
                    .let { lp -> lp as ViewGroup.MarginLayoutParams? }
                    ?.also { lp ->
                        lp.setMarginStart(0)
                        lp.setMarginEnd(0)
                        // Unlike the banner title, this one gets a top margin from DimensionUtils,
                        // which spaces it from the hot section above.
                        lp.topMargin = DimensionUtils.sectionTopMargin
                    }
            }

        // As a header of activityAdapter it sits at position followAdapter.itemCount, which the
        // span lookup's >= test makes full width.
        activityAdapter.addHeaderView(view)
    }

    /**
     * Static entry points that forward to the private title binders for a given fragment instance.
     */
    companion object {
        // ViewEventListener's statics: the header-title callbacks of onViewCreated.
        @JvmStatic
        fun bindBannerTitleCallback(owner: PartyActivityFragment, view: View, viewType: Int, parent: ViewGroup?) =
            owner.bindBannerTitle(view, viewType, parent)

        @JvmStatic
        fun bindActivityTitleCallback(owner: PartyActivityFragment, view: View, viewType: Int, parent: ViewGroup?) =
            owner.bindActivityTitle(view, viewType, parent)
    }

}
