/*
 * Shows one room type's recommended rooms in a two-column grid that loads page by page, keyed by
 * how many rooms are loaded so far. RoomViewModel is asked for a page at an offset, and the reply
 * comes back through LiveData to onPageLoaded, which accepts it only when its room type and offset
 * match the current state. Visibility changes, onResume and resetPaging all reload from offset 0
 * once the list is empty or older than two minutes. Item taps send an analytics event, then
 * dispatch event 6601 carrying the room id.
 */
package unnamed

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey

class HotRoomListFragment : BaseFragment6(), VisibilityListener, PageLifecycle {

    /**
     * Offset of the next page to request. It grows by the raw size of each accepted page,
     * duplicates included, so it follows the server's paging and not the adapter's count.
     */
    var loadedCount = 0
    /**
     * Set only when a first page (offset 0) is accepted. It uses elapsedRealtime, so wall-clock
     * changes do not affect the staleness check.
     */
    private var lastLoadTime = 0L

    private val recyclerView: RecyclerView by lazy {
        requireView().findViewById<RecyclerView>(R.id.mihaa_fragment_square_recycler_view)
    }

    private var emptyView: SBJson5StreamParserStateObjectGotKey? = null
    private var adapter: RoomListAdapter? = null
    private var roomType = 0
    private var viewModel: RoomViewModel? = null
    private var visibleToUser = false

    companion object {
        @JvmField
        val ARG_ROOM_TYPE: String = StringDecoder.decode("CgoTXA8wBQFBDjYRHwEK=")

        /**
         * The room type goes into the fragment arguments, and onViewCreated reads it from there.
         * If the argument is absent, roomType stays 0.
         */
        fun newInstance(roomType: Int): HotRoomListFragment {
            val args = Bundle().apply {
                putInt(ARG_ROOM_TYPE, roomType)
            }
            return HotRoomListFragment().apply {
                arguments = args
            }
        }
    }

    private fun handleNewItemsToast(event: NewItemsEvent) {
        // The report is made only while the fragment is active and shown and the event has a
        // positive count, so hidden tabs and empty updates make no report.
        if (isActive() && isShownToUser() && event.getCount() > 0) {
            context?.let { GameEntryLauncher.reportGameOpen(it, event.getRoomId(), event.getCount()) }
        }
    }

    private fun onPageLoaded(model: CyRoomListModel?) {
        // This event is sent with success false before any check, so it also goes out for null,
        // mismatched and stale pages.
        val bus = TaskDispatcher.getInstance()
        val event = TaskDispatcher.Event(-642)
        event.success = false
        bus.dispatch(event)
        if (model != null) {
            // Drops stale replies. For example, if loadedCount is 20 after a reset-and-reload race
            // and a reply for offset 0 arrives, it is ignored.
            if (!(model.getRoomType() == roomType
                            && model.getOffset() == loadedCount)
            ) {
                return
            }
            val rooms = model.getRooms()
            if (rooms != null) {
                val newCount = rooms.size
                var items: MutableList<RoomItem?> = ArrayList()
                var offset = model.getOffset()
                // Later pages skip rooms the adapter already holds. Example: offset 20 with 10
                // rooms, 2 of them already shown, appends 8 rooms and moves loadedCount to 30.
                if (offset > 0) {
                    for (room in rooms) {
                        if (adapter?.items?.contains(room)!!) {
                            continue
                        }
                        items.add(room)
                    }
                } else {
                    items.addAll(rooms)
                }
                offset = model.getOffset()
                val previousCount = loadedCount
                if (offset == previousCount) {
                    loadedCount = previousCount + newCount
                    // A first page replaces the list and restarts the staleness clock. A later
                    // page is appended.
                    if (model.getOffset() == 0) {
                        lastLoadTime = SystemClock.elapsedRealtime()
                        adapter?.replaceItems(items)
                    } else {
                        adapter?.addAll(items)
                    }
                    if (emptyView != null
                        && (adapter?.getItemCount() == 0)
                    ) {
                        emptyView?.showNoData()
                    } else {
                        emptyView?.hide()
                    }
                    // An empty page turns off load-more, which is the only way the list marks its
                    // end.
                    adapter?.setEnableLoadMore(newCount != 0)
                }
            }
        } else {
            // A null model only ends the load-more spinner and leaves the loaded state unchanged.
            adapter?.loadMoreComplete()
        }
    }

    override fun setVisibleToUser(visible: Boolean) {
        visibleToUser = visible
        // Refreshes only when all three conditions hold, so becoming visible while inactive does
        // nothing until onResume.
        if (isActive() && visibleToUser && isShownToUser()) {
            refreshIfStale()
        }
    }

    // Reloads when nothing is loaded yet or the list is older than two minutes
    private fun refreshIfStale() {
        // Example: with a first page loaded at 0 s and the tab shown again at 121 s, 121000 ms is
        // more than 120000 ms, so paging resets.
        if (loadedCount <= 0 || SystemClock.elapsedRealtime() - lastLoadTime > 120_000L) {
            resetPaging()
        }
    }

    fun resetPaging() {
        // loadedCount is cleared before the fetch so that the reply at offset 0 passes the offset
        // match in onPageLoaded.
        loadedCount = 0
        viewModel?.fetchRecommendRooms(roomType, 0)
    }

