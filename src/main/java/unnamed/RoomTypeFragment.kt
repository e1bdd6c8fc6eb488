/*
 * Shows one category's rooms in a two-column grid and loads them in pages through a view model
 * whose room-list LiveData feeds handleResult. The page field holds an item offset, not a page
 * number: each request sends it, and each accepted response advances it by the number of items
 * returned. A response whose offset no longer matches is dropped, so a late reply cannot overwrite
 * a newer reload. While the fragment is visible and started, a self-reposting runnable on the
 * RecyclerView reloads offset zero every 120000 ms. When a load leaves the list empty, an empty
 * view is shown with a create or browse link, chosen by the createMode argument.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey
import subarea.filepath.axis.dete.perf.TimonDelegateActivity
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * Paged two-column room list for one category; reloads the first page every two minutes while visible.
 */
class RoomTypeFragment : BaseFragment6(), VisibilityListener, PageLifecycle {

    /**
     * Host for the room grid; it also posts and cancels the periodic refresh callbacks, so nothing
     * is scheduled before onViewCreated assigns it.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Built in onViewCreated and handed to the adapter; appendItems fills it with text and a link
     * or hides it.
     */
    private var emptyView: SBJson5StreamParserStateObjectGotKey? = null
    /**
     * Created on first access through getAdapter, so every caller shares one adapter instance.
     */
    private val adapter: Lazy<RoomListAdapter> = lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        RoomListAdapter()
    }

    /**
     * Set only by onVisibilityChanged; onStart and refreshRunnable use it to decide whether the
     * refresh timer runs.
     */
    private var visible: Boolean = false
    private var category: String? = null
    /**
     * Item offset of the next page to request, not a page index; for example, 0 becomes 20 after a
     * first response with 20 items.
     */
    private var page = 0
    /**
     * Read from the ARG_FLAG argument; chooses which empty-state link appendItems shows.
     */
    private var createMode: Boolean = false

    private var viewModel: CyRoomListViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // A missing category argument becomes an empty string, and requestPage also sends an
            // empty string if category is still null.
            category = args.getString(ARG_TEXT, "")
            createMode = args.getBoolean(ARG_FLAG, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return inflater.inflate(R.layout.mihaa_fragment_room_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onViewCreated(view, savedInstanceState)
        // Recreated with each view; onDestroyView clears it, which turns requestPage into a no-op
        // until the next onViewCreated.
        viewModel = ViewModelUtils.getViewModel(this, CyRoomListViewModel::class.java, true)
        recyclerView = view.findViewById(R.id.mihaa_fragment_square_recycler_view)
        getAdapter().setLoadMoreListener { onRetry() }
        val layoutManager = MCATRouteDetailWalkControllerManager(activity, 2)
        recyclerView?.setLayoutManager(layoutManager)
        // Adds the spacing decoration only when none is attached, so spacing does not stack up if
        // the same RecyclerView is set up again.
        if ((recyclerView?.getItemDecorationCount() ?: 0) <= 0) {
            recyclerView?.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    DimensionUtils.dp(5f),
                    DimensionUtils.dp(2.5f)
                )
            )
        }
        recyclerView?.setAdapter(getAdapter())

        emptyView = SBJson5StreamParserStateObjectGotKey(activity).apply {
            setTitleColor(Color.parseColor(StringDecoder.decode("TEFUHV1cRA===")))
        }
        emptyView?.setTitleSize(15.34f)
        emptyView?.setIconLayoutParams(
            LinearLayout.LayoutParams(
                DimensionUtils.dp(134f),
                DimensionUtils.dp(100f)
            ).apply {
                bottomMargin = DimensionUtils.dp(20f)
            }
        )
        emptyView?.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        emptyView?.setGravity(Gravity.CENTER)
        // The adapter shows this view in place of rows while it has no data.
        getAdapter().setEmptyView(emptyView)
        getAdapter().setLoadMoreListener { onRetry() }
        getAdapter().setEnableLoadMore(true)
        // The adapter's item view type at the clicked position is passed on as onItemClicked's
        // viewType, and that value goes to the fast-click check.
        getAdapter().setItemClickListener { _, _, position -> onItemClicked(getAdapter().getItemViewType(position), position) }

        // Tied to the view lifecycle owner, so results stop arriving after onDestroyView and a
        // fresh observer is added for each new view.
        viewModel?.getRoomList()?.observe(getViewLifecycleOwner()) { result: CyRoomListModel? ->
            handleResult(result)
        }
    }

    override fun onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onDestroyView()
        // Stops the refresh chain so it cannot run against a view that is gone.
        recyclerView?.removeCallbacks(refreshRunnable)
        viewModel = null
    }

    override fun onStart() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onStart()
        // Restarts the timer only if the page was marked visible before the fragment stopped; the
        // first load comes from onVisibilityChanged, not from here.
        if (visible) {
            recyclerView?.postDelayed(refreshRunnable, 120000L)
        }
    }

    override fun onStop() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onStop()
        // Cancels the pending refresh; onStart posts it again if the fragment is visible.
        recyclerView?.removeCallbacks(refreshRunnable)
    }

    /**
     * Load-more handler: requests the current offset, which the last accepted response has already
     * advanced.
     */
    override fun onRetry() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        requestPage(page)
    }

    override fun onItemClicked(viewType: Int, position: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (ClickGuard.isFastClick(viewType)) {
            return
        }
        try {
            val bundle = Bundle()
            // A position outside the list, or an item that is not a RoomItem, throws here and is
            // caught below, so nothing is dispatched or logged.
            val room = getAdapter().getItems()[position] as RoomItem
            bundle.putInt(MusicRoomFragment.KEY_ROOM_ID, room.getIdValue())
            val event = TaskDispatcher.Event(6601)
            event.extras = bundle
            TaskDispatcher.getInstance().dispatch(event)
            // The reported position is one-based, so the first card is sent as "1".
            Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("icbZy8HWWou13ozL0A==="))
                .put(StringDecoder.decode("HR0IQzEABQpLEQ==="), (position + 1).toString())
                .build()
                .send()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads from offset zero and reposts itself for another 120000 ms while visible; once
     * visible is false, a run neither reloads nor reposts, which ends the chain.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            if (visible) {
                resetPaging()
                recyclerView?.postDelayed(this, 120000L)
            }
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        this.visible = isVisible
        if (isVisible) {
            // Only becoming visible starts the timer; becoming hidden just clears the flag, and
            // the next run of the runnable stops the chain.
            restartRefreshTimer()
        }
    }

    override fun onPageSelected(position: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    override fun onPageShown() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    private fun getAdapter(): RoomListAdapter {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return adapter.value
    }

    private fun restartRefreshTimer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        page = 0
        requestPage(0)
        // Removing before posting keeps a single pending refresh even when visibility turns true
        // several times in a row.
        recyclerView?.removeCallbacks(refreshRunnable)
        recyclerView?.postDelayed(refreshRunnable, 120000L)
    }

    /**
     * Same reset as restartRefreshTimer, but it leaves the timer alone, because the runnable that
     * calls it reposts itself.
     */
    fun resetPaging() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        page = 0
        requestPage(0)
    }

    private fun requestPage(targetPage: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        viewModel?.loadCyRoomList(category ?: "", targetPage)
    }

    private fun handleResult(result: CyRoomListModel?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (result != null) {
            // A null item list is treated as an empty page, so paging and the empty view are still
            // updated.
            val items = result.getItems() ?: ArrayList<RoomItem>()
            appendItems(items, result.getOffset())
        } else {
            getAdapter().loadMoreComplete()
        }
    }

    private fun appendItems(items: List<RoomItem>, loadPage: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val count = items.size
        var data: MutableList<RoomItem> = ArrayList()
        // Later pages drop items the adapter already holds, using equals through contains; a first
        // page is taken whole because it replaces the list.
        if (loadPage > 0) {
            for (item in items) {
                if (!getAdapter().getItems().contains(item)) {
                    data.add(item)
                }
            }
        } else {
            data.addAll(items)
        }
        // Stale guard: with page at 0 after a refresh, a late response for offset 20 gives 20 != 0
        // and is ignored.
        if (loadPage != page) {
            return
        }
        // Advances by the raw response size before duplicates are removed, so skipped duplicates
        // still move the offset forward.
        page += count
        if (loadPage == 0) {
            getAdapter().replaceItems(data)
        } else {
            getAdapter().addAll(data)
        }
        // The empty view is checked after the adapter update, so a refresh that returns nothing
        // switches the grid to the empty state.
        if (emptyView != null && getAdapter().getDataCount() == 0) {
            emptyView?.setTitleRes(R.string.mihaa_country_party_no_data)
            val subTextView = emptyView?.getSubTextView()
            if (subTextView != null) {
                ViewVisibility.show(subTextView)
                subTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                subTextView.setTextColor(resolveColor(R.color.mihaa_orange))
                subTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.mihaa_more_country_party,
                    0
                )
                // In create mode the link dispatches event -634 through postRefreshEvent;
                // otherwise it opens the detail activity.
                if (createMode) {
                    subTextView.setText(resolveString(R.string.mihaa_create_party))
                    subTextView.setOnClickListener { v: View? ->
                        postRefreshEvent(
                            v
                        )
                    }
                } else {
                    subTextView.setText(resolveString(R.string.mihaa_country_party_more))
                    subTextView.setOnClickListener { v: View ->
                        openDetailActivity(
                            v
                        )
                    }
                }
            }
            emptyView?.showNoData()
        } else {
            emptyView?.hide()
        }
        // An empty response turns load-more off; any non-empty page, even one made only of
        // duplicates, keeps it on.
        getAdapter().setEnableLoadMore(count != 0)
    }

    /**
     * Opens the activity on its home tab and home-key sub-tab through the router helper, not by
     * calling startActivity directly.
     */
    private fun openDetailActivity(view: View) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val intent = Intent(requireContext(), TimonDelegateActivity::class.java)
        val bundle = Bundle()
        bundle.putString(TimonDelegateActivity.EXTRA_TAB, TimonDelegateActivity.TAB_HOME)
        bundle.putString(TimonDelegateActivity.EXTRA_SUB_TAB, TimonDelegateActivity.SUB_TAB_HOME_KEY)
        intent.putExtras(bundle)
        ActivityRouter.startActivitySafely(requireContext(), intent)
    }

    /**
     * Argument keys and the constructor used to build a configured RoomTypeFragment.
     */
    companion object Factory {
        @JvmField
        val ARG_TEXT: String = StringDecoder.decode("CgoTXA8wFAFbDR0XHy4GFg===")

        @JvmField
        val ARG_FLAG: String = StringDecoder.decode("CgoTXA8wHh1xBwwDBwQDBg===")

        private fun postRefreshEvent(view: View?) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val event = TaskDispatcher.Event(-634)
            TaskDispatcher.getInstance().dispatch(event)
        }

        /**
         * Stores both values as fragment arguments so onCreate can read them again when the
         * fragment is recreated; a null category is read back as an empty string.
         */
        fun newInstance(category: String?, createMode: Boolean): RoomTypeFragment {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val fragment = RoomTypeFragment()
            val bundle = Bundle()
            bundle.putString(ARG_TEXT, category)
            bundle.putBoolean(ARG_FLAG, createMode)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
