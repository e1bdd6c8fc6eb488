/*
 * Shows a room's online users as one scrolling list built from two UserListAdapter sections joined
 * by a ConcatAdapter, each section with its own inflated header: otherAdapter under the vipBinding
 * header, then vipAdapter under the otherBinding header. Views, adapters and headers are created
 * lazily on first use, which must come after onCreateView has returned a view because the list is
 * found through requireView. The view model drives the screen: uiState results fill both sections
 * and the counts, paging requests come from visibility changes and the load-more listener, and
 * loadingFlag starts or clears the scrolling tip animation in the first header. Item clicks and
 * the invite click open another screen and dismiss the parent when it is a DialogFragment.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView

/**
 * Registered as the load-more listener on vipAdapter only, so paging requests come from the second
 * section of the list.
 */
class OnlineUsersFragment : BaseFragment6(), LoadMoreListener {
    /**
     * Found through requireView, so first access must come after onCreateView; the cached value
     * stays bound to that first view.
     */
    private val recyclerViewLazy = lazy { findRecyclerViewFor(this) }
    private val otherAdapterLazy = lazy { createOtherAdapterInstance() }
    private val vipAdapterLazy = lazy { createVipAdapterInstance() }
    private val vipBindingLazy = lazy { createVipBindingFor(this) }
    private val otherBindingLazy = lazy { createOtherBindingFor(this) }
    /**
     * Reading this creates otherAdapter and vipAdapter if they don't exist yet.
     */
    private val concatAdapterLazy = lazy { createConcatAdapterFor(this) }
    private val viewModelLazy = viewModels<UserOnlineListViewModel>()
    /**
     * Starts at NO_POSITION, so the first time the list settles at position 0 still counts as a
     * change and restarts the tip animation.
     */
    private var lastFirstVisiblePosition = RecyclerView.NO_POSITION

    private val recyclerView: RecyclerView
        get() = recyclerViewLazy.value

    private val vipAdapter: UserListAdapter
        get() = vipAdapterLazy.value

    private val otherAdapter: UserListAdapter
        get() = otherAdapterLazy.value

    private val vipBinding: RoomOnlineVipUsersBinding
        get() = vipBindingLazy.value

    private val otherBinding: VipUserItemBinding
        get() = otherBindingLazy.value

    private val concatAdapter: ConcatAdapter
        get() = concatAdapterLazy.value

    private val viewModel: UserOnlineListViewModel
        get() = viewModelLazy.value

