/*
 * Builds a room home screen as one RecyclerView fed by a ConcatAdapter: a header-only adapter
 * holding the asynchronously inflated own-room card, recent-visit grid and follow title, then own
 * rooms under a VIP title, then followed rooms under a collection title, and an empty placeholder
 * appended while the combined count is zero. Data comes from RoomListViewModel LiveData and a
 * flow, observed against the view lifecycle and written into the adapters and card views.
 * refreshData asks the view model to load when the fragment becomes visible or after a successful
 * -503 event. Room taps dispatch event 6601 with the room id. Long presses on tier-1 rooms open a
 * menu whose first item requests room status; the -503 reply closes the loading dialog.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.BARDeepBeautyStateModelView
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey
import subarea.filepath.axis.dete.talent.TWTRFrameSheetActivity
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView
import subarea.filepath.frames.recoginition.fitsize.XCDeviceUtilLayout

/**
 * 房间首页 Fragment：展示我的房间、最近访问、VIP 房间和收藏房间列表。
 */
class RoomHomeFragment : BaseFragment2(), TaskDispatcher.Listener, View.OnClickListener {
    /**
     * The lazy delegate inflates once per fragment instance, so every onCreateView call returns
     * this same root view.
     */
    private val binding by lazy {
        RoomHomeBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Feeds the recent-visit grid once bindVisitKRoomView attaches it; VisitRoomClickListener
     * reads tapped entries back from it by position.
     */
    private val visitAdapter by lazy { VisitCellDelegate() }

    /**
     * Holds rooms from viewModel.myRoomInfo, plus the VIP title header added in bindVipRoomHeader.
     */
    private val myRoomAdapter by lazy { RoomCardAdapter() }

    /**
     * Holds rooms from viewModel.collectRoom, plus the collection title header added in
     * bindCollectionRoomHeader.
     */
    private val followAdapter by lazy { FollowRoomAdapter() }

    /**
     * Stays null until the own-room header finishes async inflation, so every use goes through ?.
     * and writes made before then are skipped.
     */
    private var createRoomText: TextView? = null

    /**
     * Set in onViewCreated and cleared in onDestroyView; outside that window every viewModel?.
     * call, including the loads in refreshData, does nothing.
     */
    private var viewModel: RoomListViewModel? = null

    /**
     * The card views below are assigned in bindMyKRoomView after async inflation and written by
     * bindRoomItem and bindJoinApplyState.
     */
    private var roomBgLayout: XCDeviceUtilLayout? = null
    private var hotAvatar: ImageView? = null
    private var privateIcon: ImageView? = null
    private var countryIcon: ImageView? = null
    private var hotRoomName: TextView? = null
    private var roomTagView: BARDeepBeautyStateModelView? = null
    private var roomUsersText: TextView? = null
    private var joinApplyText: TextView? = null
    private var meAvatar: ImageView? = null
    private var nickText: TextView? = null
    private var wealthLevelIcon: ImageView? = null
    private var medalsLayout: LinearLayout? = null

    /**
     * Assigned in bindVisitKRoomView; emptyView is toggled by updateVisitList.
     */
    private var visitNameText: TextView? = null
    private var visitMoreText: TextView? = null
    private var visitGrid: RecyclerView? = null
    private var emptyView: SBJson5StreamParserStateObjectGotKey? = null

    /**
     * Holds at most one collect menu: showCollectMenu dismisses the previous one before replacing
     * it, and onDestroyView dismisses and clears it.
     */
    var popupDialog: MessageViewHelper? = null

    override fun onUserInvisible() {}

    /**
     * Reloads every time the fragment turns visible; a false flag is ignored.
     */
    override fun onUserVisible(visible: Boolean) {
        if (visible) refreshData()
    }

    /**
     * -503 is the only type registered in onViewCreated. The loading dialog shown by
     * CollectMenuListener is closed whatever the outcome, and the lists reload only on success.
     */
    override fun onEvent(event: TaskDispatcher.Event) {
        if (!isActive) return
        if (event.type == -503) {
            // 关闭 loading 弹框
            DialogUtils.dismissLoading()
            if (event.isSuccess) refreshData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before initView, because initView and the header binders
        // register observers through viewModel?. and would silently skip them if it were null.
        viewModel = ViewModelUtils.get(this, RoomListViewModel::class.java, true)
        initView(view)
        TaskDispatcher.getInstance().register(this, -503)
    }

    private fun initView(view: View) {
        // RecyclerView 主容器
        val recyclerView: RecyclerView = view.findViewById(R.id.mihaa_rvMyKroom)
        recyclerView.layoutManager = PanDownloadSettingHeaderManager(activity)

        // 重置 Adapter 状态
        myRoomAdapter.removeAllHeaderView()
        followAdapter.removeAllHeaderView()

        // Created fresh for each view and never given data, so it shows only the header views the
        // binders add to it.
        val myHeaderAdapter = MyRoomAdapter()
        // The inflate callbacks run after initView returns. By then the view may already be
        // destroyed, which is why every binder starts with an isActive check.
        val headerInflater = AsyncLayoutInflater(view.context)

        // Header：我的房间
        headerInflater.inflate(R.layout.mihaa_item_head_my_kroom, recyclerView) { myKRoomView, resId, parent ->
            bindMyKRoomView(myHeaderAdapter, myKRoomView, resId, parent)
        }

        // Header：最近访问
        headerInflater.inflate(R.layout.mihaa_item_head_visit_kroom, recyclerView) { visitKRoomView, resId, parent ->
            bindVisitKRoomView(myHeaderAdapter, visitKRoomView, resId, parent)
        }

        // Header：我的关注
        headerInflater.inflate(R.layout.mihaa_item_head_my_follow, recyclerView) { titleView, resId, parent ->
            bindMyRoomHeader(myHeaderAdapter, titleView, resId, parent)
        }
        // The same title layout is inflated again to get a separate view instance. This one
        // becomes the VIP header of myRoomAdapter, and the next becomes the collection header of
        // followAdapter.
        headerInflater.inflate(R.layout.mihaa_item_head_my_follow, recyclerView) { titleView, resId, parent ->
            bindVipRoomHeader(titleView, resId, parent)
        }
        headerInflater.inflate(R.layout.mihaa_item_head_my_follow, recyclerView) { titleView, resId, parent ->
            bindCollectionRoomHeader(titleView, resId, parent)
        }

        // Sections are stacked in list order: headers, then own rooms, then followed rooms. The
        // empty placeholder, when added, goes after all three.
        val mergeAdapter = ConcatAdapter(
            myHeaderAdapter,
            myRoomAdapter,
            followAdapter
        )
        recyclerView.adapter = mergeAdapter

        // 点击与长按监听
        myRoomAdapter.setOnItemClickListener { _, view, position ->
            runCatching {
                sendRoomEvent(view.id, myRoomAdapter.getItem(position) as RoomInfo2)
            }
        }
        myRoomAdapter.setOnItemLongClickListener { _, _, position ->
            runCatching {
                onRoomLongPress(myRoomAdapter.getItem(position) as RoomInfo2)
            }
            // Returns true whether or not the callback threw.
            true
        }
        followAdapter.setOnItemClickListener { _, view, position ->
            runCatching {
                sendRoomEvent(view.id, followAdapter.getItem(position) as RoomInfo2)
            }
        }
        followAdapter.setOnItemLongClickListener { _, _, position ->
            runCatching {
                onRoomLongPress(followAdapter.getItem(position) as RoomInfo2)
            }
            true
        }

        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed even
        // though the adapters live on.
        viewModel?.myRoomInfo?.observe(viewLifecycleOwner) { updateMyRoomList(it) }
        viewModel?.collectRoom?.observe(viewLifecycleOwner) { updateFollowList(it) }

        // One placeholder instance per view; contains and removeAdapter below match it by
        // identity.
        val emptyAdapter = EmptyRoomAdapter()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each resume and is cancelled on pause. collectLatest abandons
            // the handling of a value once a newer one arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // 关注数大于 0 时移除空状态占位，否则在缺少时追加
                viewModel?.combinedCount?.collectLatest { count ->
                    if (count > 0) {
                        mergeAdapter.removeAdapter(emptyAdapter)
                    } else {
                        // The presence check keeps a single placeholder. If counts 0 then 0
                        // arrive, the first adds it and the second finds it already present and
                        // skips.
                        val exists = mergeAdapter.adapters.contains(emptyAdapter)
                        if (!exists) {
                            mergeAdapter.addAdapter(emptyAdapter)
                        }
                    }
                }
            }
        }
    }

