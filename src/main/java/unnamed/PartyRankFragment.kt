/*
 * Shows a screen built from a pull-to-refresh header and a tabbed list of HotRoomListFragment
 * pages. The header holds a banner carousel, a Compose hall-of-fame row with three avatars, CP and
 * family rank cards, and a friends-in-room strip that cycles through avatars one at a time.
 * BannerListViewModel LiveData, observed from onViewCreated, feeds the on...Loaded and
 * on...Changed handlers, and these fill the views. onVisibilityChanged starts the loads and
 * restarts polling when the screen is shown, and stops the banner and avatar cycling when it is
 * hidden. TaskDispatcher events of type -642 drive the refresh spinner.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.KGLyricDaoLayout
import subarea.filepath.axis.deadline.LottieSwift10DebugLayer
import subarea.filepath.axis.deadline.purchases.PNSignalStatusDataView
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity
import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView
import subarea.filepath.frames.recoginition.fitsize.PlayerDMFilterGlobalApi
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView
import androidx.constraintlayout.compose.ConstraintLayout as ComposeConstraintLayout

/**
 * Acts as its own click, refresh and TaskDispatcher listener. Because rootView is kept across view
 * recreation, the lazily found views and the listeners attached to them survive a destroyed and
 * recreated view.
 */
class PartyRankFragment : BaseFragment6(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, TaskDispatcher.Listener {
    /**
     * Null until onRankDataLoaded inflates the friends stub. Every later use of it goes through a
     * null check.
     */
    var friendsRoomLayout: RelativeLayout? = null
    /**
     * Holds one stacked avatar view per friend. Its tag stores the index of the avatar shown now,
     * and applyFriendsAnimation reads and advances it.
     */
    var usersLayout: RelativeLayout? = null
    /**
     * Created on the first applyFriendsAnimation call and reused afterwards, so its listener is
     * registered only once.
     */
    private var fadeAnimation: AlphaAnimation? = null
    /**
     * Stays true after the first onViewCreated, so a recreated view does not register the app bar,
     * pager and tab listeners a second time on the same reused views.
     */
    private var listenersAdded = false
    var focusUserText: TextView? = null
    var inRoomText: TextView? = null
    /**
     * Assigned in onViewCreated and cleared in onDestroyView, so every viewModel?. call made
     * outside that window does nothing.
     */
    var viewModel: BannerListViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is inflated once and kept in rootView, so a recreated view hierarchy
        // gets the same View back instead of a fresh inflate.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mihaa_fragment_square, container, false)
        }
        return rootView
    }

    // ---- Views ----

    private val swipeRefresh by lazy { requireView().findViewById<KGLyricDaoLayout>(R.id.mihaa_swiperefreshlayout) }

    private val bannerView by lazy { requireView().findViewById<PNSignalStatusDataView>(R.id.mihaa_bannerView) }

    private val hallOfFallView by lazy { requireView().findViewById<ComposeView>(R.id.mihaa_cl_hall_of_fame) }

    private val top1Cover by lazy { requireView().findViewById<ImageView>(R.id.mihaa_ivRankFamilyTop1Cover) }

    private val top2Cover by lazy { requireView().findViewById<ImageView>(R.id.mihaa_ivRankFamilyTop2Cover) }

    private val top3Cover by lazy { requireView().findViewById<ImageView>(R.id.mihaa_ivRankFamilyTop3Cover) }

    private val friendsViewStub by lazy { requireView().findViewById<ViewStub>(R.id.mihaa_viewStubFriendsInRoom) }

    private val rlRanksCp by lazy { requireView().findViewById<ConstraintLayout>(R.id.mihaa_rl_ranks_cp) }

    private val rlRanksFamily by lazy { requireView().findViewById<ConstraintLayout>(R.id.mihaa_rl_ranks_family) }

    private val tvCpTitle by lazy { requireView().findViewById<TextView>(R.id.mihaa_tv_cp_title) }

    private val tvFamilyTitle by lazy { requireView().findViewById<TextView>(R.id.mihaa_tv_family_title) }

    private val rankLayout by lazy { requireView().findViewById<LottieSwift10DebugLayer>(R.id.mihaa_rankLayout) }

    private val cpLeftIcon by lazy { requireView().findViewById<ImageView>(R.id.mihaa_iv_cp_left) }

    private val cpRightIcon by lazy { requireView().findViewById<ImageView>(R.id.mihaa_iv_cp_right) }

    private val tabLayout by lazy { requireView().findViewById<PlayerDMFilterGlobalApi>(R.id.mihaa_tabLayout) }

    private val viewPager by lazy { requireView().findViewById<ViewPager2>(R.id.mihaa_viewPager) }

    // ---- Tab state ----

    private val tabItems: MutableList<TabConfigData.HistoryEntry> by lazy { ArrayList() }

    /**
     * Holds the page instances that the pager adapter hands out by position. createTabList
     * rebuilds the list each time.
     */
    private val pageFragments: MutableList<HotRoomListFragment> by lazy { ArrayList() }

    /**
     * Its itemCount decides whether startBanner fetches banners at all.
     */
    private val rankAdapter by lazy { BannerAdapter() }

    // Shows the avatars of the friends in rooms one after another.
    private val autoScrollRunnable by lazy {
        Runnable {
            // Does nothing until the friends stub has been inflated and usersLayout is set.
            usersLayout?.let { applyFriendsAnimation(it) }
        }
    }

    // Reloads the friends in rooms while the page is visible.
    private val scrollRunnable by lazy {
        Runnable {
            // onRankDataLoaded posts this with a delay of 120000 ms. When it fires while the
            // fragment is shown, it cancels itself and asks the view model for item 0 again.
            if (isShownToUser()) {
                stopAutoScrollAt(0)
            }
        }
    }

    /**
     * Reads loadedCount of the page under the pager's current item. Any exception, such as no
     * pages built yet, makes the result false.
     */
    private fun isCurrentPageEmpty(): Boolean {
        try {
            val fragment = pageFragments[viewPager.currentItem]
            return fragment.loadedCount == 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Only the event type registered at -642 is handled. Its success flag is copied straight into
     * the spinner state, and events that arrive while the fragment is not active are dropped.
     */
    override fun onEvent(event: TaskDispatcher.Event?) {
        if (!isActive()) return
        if (event != null && event.type == -642) {
            swipeRefresh.isRefreshing = event.success
        }
    }

    /**
     * On show, pause is called before resume so polling always restarts from a stopped state.
     * refreshIfActive runs on both branches so rankLayout learns the new visibility.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            startBanner()
            reloadTabs()
            stopAutoScrollAt(0)
            refreshBannerVisibility()
            viewModel?.refreshAll()
            pauseRankPolling()
            resumeRankPolling()
        } else {
            stopBanner()
            hideFriendsInRoom()
        }
        refreshIfActive()
    }

    /**
     * Tabs are reloaded only when there are none or just one. The size check keeps the current
     * item index from running past the page list before that page's paging is reset.
     */
    override fun onRefresh() {
        try {
            startBanner()
            if (tabItems.isEmpty() || tabItems.size == 1) {
                reloadTabs()
            }
            if (pageFragments.size > viewPager.currentItem) {
                pageFragments[viewPager.currentItem].resetPaging()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The ids match the views given this listener in onViewCreated. The family card id only
     * arrives outside review mode, because only then does it get the listener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.mihaa_cl_hall_of_fame -> {
                val intent = Intent(activity, LinkAttrArrayEntityActivity::class.java)
                intent.putExtra(CelloObserverRegisteringView.EXTRA_TYPE, ApiEndpoints.HALL_OF_FAME)
                startActivity(intent)
            }
            R.id.mihaa_rankLayout -> RangersAPMForSDKActivity.LAUNCHER.start(context, rankLayout.getRankType())
            R.id.mihaa_rl_ranks_cp -> openRankDetail()
            R.id.mihaa_rl_ranks_family -> {
                val intent = Intent(activity, LinkAttrArrayEntityActivity::class.java)
                intent.putExtra(CelloObserverRegisteringView.EXTRA_TYPE, ApiEndpoints.FAMILY_RANK)
                startActivity(intent)
            }
            else -> {}
        }
    }

    /**
     * Stops banner scrolling and cancels pending avatar cycling and reload posts while the
     * fragment is not on screen.
     */
    override fun onStop() {
        super.onStop()
        bannerView.stopAutoScroll()
        hideFriendsInRoom()
    }

    /**
     * Undoes the register call made in onViewCreated. Clearing the adapter releases the page
     * fragments and makes reloadTabs rebuild the tabs on the next show, because it checks for a
     * null adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        TaskDispatcher.getInstance().unregister(this)
        viewPager.adapter = null
        viewModel = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has to come first, because every observer registered below reads viewModel.
        viewModel = ViewModelUtils.get(this, BannerListViewModel::class.java, true)
        swipeRefresh.setPullCondition(FragmentPullCondition(this))
        swipeRefresh.setOnRefreshListener(this)
        // The app bar offset gates pull-to-refresh through onAppBarOffset.
        if (!listenersAdded) view.findViewById<AppBarLayout>(R.id.mihaa_appBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
                onAppBarOffset(appBarLayout, i)
            }
        )
        bannerView.setAspectRatio(0.30555555f)
        bannerView.setAdapter(rankAdapter)
        // The adapter position is passed on. onBannerItemClick turns it into a 1-based value for
        // analytics.
        rankAdapter.setOnItemClickListener { _, _, position -> onBannerItemClick(position) }
        // Turns off the pager's own state saving, so it does not restore a page position from a
        // bundle.
        viewPager?.isSaveEnabled = false
        if (!listenersAdded) viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            // Sends one analytics call for positions 0 to 3, each with its own first argument.
            // Other positions send nothing.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        CallbackDispatcher.addDecodedParam(
                            "ifzPxuP/=",
                            Analytics.Builder(StringDecoder.decode("DgIXcRwAGAN6DBkMBS4MHg5NBQ===")),
                            StringDecoder.decode("HR0IQzEbGB5HAA===")
                        )
                    }
                    1 -> {
                        CallbackDispatcher.addDecodedParam(
                            "i8jDy+Hk=",
                            Analytics.Builder(StringDecoder.decode("DgIXcRwAGAN6DBkMBS4MHg5NBQ===")),
                            StringDecoder.decode("HR0IQzEbGB5HAA===")
                        )
                    }
                    2 -> {
                        CallbackDispatcher.addDecodedParam(
                            "ifjFx9TJ=",
                            Analytics.Builder(StringDecoder.decode("DgIXcRwAGAN6DBkMBS4MHg5NBQ===")),
                            StringDecoder.decode("HR0IQzEbGB5HAA===")
                        )
                    }
                    3 -> {
                        CallbackDispatcher.addDecodedParam(
                            "iPzOyN36=",
                            Analytics.Builder(StringDecoder.decode("DgIXcRwAGAN6DBkMBS4MHg5NBQ===")),
                            StringDecoder.decode("HR0IQzEbGB5HAA===")
                        )
                    }
                }
                val swipe = this@PartyRankFragment.swipeRefresh
                // Refresh stays enabled if it already was. Otherwise it is enabled only when the
                // newly selected page has loaded nothing. For example, with the app bar collapsed,
                // landing on a page whose loadedCount is 0 enables the pull again.
                swipe.isEnabled = swipe.isEnabled || (pageFragments[position].loadedCount == 0)
            }
        })
        if (!listenersAdded) tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            // Tab 0 gets its icon only when the first tab entry has type 0. Tab 1 always gets its
            // icon, and it resets paging of the page at the pager's current item, but only while
            // that page is added and not detached.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null && tab.position == 0 && tabItems.isNotEmpty() && tabItems[0].type == 0) {
                    val view = tab.customView as? TextView
                    view?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.mihaa_icon_square_tab_hot,
                        0,
                        0,
                        0
                    )
                }
                if (tab != null && tab.position == 1) {
                    val textView = tab.customView as? TextView
                    textView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.mihaa_icon_square_tab_party,
                        0,
                        0,
                        0
                    )
                    val currentItem = pageFragments[viewPager.currentItem]
                    if (currentItem.isAdded && !currentItem.isDetached) {
                        currentItem.resetPaging()
                    }
                }
            }

            // Removes whatever icon onTabSelected gave the tab.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val view = tab?.customView as? TextView
                view?.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        })
        // The root view and its pager are reused when the view is recreated, so the listeners are added once.
        listenersAdded = true
        rlRanksCp.setOnClickListener(this)
        rankLayout.setOnClickListener(this)
        hallOfFallView.setOnClickListener(this)
        // In review mode the family card gets no click listener and no title, and it is made
        // invisible.
        if (SnsCapaAlbumExport.isReviewMode()) {
            ViewVisibility.invisible(rlRanksFamily)
        } else {
            tvFamilyTitle.text = ResourceStrings.getString(R.string.mihaa_family)
            rlRanksFamily.setOnClickListener(this)
            ViewVisibility.visible(rlRanksFamily)
        }
        ImageLoader.getInstance().displayInto(R.drawable.mihaa_bg_party_ranks_cp, rlRanksCp)
        ImageLoader.getInstance().displayInto(R.drawable.mihaa_bg_party_ranks_family, rlRanksFamily)
        val findViewById = requireView().findViewById<TextView>(R.id.mihaa_charm_name)
        // Gives the three text views a cycle of decoded values to animate through.
        findViewById.startAnimationCycle(
            arrayOf(
                StringDecoder.decode("TDQhbVhfRQ==="),
                StringDecoder.decode("TDQmaFtaQQ==="),
                StringDecoder.decode("TDQhbVpfRQ===")
            )
        )
        tvCpTitle.startAnimationCycle(
            arrayOf(
                StringDecoder.decode("TDQhaCgsQV4c="),
                StringDecoder.decode("TDQhaC8pQlsY="),
                StringDecoder.decode("TDQhaCgsQ14c=")
            )
        )
        tvFamilyTitle.startAnimationCycle(
            arrayOf(
                StringDecoder.decode("TDQhaCgsQV4c="),
                StringDecoder.decode("TDQhaC8pQlsY="),
                StringDecoder.decode("TDQhaCgsQ14c=")
            )
        )
        // Pairs with the unregister call in onDestroyView. Only events of this type reach onEvent.
        TaskDispatcher.getInstance().register(this, -642)
        // Bound to viewLifecycleOwner, so these observers end with the view and are added again on
        // the next onViewCreated.
        viewModel?.bannerList?.observe(viewLifecycleOwner) { list -> onTabListLoaded(list) }
        viewModel?.state?.observe(viewLifecycleOwner) { data -> onRankDataLoaded(data) }
        viewModel?.itemList?.observe(viewLifecycleOwner) { list -> onBannerDataChanged(list) }
        viewModel?.detailList?.observe(viewLifecycleOwner) { list -> onTopCoversLoaded(list) }

        // The Compose content checks review mode again, so nothing is composed even if the view
        // were shown.
        ViewVisibility.setVisible(hallOfFallView, !SnsCapaAlbumExport.isReviewMode())
        hallOfFallView.setContent {
            if (!SnsCapaAlbumExport.isReviewMode()) {
                composeBody()
            }
        }
        viewModel?.historyList?.observe(viewLifecycleOwner) { list -> onRankListChanged(list) }
    }

    /**
     * Collects the hall-of-fame flow with lifecycle awareness and places three avatar frames.
     * Entry 0 is anchored 47.5 dp from the parent end. Entries 1 and 2 sit on its left and right,
     * sharing its bottom edge, with negative 5.5 dp margins so they overlap it. getOrNull lets a
     * list with fewer than three entries pass null avatars instead of failing.
     */
    @Composable
    private fun composeBody() {
        val hallOfFame = viewModel?.readOnlyFlow?.collectAsStateWithLifecycle()

        ComposeConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (top1Ref, top2Ref, top3Ref) = createRefs()

            Box(
                modifier = Modifier.constrainAs(top2Ref) {
                    end.linkTo(top1Ref.start, (-5.5).dp)
                    bottom.linkTo(top1Ref.bottom)
                }
            ) {
                // Drawn before the frame image, so the frame overlays the circular avatar inside
                // the Box.
                RemoteImage(
                    hallOfFame?.value?.getOrNull(1)?.avatar,
                    Modifier.size(28.dp).clip(CircleShape).align(Alignment.Center)
                )
                Image(
                    painter = painterResource(R.drawable.mihaa_hall_of_fame_top23),
                    contentDescription = null,
                    modifier = Modifier.size(34.dp, 36.dp)
                )
            }

            Box(
                modifier = Modifier.constrainAs(top3Ref) {
                    start.linkTo(top1Ref.end, (-5.5).dp)
                    bottom.linkTo(top1Ref.bottom)
                }
            ) {
                RemoteImage(
                    hallOfFame?.value?.getOrNull(2)?.avatar,
                    Modifier.size(28.dp).clip(CircleShape).align(Alignment.Center)
                )
                Image(
                    painter = painterResource(R.drawable.mihaa_hall_of_fame_top23),
                    contentDescription = null,
                    modifier = Modifier.size(34.dp, 36.dp)
                )
            }

            Box(
                modifier = Modifier.constrainAs(top1Ref) {
                    end.linkTo(parent.end, 47.5.dp)
                    top.linkTo(parent.top)
                }
            ) {
                // The first place uses a larger 32 dp avatar inside a 41 by 40 dp frame. The other
                // two use 28 dp inside 34 by 36 dp.
                RemoteImage(
                    hallOfFame?.value?.getOrNull(0)?.avatar,
                    Modifier.size(32.dp).clip(CircleShape).align(Alignment.Center)
                )
                Image(
                    painter = painterResource(R.drawable.mihaa_hall_of_fame_top1),
                    contentDescription = null,
                    modifier = Modifier.size(41.dp, 40.dp)
                )
            }
        }
    }

    /**
     * In review mode the banner is hidden and nothing is fetched. Otherwise a fetch happens only
     * while the adapter is empty, so showing the screen again does not refetch loaded banners.
     */
    private fun startBanner() {
        if (SnsCapaAlbumExport.isReviewMode()) {
            ViewVisibility.gone(bannerView)
            return
        }
        if (rankAdapter.itemCount > 0) return
        viewModel?.fetchBanners()
    }

    private fun stopBanner() {
        bannerView.stopAutoScroll()
    }

    /**
     * Does nothing until the stub has been inflated. It then cancels the pending avatar step and
     * the two-minute reload, and hides the strip until onRankDataLoaded shows it again.
     */
    private fun hideFriendsInRoom() {
        if (friendsRoomLayout != null) {
            val users = usersLayout
            if (users != null) {
                users.removeCallbacks(autoScrollRunnable)
                friendsRoomLayout?.removeCallbacks(scrollRunnable)
                friendsRoomLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Pull-to-refresh is allowed only while the app bar is fully expanded, that is, at offset 0.
     * The flag is written only when it would change.
     */
    private fun onAppBarOffset(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val isEnabled = swipeRefresh.isEnabled
        if (isEnabled != (verticalOffset == 0)) {
            swipeRefresh.isEnabled = verticalOffset == 0
        }
    }

    private fun openRankDetail() {
        val intent = Intent(requireActivity(), LinkAttrArrayEntityActivity::class.java)
        intent.putExtra(CelloObserverRegisteringView.EXTRA_TITLE, ResourceStrings.getString(R.string.mihaa_cpRank))
        intent.putExtra(CelloObserverRegisteringView.EXTRA_TYPE, ApiEndpoints.CP_RANK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Inflates the friends stub on the first call, because after inflating, a ViewStub is removed
     * from its parent, so parent is null later. Entries with ownerId 1 are treated as online. If
     * any exist, only they are shown and counted with onlineCount. Otherwise all entries are shown
     * with totalCount. For example, 5 entries with 2 online give two avatars, the formatted online
     * text and the convening label. A single entry shows its nickname instead.
     */
    private fun onRankDataLoaded(data: RecognizedRecords?) {
        if (isActive() && data != null) {
            if (friendsViewStub.parent != null) {
                val view = friendsViewStub.inflate()
                val layout = view.findViewById<RelativeLayout>(R.id.mihaa_rl_friends_in_room)
                friendsRoomLayout = layout
                layout?.visibility = View.GONE
                usersLayout = view.findViewById(R.id.mihaa_rl_users)
                focusUserText = view.findViewById(R.id.mihaa_tv_focus_user)
                inRoomText = view.findViewById(R.id.mihaa_tv_in_room)
            }
            val entries = data.entries
            // An empty or null entry list hides the strip and schedules neither the avatar cycle
            // nor the reload.
            if (entries.isNullOrEmpty()) {
                friendsRoomLayout?.let { ViewVisibility.gone(it) }
                return
            }
            friendsRoomLayout?.let { ViewVisibility.visible(it) }
            val onlineUsers = ArrayList<RecognizedRecords.Entry>()
            for (i in 0 until entries.size) {
                if (entries[i].ownerId == 1) {
                    onlineUsers.add(entries[i])
                }
            }
            val hasOnlineUsers = onlineUsers.size > 0
            friendsRoomLayout?.setOnClickListener { showFriendsInRoomDialog() }
            focusUserText?.text = if (hasOnlineUsers) {
                if (onlineUsers.size == 1)
                    onlineUsers[0].nickname
                else Html.fromHtml(
                    UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_focus_user), data.onlineCount)
                )
            } else {
                if (entries.size == 1)
                    entries[0].nickname
                else Html.fromHtml(
                    UserBadgeUtils.format(ResourceStrings.getString(R.string.mihaa_focus_user), data.totalCount)
                )
            }
            friendsRoomLayout?.isSelected = hasOnlineUsers
            inRoomText?.text = ResourceStrings.getString(
                if (hasOnlineUsers) R.string.mihaa_conveneing else
                    R.string.mihaa_in_room
            )
            // Old avatars are dropped so a reload never stacks new ones on top of them.
            usersLayout?.removeAllViews()
            val options = DisplayOptions.Builder()
                .placeholder(R.drawable.mihaa_default_load_icon_logo)
                .error(R.drawable.mihaa_default_load_icon_logo)
                .circleCrop()
                .border(Dimens2.dpToPx(0.67f), -1)
                .fallback(R.drawable.mihaa_default_load_icon_logo)
                .build()
            val size = if (hasOnlineUsers) onlineUsers.size else entries.size
            for (i in 0 until size) {
                val view = LayoutInflater.from(SnsCapaAlbumExport.appContext())
                    .inflate(R.layout.mihaa_party_wave, usersLayout, false)
                view.visibility = View.GONE
                // Each avatar records whether it came from the online list. applyFriendsAnimation
                // reads this tag to choose between the SVGA animation and the plain fade.
                view.tag = hasOnlineUsers
                val imageView = view.findViewById<ImageView>(R.id.mihaa_image_view)
                ImageLoader.getInstance().displayWithTransform(
                    (if (hasOnlineUsers) onlineUsers[i] else entries[i]).note,
                    imageView,
                    options
                )
                // Each avatar fills the layout, so all are stacked and only one is
                // made visible at a time.
                usersLayout?.addView(view, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            // The cycle index is set only when missing, so a reload keeps the current position.
            // applyFriendsAnimation wraps it to 0 when it runs past the new child count.
            if (usersLayout?.tag == null) {
                usersLayout?.tag = 0
            }
            if ((usersLayout?.childCount ?: 0) > 0) {
                scheduleScroll()
            }
            // Reposts the reload 120000 ms (two minutes) ahead, replacing any pending one.
            friendsRoomLayout?.let { relativeLayout ->
                relativeLayout.removeCallbacks(scrollRunnable)
                relativeLayout.postDelayed(scrollRunnable, 120000L)
            }
        }
    }

    /**
     * The analytics value is 1-based, so position 0 is sent as "1".
     */
    private fun onBannerItemClick(position: Int) {
        val item = rankAdapter.getItem(position) as ActionPayload
        ActivityRouter.openActionTarget(activity, item)
        Analytics.Builder(StringDecoder.decode("DgIXcQwOGQBLETYGChgMGQ==="))
            .put(StringDecoder.decode("DRMJQAsdKB5BEAARDx4B="), StringDecoder.decode("htTxx8/akeCGi+T1="))
            .put(StringDecoder.decode("DRMJQAsdKAFcBwwX="), "" + (position + 1))
            .build()
            .send()
    }

    /**
     * A null or empty list hides the banner and leaves the adapter's old items in place.
     */
    private fun onBannerDataChanged(list: List<ActionPayload>?) {
        if (list != null && list.isNotEmpty()) {
            ViewVisibility.visible(bannerView)
            rankAdapter.replaceItems(list)
        } else {
            ViewVisibility.gone(bannerView)
        }
    }

    /**
     * Fills up to three covers, each only when the list is long enough. Entries past the third are
     * ignored.
     */
    private fun onTopCoversLoaded(mediaList: List<ItemList.Member>) {
        if (mediaList.size >= 3) ImageLoader.getInstance().displayInImageView(mediaList[2].name, top3Cover)
        if (mediaList.size >= 2) ImageLoader.getInstance().displayInImageView(mediaList[1].name, top2Cover)
        if (mediaList.size >= 1) ImageLoader.getInstance().displayInImageView(mediaList[0].name, top1Cover)
    }

    private fun onRankListChanged(list: List<RecordDetails>) {
        updateCpRank(list)
    }

    /**
     * The whole list goes to rankLayout. The card title and two icons come only from the first
     * item whose name equals the localized CP rank string. If no item matches, they keep their
     * previous values.
     */
    private fun updateCpRank(list: List<RecordDetails>) {
        if (rankLayout != null) {
            rankLayout.submitItems(list)
        }
        val cpRank = ResourceStrings.getString(R.string.mihaa_cpRank)
        for (i in 0 until list.size) {
            val item = list[i]
            if (cpRank == item?.name) {
                tvCpTitle.text = item?.name
                ImageLoader.getInstance().displayInImageView(item.code, cpLeftIcon)
                ImageLoader.getInstance().displayInImageView(item.detail, cpRightIcon)
                break
            }
        }
    }

    /**
     * Each emission replaces all tabs and rebuilds every page.
     */
    private fun onTabListLoaded(list: List<TabConfigData.HistoryEntry>) {
        tabItems.clear()
        tabItems.addAll(list)
        createTabList()
    }

    /**
     * Existing tabs are rebuilt only when the adapter was cleared, as onDestroyView does. With no
     * tabs at all, loading is handed to the view model.
     */
    private fun reloadTabs() {
        if (!tabItems.isEmpty()) {
            if (viewPager.adapter == null) {
                createTabList()
            }
        } else {
            viewModel?.loadHistory()
        }
    }

    /**
     * Skipped while the fragment is not active. Each call creates new page instances, attaches a
     * new adapter to them, binds the tabs and selects page 0.
     */
    private fun createTabList() {
        if (!isActive()) return
        tabLayout.visibility = View.VISIBLE
        pageFragments.clear()
        for (i in 0 until tabItems.size) {
            pageFragments.add(HotRoomListFragment.newInstance(tabItems[i].type))
        }
        // Tied to this fragment, so the pages live in its child fragment manager.
        viewPager.adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment = pageFragments[position]

            override fun getItemCount(): Int = pageFragments.size
        }
        tabLayout.bindViewPager(viewPager) { tab, position -> onConfigureTab(tab, position) }
        viewPager.currentItem = 0
    }

    /**
     * Any failure inside the block, such as a position past tabItems, is caught by runCatching.
     * The tab then keeps its default look without a custom view.
     */
    private fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        runCatching {
            val textView = TextView(tabLayout.context)
            tab.customView = textView
            textView.gravity = Gravity.CENTER
            textView.setSingleLine(true)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
            textView.setTextColor(textView.resources.getColorStateList(R.color.mihaa_selector_tab_party))
            textView.compoundDrawablePadding = Dimens2.smallPadding
            textView.text = tabItems[position].title
            textView
        }
    }

    /**
     * Removing before posting leaves at most one pending avatar step.
     */
    private fun scheduleScroll() {
        usersLayout?.removeCallbacks(autoScrollRunnable)
        usersLayout?.post(autoScrollRunnable)
    }

    /**
     * Cancels the pending reload before asking the view model for the item at position.
     */
    private fun stopAutoScrollAt(position: Int) {
        friendsRoomLayout?.removeCallbacks(scrollRunnable)
        viewModel?.loadItem(position)
    }

    private fun refreshIfActive() {
        if (isActive()) {
            rankLayout.setUserVisible(isShownToUser())
        }
    }

    /**
     * Polling is never started in review mode, matching pauseRankPolling.
     */
    private fun resumeRankPolling() {
        if (SnsCapaAlbumExport.isReviewMode()) return
        viewModel?.resume()
    }

    private fun pauseRankPolling() {
        if (SnsCapaAlbumExport.isReviewMode()) return
        viewModel?.pause()
    }

    /**
     * Does nothing while the fragment is not shown. When shown, scrolling follows whether the
     * banner view is visible.
     */
    private fun refreshBannerVisibility() {
        if (bannerView == null) return
        if (isShownToUser()) {
            if (bannerView.visibility == View.VISIBLE) {
                bannerView.startAutoScroll()
            } else {
                bannerView.stopAutoScroll()
            }
        }
    }

    private fun showFriendsInRoomDialog() {
        FriendsInRoomDialog().show(childFragmentManager, "")
    }

    /**
     * Hides all avatars and shows the one at the tag index, using 0 if the index is past the end.
     * An online avatar plays its SVGA and then fades if there are other avatars. Any other avatar
     * stays for 3380 ms and then fades over 420 ms. When the fade ends, the index advances and
     * wraps. For example, with 3 avatars the order is 0, 1, 2, 0. A lone SVGA avatar replays its
     * animation instead of fading.
     */
    private fun applyFriendsAnimation(layout: RelativeLayout) {
        if (layout.childCount == 0) return
        if (layout.tag == null) return
        val childCount = layout.childCount
        for (i in 0 until childCount) {
            ViewVisibility.gone(layout.getChildAt(i))
        }

        val index = layout.tag as Int
        val childAt = layout.getChildAt(
            if (index >= layout.childCount) 0 else index
        )
        if (childAt != null) {
            ViewVisibility.visible(childAt)
        }
        val imageView = childAt?.findViewById<ImageView>(R.id.mihaa_image_view)
        if (fadeAnimation == null) {
            fadeAnimation = AlphaAnimation(1.0f, 0.0f).also { it.duration = 420L }
            fadeAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationRepeat(animation: Animation) {}

                // With one child the next step is not scheduled, so a lone faded avatar stops
                // cycling.
                override fun onAnimationEnd(animation: Animation) {
                    val nextIndex = layout.tag as Int + 1
                    layout.tag = if (nextIndex >= layout.childCount) 0 else nextIndex
                    if (layout.childCount > 1) {
                        scheduleScroll()
                    }
                }
            })
        }
        val sqSvgImageView = childAt.findViewById<VSVoiceBusinessUIDataSourceView>(R.id.mihaa_sq_svga_image_view)
        sqSvgImageView.setCallback(object : AnimationCallback {
            override fun onFinished() {
                if (layout.childCount > 1) {
                    imageView?.startAnimation(fadeAnimation)
                } else {
                    sqSvgImageView.startAnimation()
                }
            }

            override fun onStep(frame: Int, percentage: Double) {}

            override fun onRepeat() {}

            override fun onPause() {}
        })
        val showSvga = childAt.tag as Boolean
        if (showSvga) {
            sqSvgImageView.visibility = View.VISIBLE
            sqSvgImageView.startAnimation()
        } else {
            sqSvgImageView.visibility = View.GONE
            fadeAnimation?.startOffset = 3380L
            imageView?.clearAnimation()
            imageView?.startAnimation(fadeAnimation)
        }
    }

    companion object {
        /** KGLyricDaoLayout's pull condition: a refresh may start only while the current page is empty. */
        @JvmStatic
        fun isCurrentPageEmptyBridge(fragment: PartyRankFragment): Boolean = fragment.isCurrentPageEmpty()
    }
}
