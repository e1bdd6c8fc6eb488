/*
 * Shows a medal screen for the id passed in the launching Intent. onCreate inflates the binding,
 * wires the medal list and the ranking list, builds a three-page ViewPager2 of MedalAlbumFragment
 * pages with matching tabs, loads the profile, starts collecting view-model data and only then
 * calls syncUid with the same id. Each adornFlow emission is turned into list entries through
 * Paginator and into four ranking entries. The tab highlight is kept in selectedTab and moved by
 * page scroll offsets and by a delayed first-tab selection. Tapping the wear text or a placeholder
 * list entry opens BeautificationResourceCellDialog for the id.
 */
package subarea.filepath.axis.dete.talent.bilateral.collinear

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import unnamed.HistoryRecord
import unnamed.MedalAlbumFragment
import unnamed.MedalLabelAdapter
import unnamed.MedalListAdapter
import unnamed.MedalListBinding
import unnamed.MotionCurveViewModel
import unnamed.Paginator
import unnamed.ProfileCacheManager
import unnamed.ResourceStrings
import androidx.core.content.res.ResourcesCompat
import unnamed.ImageLoaderProxy
import unnamed.SourceEntry
import unnamed.ToolbarHelper
import unnamed.FeedItem
import unnamed.MedalIcons
import unnamed.ViewVisibility
import unnamed.BaseRecyclerAdapter
import unnamed.StringDecoder

class MapLoginHandlerActivity : NewDiscoveryViewControllerActivity() {

    companion object {
        /**
         * Intent extra key: start writes the id under it and readInitialTab reads it back, so both
         * sides must use this same key.
         */
        private val EXTRA_TAB_INDEX = StringDecoder.decode("CgoTXA8wAgdK=")

        /**
         * Does nothing when context is null; otherwise it launches this activity with uid stored
         * under EXTRA_TAB_INDEX.
         */
        fun start(context: Context?, uid: Int) {
            context?.apply {
                val intent = Intent(this, MapLoginHandlerActivity::class.java)
                intent.putExtra(EXTRA_TAB_INDEX, uid)
                startActivity(intent)
            }
        }

        /** The two posted steps (ActivityRunnable2 cases 0 and 1): select the first tab, refresh the medals. */
        @JvmStatic
        fun selectFirstTabOf(activity: MapLoginHandlerActivity) = activity.selectFirstTab()

        @JvmStatic
        fun forwardRefreshRoot(activity: MapLoginHandlerActivity) = activity.refreshRoot()
    }

    /**
     * viewModels() ties the view model to this activity, so it outlives configuration changes of
     * the activity instance.
     */
    private val viewModel: MotionCurveViewModel by viewModels()

    /**
     * The first access, from setContentView in onCreate, inflates the layout and also runs the
     * one-time header and click setup in createBinding.
     */
    private val binding by lazy { createBinding() }

    private val adapter by lazy { createAdapter() }

    private val decoration by lazy { MedalLabelAdapter() }

    /**
     * Read from the Intent on first use; it is 0 when the extra is missing.
     */
    private val initialTab by lazy { readInitialTab() }

    // 状态管理
    private var selectedTab = -1

    private val selectedBackground: Drawable by lazy {
        loadDrawable(R.drawable.mihaa_ic_medals_tab_sel)
    }

    private val unselectedBackground: Drawable by lazy {
        loadDrawable(R.drawable.mihaa_ic_medal_tab_nor)
    }

    /**
     * Falls back to an empty ColorDrawable when the resource cannot be loaded, so the tab
     * backgrounds are never null.
     */
    private fun loadDrawable(resId: Int): Drawable {
        return ResourcesCompat.getDrawable(resources, resId, null) ?: ColorDrawable()
    }

    private fun showResourceDialog() {
        // Returns early while the activity is destroyed or finishing, so no dialog is shown then.
        if (activity.isDestroyed || activity.isFinishing) return

        val dialog = BeautificationResourceCellDialog()
        val bundle = Bundle()
        // The dialog receives the same id the screen was started with, under ARG_GROUP.
        bundle.putInt(BeautificationResourceCellDialog.ARG_GROUP, initialTab)
        dialog.setArguments(bundle)
        val fm = supportFragmentManager
        dialog.showInFragmentManager(fm)
    }