    private fun updateMyRoomList(data: RoomInfo?) {
        if (!this.isActive) return
        // A null result or null rooms becomes an empty list, which clears the cards instead of
        // leaving the old ones.
        val listData = data?.rooms ?: ArrayList()
        myRoomAdapter.setNewData(listData)
    }

    private fun updateFollowList(data: RoomInfo?) {
        if (!this.isActive) return
        val listData = data?.rooms ?: ArrayList()
        followAdapter.setNewData(listData)
    }

    private fun updateVisitList(list: List<RoomInfo2>?) {
        if (!this.isActive) return
        visitAdapter.setNewData(list)
        // A non-empty list hides the no-data view and an empty list shows it. Null also hides it,
        // so a missing result is not shown as "no recent rooms".
        if (list != null && list.isNotEmpty()) {
            emptyView?.hideNoData()
        } else if (list != null && list.isEmpty()) {
            emptyView?.showNoData()
        } else {
            emptyView?.hideNoData()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only the two create ids are handled. A Boolean true tag blocks creation with a tip;
     * otherwise the room list fetch starts. The background layout's id is not a case here, so
     * until bindRoomItem replaces its listener a tap on it does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mihaa_create_room, R.id.mihaa_create_tv -> {
                if (v.tag != null && v.tag as Boolean) {
                    ToastUtil2.showToast(activity, ResourceStrings.getString(R.string.mihaa_create_room_tips))
                    return
                }
                RoomApi.getInstance().fetchRoomList()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering first stops -503 events from reaching a fragment with no view.
        TaskDispatcher.getInstance().unregister(this)
        popupDialog?.dismiss()
        popupDialog = null
        // Headers and footers belong to the previous view's inflation, and these adapters outlive
        // it, so they are stripped before release.
        myRoomAdapter.removeAllHeaderView()
        followAdapter.removeAllHeaderView()
        myRoomAdapter.removeAllFooterView()
        followAdapter.removeAllFooterView()
        myRoomAdapter.release()
        followAdapter.release()
        viewModel = null
    }

    /**
     * Called only from bindJoinApplyState, with a room whose pathCode is above 0.
     */
    private fun bindRoomItem(item: RoomInfo2) {
        privateIcon?.visibility = if ("1" == item.subtitle) View.VISIBLE else View.GONE
        roomBgLayout?.setTag(R.id.mihaa_rl_bg, item)
        // Replaces the fragment-level listener set in bindMyKRoomView. Taps now go through
        // onRoomItemClick to sendRoomEvent, whose mihaa_rl_bg case matches this view's id.
        roomBgLayout?.setOnClickListener { view -> onRoomItemClick(view, item) }
        roomBgLayout?.setOnLongClickListener { view -> onRoomItemLongClick(view, item) }

        ImageLoaderProxy.getInstance().displayWithTransform(
            item.email, hotAvatar, DisplayOptions.Builder()
                .placeholder(R.drawable.mihaa_default_diagram_logo)
                .scaleType(ImageView.ScaleType.CENTER_CROP)
                .error(R.drawable.mihaa_default_diagram_logo)
                .transform(ViewportState(Dimens2.dp2px(6.67f)))
                .fallback(R.drawable.mihaa_default_diagram_logo)
                .build()
        )

        // An empty or null label falls back to zone.
        val liveName = if (TextUtils.isEmpty(item.label)) item.zone else item.label
        hotRoomName?.text = liveName
        roomUsersText?.text =
            StringDecoder.decodeFormat("AhsPTw8wVF8IUg===", item.amount)
        nickText?.text = item.alias ?: ""

        ImageLoaderProxy.getInstance().displayWithTransform(
            item.color,
            meAvatar,
            DisplayOptions.Builder()
                .circleCrop()
                .placeholder(R.drawable.mihaa_default_diagram_logo)
                .error(R.drawable.mihaa_default_diagram_logo)
                .fallback(R.drawable.mihaa_default_diagram_logo)
                .build()
        )
        // A weight above 0 shows the matching noble icon; 0 or below hides it.
        wealthLevelIcon?.let {
            if (item.weight > 0) {
                ViewVisibility.show(it)
                ImageLoaderProxy.getInstance()
                    .displayInImageView(UserBadgeUtils.getNobleImageIcon(item.weight), it)
            } else {
                ViewVisibility.hide(it)
            }
        }

        // 勋章列表
        val tags = item.tags
        val badges: List<String> = if (!tags.isNullOrEmpty()) {
            tags
        } else {
            ArrayList()
        }
        // Clearing first stops rebinding from stacking medals. With three tags, three medalSize
        // square images are added, each with a 2dp start margin; with null or empty tags the
        // layout is just emptied.
        medalsLayout?.removeAllViews()
        val size = Dimens2.medalSize
        for (i in badges.indices) {
            val medalsImage = ImageView(requireContext())
            ImageLoaderProxy.getInstance().displayInImageView(badges[i], medalsImage)
            val lp = LinearLayout.LayoutParams(size, size)
            lp.marginStart = Dimens2.dp2px(2f)
            medalsLayout?.addView(medalsImage, lp)
        }

        // setImageResource(0) clears the previous tag image before the new load. An empty note
        // uses INVISIBLE rather than GONE, so the tag's space stays reserved.
        if (!TextUtils.isEmpty(item.note)) {
            roomTagView?.visibility = View.VISIBLE
            roomTagView?.setImageResource(0)
            ImageLoaderProxy.getInstance().displayWithTransform(
                item.note, roomTagView, DisplayOptions.Builder()
                    .error(R.drawable.mihaa_room_tag_default)
                    .placeholder(R.drawable.mihaa_room_tag_default)
                    .fallback(R.drawable.mihaa_room_tag_default)
                    .build()
            )
        } else {
            roomTagView?.visibility = View.INVISIBLE
        }
        roomTagView?.requestLayout()

        // bind room country
        val name = item.name
        // A non-empty country name shows the icon and binds the flag through its parent view; an
        // empty one removes the icon from layout.
        if (!TextUtils.isEmpty(name)) {
            countryIcon?.visibility = View.VISIBLE
            NationalFlagLoader.bind(name, countryIcon?.parent as View, R.id.mihaa_iv_room_country)
        } else {
            countryIcon?.visibility = View.GONE
        }
    }

    class FollowRoomAdapter : RoomCardAdapter() {
        /**
         * Returns 10, distinct from the 20 and 100 used by the header and placeholder adapters in
         * this file.
         */
        override fun getAdapterViewType(): Int = 10
    }

    private inner class VisitRoomClickListener : VisitCellDelegate.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // A missing entry or a pathCode of 0 ignores the tap. Otherwise event 6601 carries the
            // id via putInt with no data object, unlike sendRoomEvent. The analytics position is
            // 1-based, so the first cell reports "1".
            val visitEntry = visitAdapter.getItem(position) as RoomInfo2?
            if (visitEntry != null && visitEntry.pathCode != 0) {
                val args = Bundle().apply { putInt(MusicRoomFragment.KEY_ROOM_ID, visitEntry.pathCode) }
                val event = TaskDispatcher.Event(6601).also {
                    it.extras = args
                }
                TaskDispatcher.getInstance().dispatch(event)
                EventReporter.executeQuery(
                    "HR0IQzEbDh5L=",
                    Analytics.Builder(StringDecoder.decode("DgIXcRwAGANxBgcRFBABEQI=="))
                        .put(StringDecoder.decode("HR0IQzEKGRpcAgcGAw==="), StringDecoder.decode("icbZy8HWkea/hPPhS5fz8o+R/4fZ0cf0xw==="))
                        .put(StringDecoder.decode("HR0IQzEABQpLEQ==="), (position + 1).toString()),
                    ""
                )
            }
        }
    }