    override fun onItemSelected(index: Int, position: Int) {
        // Positions past the end return before any analytics event is sent.
        if (adapter!!.getItemCount() <= position) {
            return
        }
        val item = adapter!!.getItems()[position] as RoomItem
        val tab = when (roomType) {
            0 -> StringDecoder.decode("icbZy8HWkeCGi+T1S5bs3465xg===")
            1 -> StringDecoder.decode("icbZy8HWkeCGi+T1S5XV1oKh5Q===")
            2 -> StringDecoder.decode("icbZy8HWkeCGi+T1S5fl0I6UyA===")
            3 -> StringDecoder.decode("icbZy8HWkeCGi+T1S5XX8o+b2Yj5xw===")
            else -> ""
        }
        // The count value is the default. Priorities 1, 2, 3, 8 and 9 override it with 3, 4, 5, 6
        // and 7. Example: priority 8 gives 6 and the label for case 6, while priority 0 with count
        // 2 keeps 2.
        val priority = item.getCountValue()
            .let { if (item.getPriority() == 1) 3 else it }
            .let { if (item.getPriority() == 2) 4 else it }
            .let { if (item.getPriority() == 3) 5 else it }
            .let { if (item.getPriority() == 8) 6 else it }
            .let { if (item.getPriority() == 9) 7 else it }
        val label = when (priority) {
            1 -> StringDecoder.decode("ifjFy/re=")
            2 -> StringDecoder.decode("i8jDy+Hk=")
            3 -> StringDecoder.decode("XUOArNc==")
            4 -> StringDecoder.decode("i8/HyfrUkea/hOX5=")
            5 -> StringDecoder.decode("JCYx=")
            6 -> StringDecoder.decode("is3ky+THkcaPhtXq=")
            7 -> StringDecoder.decode("icbcy+THk9aVheXkgNnOl9uh=")
            else -> ""
        }
        Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
            .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), tab)
            .put(StringDecoder.decode("HR0IQzEABQpLEQ==="), "${position + 1}")
            .put(StringDecoder.decode("HR0IQzEbDh5L="), label)
            .build()
            .send()
        // The click guard runs after the analytics send, so rapid repeat taps are still recorded
        // but do not open the room again.
        if (ClickGuard.isFastClick(index)) {
            return
        }
        // Opening the room is done through dispatcher event 6601 with the room id in its extras. A
        // failure is printed and does not stop the fragment.
        try {
            val bundle = Bundle()
            bundle.putInt(MusicRoomFragment.KEY_ROOM_ID, item.getIdValue())
            val event = TaskDispatcher.Event(6601)
            event.extras = bundle
            TaskDispatcher.getInstance().dispatch(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Resetting here makes the next visibility check or onResume reload from offset 0 whenever
        // the view is recreated. The inflated rootView is reused if it exists.
        loadedCount = 0
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mihaa_fragment_room_type, container, false)
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the view model turns later fetch calls into no-ops until onViewCreated sets it
        // again.
        viewModel = null
    }

    override fun onResume() {
        super.onResume()
        if (visibleToUser) {
            refreshIfStale()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model and the room type must be set before the adapter and observers are
        // created, because both fetches and onPageLoaded use them.
        viewModel = ViewModelUtils.getViewModel(this, RoomViewModel::class.java, true)
        val args = arguments
        if (args != null) {
            roomType = args.getInt(ARG_ROOM_TYPE)
        }
        // The two branches differ only in the child-click listener, which asks the view model for
        // a game recommendation using the clicked index.
        if (roomType == 0) {
            adapter = RoomListAdapter()
            // Only room type 0 fetches a game recommendation, on a click inside an item.
            adapter?.setOnItemChildClickListener { _, _, index ->
                viewModel?.fetchGameRecommendRoom(index)
            }
            adapter?.setItemClickListener { _, _, position -> onItemSelected(position, position) }
            val layoutManager = MCATRouteDetailWalkControllerManager(activity, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val listAdapter = this@HotRoomListFragment.adapter
                    // Items of view type 55 span both grid columns, and all other items take one
                    // of the two.
                    return if (listAdapter != null && listAdapter.getItemViewType(position) == 55) 2 else 1
                }
            }
            recyclerView.layoutManager = layoutManager
        } else {
            adapter = RoomListAdapter()
            adapter?.setItemClickListener { _, _, position -> onItemSelected(position, position) }
            val layoutManager = MCATRouteDetailWalkControllerManager(activity, 2)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val listAdapter = this@HotRoomListFragment.adapter
                    return if (listAdapter != null && listAdapter.getItemViewType(position) == 55) 2 else 1
                }
            }
            recyclerView.layoutManager = layoutManager
        }
        recyclerView.adapter = adapter
        val emptyStateView = SBJson5StreamParserStateObjectGotKey(activity)
        emptyView = emptyStateView
        emptyStateView.setPadding(0, DimensionUtils.dpToPx(30f), 0, 0)
        emptyView?.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        emptyView?.gravity = Gravity.CENTER
        emptyView?.setTitleRes(R.string.mihaa_nodata_hot_room)
        // The adapter shows the empty view itself. onPageLoaded only switches it between the
        // no-data state and hidden.
        adapter?.setEmptyView(emptyView)
        adapter?.setEnableLoadMore(true)
        adapter?.setVisibilityListener(this)
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel?.getRoomListLiveData()?.observe(viewLifecycleOwner) { model ->
            onPageLoaded(model as CyRoomListModel?)
        }
        viewModel?.getRoomDetailLiveData()?.observe(viewLifecycleOwner) { event ->
            handleNewItemsToast(event as NewItemsEvent)
        }
    }

    override fun reloadCurrent() {
        // Requests the next page at the current offset, which the reply will match in onPageLoaded
        // as long as nothing has reset loadedCount in the meantime.
        viewModel?.fetchRecommendRooms(roomType, loadedCount)
    }

    override fun onListRefreshed() {
        // Empty
    }

    fun getFirstVisiblePosition(): Int {
        // Returns 0 while the fragment is inactive.
        return if (isActive()) {
            if (recyclerView != null) (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() else 0
        } else {
            0
        }
    }

    override fun onPageSelected(position: Int) {
        // Empty
    }
}