    /**
     * Called with memberCount as otherCount and totalCount as vipCount. Each header title gets its
     * count, the parent gets the sum if it is a LayoutController, and each header's empty icon and
     * text show only while the adapter below it has no rows. For example, 3 rows in otherAdapter
     * and none in vipAdapter hide the first header's empty state but show the second's.
     */
    fun updateOnlineCounts(otherCount: Int, vipCount: Int) {
        vipBinding.titleText.text = UserBadgeUtils.formatSafe(
            resolveString(R.string.mihaa_room_online_user_vip_title),
            vipCount
        )
        otherBinding.titleView.text = UserBadgeUtils.formatSafe(
            resolveString(R.string.mihaa_room_online_user_other_title),
            otherCount
        )
        (parentFragment as? LayoutController)?.onCountChanged(otherCount + vipCount)
        // otherAdapter is the section under the vipBinding header; once it has rows, the tip
        // layout takes the place of the empty icon and text.
        if (otherAdapter.dataCount > 0) {
            ViewVisibility.hide(vipBinding.vipIcon)
            ViewVisibility.hide(vipBinding.vipDescText)
            // The flag is emitted only when the tip layout turns visible here, so later count
            // updates don't restart the animation.
            if (vipBinding.vipTipLayout.visibility != View.VISIBLE) {
                ViewVisibility.show(vipBinding.vipTipLayout)
                lifecycleScope.launch {
                    viewModel.loadingFlag.emit(true)
                }
            }
        } else {
            ViewVisibility.show(vipBinding.vipIcon)
            ViewVisibility.show(vipBinding.vipDescText)
            // vipTipText is hidden too, because animateVipTip shows it separately from its layout.
            ViewVisibility.hide(vipBinding.vipTipText)
            ViewVisibility.hide(vipBinding.vipTipLayout)
        }
        if (vipAdapter.dataCount > 0) {
            ViewVisibility.hide(otherBinding.vipIcon)
            ViewVisibility.hide(otherBinding.descriptionView)
        } else {
            ViewVisibility.show(otherBinding.vipIcon)
            ViewVisibility.show(otherBinding.descriptionView)
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        // The first page is requested only when the tab becomes visible with both lists still
        // empty.
        if (visible && otherAdapter.dataCount < 1 && vipAdapter.dataCount < 1) updateLoading(false)
    }

    override fun onLoadMore() {
        updateLoading(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated once and handed back when the view is made again: the list and headers above
        // are looked up and inflated once, against this view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mihaa_fragment_room_online_users, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = PanDownloadSettingHeaderManager(view.context)
        // The headers cross over by name: the vipBinding header sits above otherAdapter's rows,
        // the otherBinding header above vipAdapter's.
        otherAdapter.setHeaderView(vipBinding.root)
        vipAdapter.setHeaderView(otherBinding.root)
        // Both click lambdas go to companion functions that read the item from a fixed adapter,
        // not from the adapter passed in.
        vipAdapter.setItemClickListener { adapter, itemView, position ->
            onVipItemClick(this, adapter, itemView, position)
        }
        otherAdapter.setItemClickListener { adapter, itemView, position ->
            onOtherItemClick(this, adapter, itemView, position)
        }
        // Titles start at a count of 0 until a Success state calls updateOnlineCounts.
        vipBinding.titleText.text = UserBadgeUtils.formatSafe(
            resolveString(R.string.mihaa_room_online_user_vip_title),
            0
        )
        vipBinding.vipDescText.text = resolveString(R.string.mihaa_room_online_user_vip_vacant)
        vipBinding.toVipText.text = resolveString(R.string.mihaa_room_online_user_to_vip)
        // Mirrors the button background in right-to-left layouts, the same direction flag
        // animateVipTip receives.
        vipBinding.toVipText.background?.setAutoMirrored(UserBadgeUtils.isRtlLayout())
        vipBinding.toVipText.setOnClickListener { v -> onInviteClick(this, v) }
        vipBinding.vipTipText.text = resolveString(R.string.mihaa_room_online_user_vip_tips)

        otherBinding.titleView.text = UserBadgeUtils.formatSafe(
            resolveString(R.string.mihaa_room_online_user_other_title),
            0
        )
        otherBinding.descriptionView.text =
            resolveString(R.string.mihaa_room_online_user_other_not)

        recyclerView.adapter = concatAdapter
        vipAdapter.setLoadMoreListener(this)
        // The second section's empty text reuses the string shown in the otherBinding header's
        // description.
        vipAdapter.setEmptyText(R.string.mihaa_room_online_user_other_not)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // If the position can't be found, for instance when the manager isn't a
                // LinearLayoutManager, the callback ends without updating
                // lastFirstVisiblePosition.
                val firstVisible = try {
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                } catch (_: Exception) {
                    return
                }
                try {
                    // Runs on every scroll-state change but emits only on the change into position
                    // 0: returning to the top from position 5 emits once, and later state changes
                    // at 0 do not.
                    if (firstVisible == 0 && lastFirstVisiblePosition != firstVisible)
                        lifecycleScope.launch {
                            viewModel.loadingFlag.emit(true)
                        }
                    lastFirstVisiblePosition = firstVisible
                } catch (_: Exception) {
                }
            }
        })