    /**
     * The visit observer is registered here rather than in initView because emptyView and the grid
     * exist only after this header inflates.
     */
    private fun bindVisitKRoomView(adapter: MyRoomAdapter, view: View, resId: Int, parent: ViewGroup?) {
        if (!this.isActive) return
        adapter.addHeaderView(view)

        visitNameText = view.findViewById(R.id.mihaa_kroom_visit_name)
        visitMoreText = view.findViewById(R.id.mihaa_kroom_visit_more)
        visitGrid = view.findViewById(R.id.mihaa_kroom_visit_grid)
        emptyView = view.findViewById(R.id.mihaa_view_no_data)

        emptyView?.setTitle(ResourceStrings.getString(R.string.mihaa_no_recent_room))
        visitNameText?.text = ResourceStrings.getString(R.string.mihaa_recent_visit)
        visitGrid?.layoutManager = MCATRouteDetailWalkControllerManager(activity, 4)
        visitGrid?.adapter = visitAdapter
        visitMoreText?.setOnClickListener { openRoomActivity() }

        visitAdapter.setClickListener(VisitRoomClickListener())
        viewModel?.recentRoomList?.observe(viewLifecycleOwner) { updateVisitList(it) }
    }

    /**
     * Plays an asset on the animation view with auto-play, collects the own-room card views, then
     * observes myRoom here, since bindJoinApplyState writes to views that exist only after this
     * inflation.
     */
    private fun bindMyKRoomView(adapter: MyRoomAdapter, view: View, resId: Int, parent: ViewGroup?) {
        if (!this.isActive) return
        adapter.addHeaderView(view)

        view.findViewById<VSVoiceBusinessUIDataSourceView>(R.id.mihaa_svgaPlaying).playAsset(StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3ELBhEUHgAfOFkGBgMLcRMFBB8YARVJXRgIFg==="))
        view.findViewById<VSVoiceBusinessUIDataSourceView>(R.id.mihaa_svgaPlaying).setAutoPlay(true)

        view.findViewById<TextView>(R.id.mihaa_my_room_tv)?.text =
            ResourceStrings.getString(R.string.mihaa_my_room)
        createRoomText = view.findViewById(R.id.mihaa_create_tv)
        createRoomText?.text = ResourceStrings.getString(R.string.mihaa_create_my_room)

        roomBgLayout = view.findViewById(R.id.mihaa_rl_bg)
        roomBgLayout?.setOnClickListener(this)

        hotAvatar = view.findViewById(R.id.mihaa_riv_hot_avatar)
        privateIcon = view.findViewById(R.id.mihaa_ivPrivate)
        countryIcon = view.findViewById(R.id.mihaa_iv_room_country)
        hotRoomName = view.findViewById(R.id.mihaa_tv_hot_room_name)
        roomTagView = view.findViewById(R.id.mihaa_siv)
        meAvatar = view.findViewById(R.id.mihaa_me_avatar)
        nickText = view.findViewById(R.id.mihaa_nick)
        wealthLevelIcon = view.findViewById(R.id.mihaa_iv_wealth_level)
        val bottomLayout: LinearLayout? = view.findViewById(R.id.mihaa_ll_bottom)
        val background = GradientBuilder.with(
            view.findViewById<View>(R.id.mihaa_ll_bottom)
        )
        background.solid(
            Color.parseColor(StringDecoder.decode("TERRHl5fR14e=")),
            Dimens2.bottomCornerRadius
        )
        medalsLayout = view.findViewById(R.id.mihaa_medals)
        roomUsersText = view.findViewById(R.id.mihaa_tv_room_users)
        joinApplyText = view.findViewById(R.id.mihaa_tvJoinApply)

        viewModel?.myRoom?.observe(viewLifecycleOwner) { state -> bindJoinApplyState(state) }
    }

    /**
     * A fixed item count of 1 shows exactly one row whatever the data. Its view is built in code
     * with the follow-room title and the no-data state, so convert has nothing to bind.
     */
    class EmptyRoomAdapter : BaseRecyclerAdapter<Any, CellViewHolder>() {
        init {
            // 占位项固定显示一条
            setFixedItemCount(1)
        }

        override fun getAdapterViewType(): Int = 100

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
            val view = SBJson5StreamParserStateObjectGotKey(parent.context).apply {
                setTitle(ResourceStrings.getString(R.string.mihaa_no_data_focus_room))
                showNoData()
            }
            return CellViewHolder(view)
        }

        override fun convert(holder: CellViewHolder, model: Any?) {
            // 空实现（内容已在创建 ViewHolder 时设置）
        }
    }