    private fun setupRecyclerView() = with(binding) {
        topCardinalLayout.adornList.adapter = adapter
        topCardinalLayout.adornList.layoutManager =
            object : MCATRouteDetailWalkControllerManager(this@MapLoginHandlerActivity, 5) {
                // Vertical scrolling is turned off for this layout manager, so the list cannot
                // scroll vertically.
                override fun canScrollVertically(): Boolean = false
            }
        topCardinalLayout.wearText.text = ResourceStrings.getString(R.string.mihaa_wear)

        val manager = PanDownloadSettingHeaderManager(this@MapLoginHandlerActivity, 0, false)
        rankingRecyclerView.layoutManager = manager
        rankingRecyclerView.adapter = decoration
    }

    private fun setupViewPager() {
        // Pages are created with types 0, 2 and 1 in that order. The tab titles below are bound by
        // position, so both lists must stay aligned.
        val fragmentList = MedalAlbumFragment.Factory.newInstance(0, initialTab, true).let { fragment ->
            listOf(
                fragment,
                MedalAlbumFragment.Factory.newInstance(2, initialTab, true),
                MedalAlbumFragment.Factory.newInstance(1, initialTab, true)
            )
        }

        // The fragments are built once, and createFragment returns the same instance for a
        // position each time it is asked.
        binding.medalViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return fragmentList[position]
            }