        // Collected on the view lifecycle scope, so collection stops with the view and starts
        // again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { state ->
                when (state) {
                    LoadResult.Loading.instance ->
                        Unit

                    // Idle ends a pending load-more on vipAdapter without touching the data.
                    LoadResult.Idle.instance ->
                        vipAdapter.loadMoreComplete()

                    is LoadResult.Success -> {
                        // otherAdapter is the first section, under the noble header; vipAdapter the others'
                        otherAdapter.setNewData(state.data.users)
                        // Both sections are replaced with the full lists from the state, not
                        // appended to.
                        vipAdapter.setNewData(state.data.others)
                        // 1 calls showNoMore and 2 calls stopLoadMore on vipAdapter; any other
                        // value leaves load-more as it is.
                        when (state.loadState) {
                            1 ->
                                vipAdapter.showNoMore()

                            2 ->
                                vipAdapter.stopLoadMore()
                        }
                        // So the vipBinding title shows totalCount and the otherBinding title
                        // shows memberCount.
                        updateOnlineCounts(state.data.memberCount, state.data.totalCount)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadingFlag.collectLatest {
                // True starts the marquee with the current layout direction; false stops it by
                // clearing the animation.
                if (it) {
                    toggleVipTipAnimation(UserBadgeUtils.isRtlLayout())
                } else {
                    vipBinding.vipTipText.clearAnimation()
                }
            }
        }
    }

    fun toggleVipTipAnimation(invert: Boolean) {
        // Runs 500 ms later, so animateVipTip reads whatever widths have been measured by then.
        vipBinding.vipTipText.postDelayed({ animateVipTip(this, invert) }, 500)
    }

    /**
     * Passes the flag straight to loadPage: true from onLoadMore, false from onVisibleChanged.
     */
    private fun updateLoading(isFirst: Boolean) {
        viewModel.loadPage(isFirst)
    }

    companion object {
        /**
         * Arguments are an empty Bundle, and nothing in this fragment reads them.
         */
        fun newInstance(): OnlineUsersFragment {
            val args = Bundle()
            val fragment = OnlineUsersFragment()
            fragment.arguments = args
            return fragment
        }

        // Scrolls the VIP tip text endlessly across its container, marquee style.
        private fun animateVipTip(layout: OnlineUsersFragment, invert: Boolean) {
            // The posted runnable may run after the fragment has left the screen, so isActive is
            // checked before any view is touched.
            if (!layout.isActive()) return
            ViewVisibility.show(layout.vipBinding.vipTipText)
            val textWidth =
                layout.vipBinding.vipTipText.paint.measureText(layout.vipBinding.vipTipText.text.toString())
            val measuredWidth = layout.vipBinding.vipTipLayout.measuredWidth.toFloat()
            // Half the gap between the text and the container, as a fraction of the container,
            // with 28dp of padding. If 28dp is 56 px and the container is 300 px, a 400 px text
            // gives (400+56-300)/2/300 = 0.26, and a 200 px text gives (300-200-56)/2/300 ≈ 0.073.
            // A text just under the container width can come out negative, and an exact match
            // gives 0.
            var extraWidthProgress =
                textWidth.takeIf { it < measuredWidth }
                    ?.let { (measuredWidth - it - DensityUtils.dpToPxF(28)) / 2 / measuredWidth }
                    ?: textWidth.takeIf { it > measuredWidth }
                        ?.let { (it + DensityUtils.dpToPxF(28) - measuredWidth) / 2 / measuredWidth }
                    ?: 0f
            // Duration in ms is the container width times (1 + extraWidthProgress) at 200 px per
            // second: a 300 px container with 0.26 gives 300 × 1.26 / 200 × 1000 = 1890 ms.
            val duration = measuredWidth * (1 + extraWidthProgress) / 200 * 1000
            // Start and end mirror each other relative to the parent: with 0.26 the text moves
            // from 0.74 to -0.74 of the parent width, or from -0.74 to 0.74 when invert is true.
            val fromX = if (invert) -(1 - extraWidthProgress) else 1 - extraWidthProgress
            val toX = if (invert) 1 - extraWidthProgress else -1 + extraWidthProgress
            val animation = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, fromX,
                Animation.RELATIVE_TO_PARENT, toX,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f
            )
            animation.duration = duration.toLong()
            // RESTART with INFINITE jumps back to fromX each cycle, so the text always travels the
            // same way.
            animation.repeatMode = Animation.RESTART
            animation.repeatCount = Animation.INFINITE
            // Clearing first drops any animation left from an earlier call before the new one
            // starts.
            layout.vipBinding.vipTipText.clearAnimation()
            layout.vipBinding.vipTipText.startAnimation(animation)
        }