    // 仅承载头部视图
    class MyRoomAdapter : BaseRecyclerAdapter<Any, CellViewHolder>() {
        /**
         * Returns 20. Since this adapter never receives data, only its header views appear.
         */
        override fun getAdapterViewType(): Int {
            return 20
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
            return CellViewHolder(null as View?)
        }

        override fun convert(holder: CellViewHolder, model: Any?) {
        }
    }

    /**
     * Only the mihaa_rl_bg id leads to an action in sendRoomEvent.
     */
    fun onRoomItemClick(view: View, yh: RoomInfo2) {
        sendRoomEvent(view.id, yh)
    }

    private fun onRoomItemLongClick(view: View, yh: RoomInfo2?): Boolean {
        onRoomLongPress(yh)
        // Returns true whatever onRoomLongPress did.
        return true
    }

    fun onRoomLongPress(yh: RoomInfo2?) {
        // Only tier 1 opens the collect menu; other rooms and null are ignored.
        if (yh != null && yh.tier == 1) {
            showCollectMenu(yh)
        }
    }

    private fun showCollectMenu(mRoomInfo: RoomInfo2?) {
        if (mRoomInfo == null) return
        // Any open menu is closed and dropped first, so at most one dialog is ever referenced.
        popupDialog?.dismiss()
        popupDialog = null

        val mMenuItems: ArrayList<ListDialogs.ListItem> = ArrayList()
        mMenuItems.add(ListDialogs.ListItem(ResourceStrings.getString(R.string.mihaa_un_collect_room), false, 0))
        mMenuItems.add(ListDialogs.ListItem(ResourceStrings.getString(R.string.mihaa_i_think), false, 0))
        // Item 0 is the un-collect action; item 1 only closes the dialog through the listener.
        popupDialog = ListDialogs.createListDialog(context, mMenuItems, CollectMenuListener(this, mRoomInfo))
        popupDialog?.show()
    }