            override fun getItemCount(): Int {
                return fragmentList.size
            }
        }.apply {
            // With three pages this gives 2, so every page stays alive. coerceAtLeast(1) keeps the
            // value valid, because ViewPager2 rejects 0.
            binding.medalViewPager.offscreenPageLimit = (itemCount - 1).coerceAtLeast(1)
        }

        // 设置TabLayout
        val tabs = listOf(
            ResourceStrings.getString(R.string.mihaa_grab_the_wheat),
            ResourceStrings.getString(R.string.mihaa_medal_custom),
            ResourceStrings.getString(R.string.mihaa_meadl_type5)
        )
        binding.tabLayout.bindViewPager(binding.medalViewPager, tabs)

        // 设置页面切换监听
        binding.medalViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // An offset of exactly 0 means the page has settled, and the highlight is left as
                // it is.
                if (positionOffset == 0f) {
                    // 页面停止滚动
                } else {
                    // The highlight follows whichever page covers more of the screen. When swiping
                    // from page 0, an offset of 0.6 selects tab 1 and an offset of 0.3 keeps tab
                    // 0.
                    if (positionOffset > 0.5) {
                        selectTab(position + 1)
                    } else {
                        selectTab(position)
                    }
                }
            }
        })
        // A settled page never selects a tab, so this delayed post sets the first highlight.
        // selectTab skips any tab that does not exist yet.
        binding.root.postDelayed({ selectFirstTab() }, 100)
    }

    private fun selectFirstTab() {
        // 选中第一个tab
        selectTab(0)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun showTitle(title: String) {
        ToolbarHelper.setBackButtonText(toolbar, this, title, backListener)
        ToolbarHelper.setLightTheme(toolbar)
        ToolbarHelper.setActionBarColor(this, Color.TRANSPARENT)
        // The title color comes from a decoded string. Color.parseColor throws if that string is
        // not a valid color.
        ToolbarHelper.getTitleView(toolbar).setTextColor(Color.parseColor(StringDecoder.decode("TDRTai8uRA===")))
        ToolbarHelper.getBackView(toolbar).setCompoundDrawablesRelativeWithIntrinsicBounds(
            resources.getDrawable(R.drawable.mihaa_ic_medal_back, null), null, null, null
        )
    }

    // 用户信息区域
    private fun bindUserInfo(user: FeedItem) {
        binding.userHeaderLayout.apply {
            setAvatar(user.avatarUrl)
            val name = user.alias
            val description = user.tagline
            setUserInfo(name, description)
        }

        // The toolbar shows the nickname, while the header above shows alias and tagline.
        val title = user.getNickname()
        showTitle(title)
    }

    private fun selectTab(index: Int) {
        // The early return avoids repainting on every scroll frame for the same tab. Because
        // selectedTab starts at -1, the first call always paints.
        if (this.selectedTab == index) {
            return
        }

        selectedTab = index

        // 更新 Tab 色块样式
        for (i in 0..<3) {
            // Only tabs 0 to 2 are styled, and a tab that is not there yet is skipped.
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            if (i == selectedTab) {
                tab.view.background = selectedBackground
            } else {
                tab.view.background = unselectedBackground
            }
        }
    }

    // 顶部信息区
    private fun createBinding() = MedalListBinding.inflate(layoutInflater).also {
        // Loads the fixed header background image once, when the binding is created.
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_ic_medal_bg, it.topHeaderImageView)
        it.topCardinalLayout.includeTip.run {
            // The tip view is hidden, but its title text is still set.
            ViewVisibility.hide(root)
            titleText.text = ResourceStrings.getString(R.string.mihaa_wear_medal)
            // The wear text opens the same resource dialog as a placeholder entry.
            it.topCardinalLayout.wearText.setOnClickListener { view ->
                handleWearClick(view)
            }
        }
    }

    private fun handleWearClick(view: View?) {
        showResourceDialog()
    }

    private fun createAdapter() = MedalListAdapter().also {
        // The adapter passes itself along with the clicked item's adapter, view and position.
        it.setOnItemClickListener { applier, view, pos -> onItemClick(it, applier, view, pos) }
    }

    private fun onItemClick(adapter: MedalListAdapter, applier: BaseRecyclerAdapter<*, *>, view: View?, pos: Int) {
        // Any exception thrown while reading or handling the item is caught and dropped, so a bad
        // position does nothing.
        runCatching {
            when (val item = applier.getItem(pos)) {
                is SourceEntry -> when (item.tag) {
                    // Only entries whose tag matches the value buildPlaceholder assigns open the
                    // dialog; all other entries are ignored.
                    StringDecoder.decode("DhYD=") -> {
                        showResourceDialog()
                    }

                    else -> {}
                }

                else -> {}
            }
        }
    }

    private fun readInitialTab(): Int {
        return intent.getIntExtra(EXTRA_TAB_INDEX, 0)
    }

    private fun collectDatas() {
        lifecycleScope.launch {
            // The observer is registered at once. Each true value calls refresh and each false
            // value calls dismissDialog.
            viewModel.loading.observe(this@MapLoginHandlerActivity) {
                if (it) {
                    refresh()
                } else {
                    dismissDialog()
                }
            }

            // collectLatest cancels a block still running when a new value arrives, but updates it
            // has already posted will still run.
            viewModel.adornFlow.collectLatest { worker ->
                // 更新适配器数据
                val list = Paginator.paginate(worker.items, 10) { buildPlaceholder() }
                binding.apply {
                    // Both updates are posted, so they run on the main thread after the current
                    // frame's pending work.
                    topCardinalLayout.adornList.post { submitItems(list) }
                    rankingRecyclerView.post { updateRankings(worker, binding) }
                }
            }
        }
    }

    private fun submitItems(entries: List<SourceEntry>) {
        adapter.setNewData(entries)
    }

    private fun updateRankings(h: HistoryRecord, binding: MedalListBinding) {
        // The four fields become the ranking entries in this order: top, left, height, width.
        decoration.setItems(listOf(h.top, h.left, h.height, h.width))
        // refreshRoot is posted only after the ranking data has been set.
        binding.topCardinalLayout.adornList.post { refreshRoot() }
    }

    private fun refreshRoot() {
        MedalIcons.update(binding.root)
    }

    private fun buildPlaceholder(): SourceEntry = SourceEntry().apply {
        tag = StringDecoder.decode("DhYD=")
    }

    override fun isEnabled(): Boolean {
        return false
    }

    private fun loadUserInfo() {
        // A record returned at once is bound immediately. A later non-null callback result binds
        // again, so bindUserInfo can run twice.
        val user = ProfileCacheManager.getInstance().refreshRecord(
            initialTab,
            ProfileCacheManager.ProfileResultCallback { _: Boolean, result: FeedItem?, _: Any? ->
                if (result == null) return@ProfileResultCallback
                bindUserInfo(result)
            },
            StringDecoder.decode("BgE4Wx0KBTFDBg0ECi4ABQk==")
        )
        if (user == null) return
        bindUserInfo(user)
    }

    /**
     * The content view is set before the setup calls. collectDatas runs before syncUid, so the
     * observers exist before the view model gets the id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupRecyclerView()
        setupViewPager()
        loadUserInfo()
        collectDatas()
        viewModel.syncUid(initialTab)
    }
}