        /**
         * Inflated with recyclerView as the parent for layout params but not attached;
         * setHeaderView places the root in its adapter.
         */
        private fun createVipBinding(owner: OnlineUsersFragment): RoomOnlineVipUsersBinding {
            return RoomOnlineVipUsersBinding.inflate(
                owner.layoutInflater,
                owner.recyclerView,
                false
            )
        }

        private fun createOtherAdapterInstance(): UserListAdapter {
            return UserListAdapter()
        }

        private fun createConcatAdapterFor(owner: OnlineUsersFragment): ConcatAdapter {
            // This order fixes the list: otherAdapter's header and rows come first, then
            // vipAdapter's.
            return ConcatAdapter(owner.otherAdapter, owner.vipAdapter)
        }

        private fun createVipAdapterInstance(): UserListAdapter {
            return UserListAdapter()
        }

        private fun createVipBindingFor(owner: OnlineUsersFragment): RoomOnlineVipUsersBinding {
            return createVipBinding(owner)
        }

        private fun onVipItemClick(
            layout: OnlineUsersFragment,
            adapter: BaseRecyclerAdapter<*, *>,
            view: View,
            position: Int
        ) {
            return onVipItemSelected(layout, adapter, view, position)
        }

        private fun onOtherItemClick(
            layout: OnlineUsersFragment,
            adapter: BaseRecyclerAdapter<*, *>,
            view: View,
            position: Int
        ) {
            return onOtherItemSelected(layout, adapter, view, position)
        }

        private fun findRecyclerViewFor(owner: OnlineUsersFragment): RecyclerView {
            return owner.requireView().findViewById(R.id.mihaa_recyclerview)
        }

        private fun createOtherBindingFor(owner: OnlineUsersFragment): VipUserItemBinding {
            return createOtherBinding(owner)
        }

        private fun createOtherBinding(owner: OnlineUsersFragment): VipUserItemBinding {
            return VipUserItemBinding.inflate(
                owner.layoutInflater,
                owner.recyclerView,
                false
            )
        }

        private fun onInviteClick(layout: OnlineUsersFragment, v: View) {
            return openLinkAndDismiss(layout, v)
        }

        /**
         * Starts LinkAttrArrayEntityActivity with AppConfig.resUrl as an extra, then dismisses the
         * parent only if it is a DialogFragment; a parent of any other type stays open.
         */
        private fun openLinkAndDismiss(layout: OnlineUsersFragment, v: View) {
            ActivityRouter.startActivitySafely(
                layout.requireContext(),
                Intent(
                    layout.context,
                    LinkAttrArrayEntityActivity::class.java
                ).putExtra(CelloObserverRegisteringView.H, AppConfig.resUrl)
            )
            (layout.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
        }

        /**
         * Ignores the adapter and view it receives and reads the item from vipAdapter at position.
         * A null item does nothing; otherwise the user's uid opens the game sheet and a
         * DialogFragment parent is dismissed without state loss.
         */
        private fun onVipItemSelected(
            layout: OnlineUsersFragment,
            adapter: BaseRecyclerAdapter<*, *>,
            view: View,
            position: Int
        ) {
            (layout.vipAdapter.getItem(position) as RoomOnlineUser?)?.let { userProfile ->
                SeatDialogController.getInstance().showGameSheet(userProfile.uid)
                (layout.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }

        /**
         * Same steps as onVipItemSelected, but the item is read from otherAdapter.
         */
        private fun onOtherItemSelected(
            layout: OnlineUsersFragment,
            adapter: BaseRecyclerAdapter<*, *>,
            view: View,
            position: Int
        ) {
            (layout.otherAdapter.getItem(position) as RoomOnlineUser?)?.let { userProfile ->
                SeatDialogController.getInstance().showGameSheet(userProfile.uid)
                (layout.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
            }
        }
    }
}