    private class CollectMenuListener(
        private val roomHomeFragment: RoomHomeFragment,
        private val mRoomInfo: RoomInfo2,
    ) : AdapterView.OnItemClickListener {
        override fun onItemClick(
            adapterView: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            // Any choice closes the menu. Only position 0 shows loading and requests the room
            // status, whose -503 reply is handled in onEvent.
            roomHomeFragment.popupDialog?.dismiss()
            if (position == 0) {
                DialogUtils.showLoading(roomHomeFragment.activity)
                RoomApi.getInstance().requestRoomStatus(mRoomInfo.pathCode)
            }
        }
    }

    fun sendRoomEvent(viewId: Int, item: RoomInfo2?) {
        // A null item or any view id other than mihaa_rl_bg dispatches nothing.
        if (item == null) return
        when (viewId) {
            R.id.mihaa_rl_bg -> {
                // pathCode is boxed and stored as Serializable, while the visit-grid path uses
                // putInt under the same key. The room object also travels in event.data.
                val args = Bundle().apply { putSerializable(MusicRoomFragment.KEY_ROOM_ID, item.pathCode) }
                TaskDispatcher.Event(6601).also {
                    it.data = item
                    it.extras = args
                    TaskDispatcher.getInstance().dispatch(it)
                }
            }
        }
    }

    fun refreshData() {
        // When online, the four loads fire and their results come back through the LiveData
        // observers set in initView and the header binders. When offline, only a toast is shown,
        // using the app context.
        if (NetworkUtils.isConnected()) {
            viewModel?.loadMyRoom()
            viewModel?.loadRecentVisitRoomList()
            viewModel?.loadCollectRoomList()
            viewModel?.loadRoomInfo()
            return
        }
        ToastUtil2.showToastRes(SnsCapaAlbumExport.getAppContext(), R.string.mihaa_net_is_invalid_tip)
    }

    private fun bindVipRoomHeader(view: View, resId: Int, parent: ViewGroup?) {
        if (!this.isActive) return
        view.findViewById<TextView>(R.id.mihaa_Title)?.let {
            it.text = ResourceStrings.getString(R.string.mihaa_vip_room)
            // Sets the title size in raw pixels, overriding the layout's size; the follow header
            // in bindMyRoomHeader keeps the layout's own size.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens2.titleTextSize)
        }
        // Added to myRoomAdapter, so this title sits directly above the own-room cards.
        myRoomAdapter.addHeaderView(view)
    }

    private fun bindCollectionRoomHeader(view: View, resId: Int, parent: ViewGroup?) {
        if (!this.isActive) return
        view.findViewById<TextView>(R.id.mihaa_Title)?.let {
            it.text = ResourceStrings.getString(R.string.mihaa_collection_room)
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens2.titleTextSize)
        }
        // Added to followAdapter, so this title sits above the followed rooms and before any empty
        // placeholder.
        followAdapter.addHeaderView(view)
    }

    private fun bindMyRoomHeader(
        adapter: MyRoomAdapter,
        view: View,
        resId: Int,
        parent: ViewGroup?,
    ) {
        if (!this.isActive) return
        val titleView = view.findViewById<TextView>(R.id.mihaa_Title)
        if (titleView != null) {
            titleView.text = ResourceStrings.getString(R.string.mihaa_my_follow)
        }
        // 添加为头部视图
        adapter.addHeaderView(view)
    }

    private fun bindJoinApplyState(state: RoomInfo2?) {
        if (!this.isActive) return
        // A null state or a pathCode of 0 or below counts as "no room": the create button shows
        // and the card hides.
        val validState = if (state != null && state.pathCode > 0) state else null
        if (validState == null) {
            // This listener fetches the room list directly, not through onClick, so the tag check
            // there does not apply to this path.
            createRoomText?.setOnClickListener { RoomApi.getInstance().fetchRoomList() }
            createRoomText?.let { ViewVisibility.show(it) }
            roomBgLayout?.let { ViewVisibility.hide(it) }
        } else {
            createRoomText?.let { ViewVisibility.hide(it) }
            roomBgLayout?.let { ViewVisibility.show(it) }
            validState.let {
                bindRoomItem(it)
                // An end value above 0 shows the pending-join count formatted into the string
                // resource; for example, 3 fills the placeholder with 3. Zero or below hides the
                // text.
                if (it.end > 0) {
                    joinApplyText?.let { text -> ViewVisibility.show(text) }
                    joinApplyText?.text = UserBadgeUtils.formatSafe(
                        ResourceStrings.getString(R.string.mihaa_join_apply_num), it.end
                    )
                } else {
                    joinApplyText?.let { text -> ViewVisibility.hide(text) }
                }
            }
        }
    }

    private fun openRoomActivity() {
        // Opens TWTRFrameSheetActivity from the visit "more" link set in bindVisitKRoomView.
        val intent = Intent(activity, TWTRFrameSheetActivity::class.java)
        activity?.startActivity(intent)
    }

}
