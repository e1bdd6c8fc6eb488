/*
 * Shows one user's medals: a header with a medal list and a four-value label row, above a
 * three-page pager of MedalAlbumFragment instances with a tab strip. start() packs a medal type
 * and a medal id into the intent, and the activity reads them back lazily. onCreate builds the
 * views, registers with TaskDispatcher under type 6667, starts observing the view model and then
 * calls syncUid. Each adornFlow emission is posted into the two header adapters. Dispatcher events
 * of type 6667 that carry a HistoryRecord are passed to the view model.
 */
package subarea.filepath.axis.dete.talent.bilateral

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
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
import subarea.filepath.axis.dete.talent.bilateral.collinear.MapLoginHandlerActivity
import unnamed.HistoryRecord
import unnamed.ImageLoaderProxy
import unnamed.MedalAlbumFragment
import unnamed.MedalIcons
import unnamed.SourceEntry
import unnamed.MedalLabelAdapter
import unnamed.MedalListAdapter
import unnamed.MedalScreenBinding
import unnamed.MotionCurveViewModel
import unnamed.Paginator
import unnamed.ResourceStrings
import unnamed.StringDecoder
import unnamed.TaskDispatcher
import unnamed.ToolbarHelper

class SearchBarButtonActivity : NewDiscoveryViewControllerActivity(), TaskDispatcher.Listener {

    companion object {
        /** IndexedCallback's entry: the loading observer. */
        @JvmStatic
        fun handleLoadingStateOf(activity: SearchBarButtonActivity, loading: Boolean): Unit? {
            if (loading) activity.showLoading() else activity.dismissDialog()
            return Unit
        }

        /**
         * Both extra keys are shared by start() and the lazy readers below, so the writer and the
         * reader always agree on them.
         */
        private val tabIndexExtra = StringDecoder.decode("CgoTXA8wAgdK=")
        private val medalIndexExtra = StringDecoder.decode("CgoTXA8wBAtCBgoRAxUwBgZM=")

        /**
         * A null context makes this return without launching anything; with the default medalIndex
         * of 0, the page whose id is 0 gets selected.
         */
        fun start(context: Context?, defaultMedalType: Int, medalIndex: Int = 0) {
            if (context == null) return
            val intent =
                Intent(context, SearchBarButtonActivity::class.java)
            intent.putExtra(tabIndexExtra, defaultMedalType)
            intent.putExtra(medalIndexExtra, medalIndex)
            context.startActivity(intent)
        }
    }

    private val viewModel: MotionCurveViewModel by viewModels()
    /**
     * Inflated on first access, which is setContentView in onCreate; the background image is
     * loaded once at that point.
     */
    private val binding by lazy {
        MedalScreenBinding.inflate(layoutInflater).apply {
            ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_ic_medal_bg, backgroundImage)
        }
    }
    private val defaultMedalType by lazy { intent.getIntExtra(tabIndexExtra, 0) }
    /**
     * Compared with the id in each pager pair, not with a page position.
     */
    private val selectedMedalId by lazy { intent.getIntExtra(medalIndexExtra, 0) }
    /**
     * Resolved when the activity object is constructed, through ResourceStrings rather than the
     * activity's resources.
     */
    private val titleText: String = ResourceStrings.getString(R.string.mihaa_medal_own)
    private val medalAdapter by lazy { MedalListAdapter() }
    private val spacingDecoration by lazy { MedalLabelAdapter() }

    /**
     * Starts at -1, which matches no tab, so the first selectTab call always repaints.
     */
    private var currentTab = -1
    private val selectedTabBackground by lazy {
        loadDrawable(R.drawable.mihaa_ic_medals_tab_sel)
    }
    private val unselectedTabBackground by lazy {
        loadDrawable(R.drawable.mihaa_ic_medal_tab_nor)
    }
    override fun isEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The 6667 here must match the type checked in onEvent.
        TaskDispatcher.getInstance().register(this, 6667)
        setupTitleBar()
        setupHeader()
        setupViewPager()
        bindClickListeners()
        // Runs in a coroutine because collectLatest suspends until lifecycleScope is cancelled at
        // destroy, so it would otherwise block onCreate.
        lifecycleScope.launch {
            observeViewModel()
        }
        // Called after the launch; lifecycleScope starts on the main thread immediately, so the
        // loading observer is already registered by then.
        viewModel.syncUid(defaultMedalType)
    }

    override fun onStop() {
        super.onStop()
        // Unregisters only when the activity is closing or being recreated for a configuration
        // change, so a backgrounded screen keeps receiving events.
        if (isFinishing || isChangingConfigurations) {
            TaskDispatcher.getInstance().unregister(this)
        }
    }

    private suspend fun observeViewModel() {
        viewModel.loading.observe(this) { loading ->
            if (loading) {
                showLoading()
            } else {
                dismissDialog()
            }
        }
        viewModel.adornFlow.collectLatest { data ->
            // pads the medal list with placeholder items
            val items = Paginator.paginate(data.items, 10) {
                SourceEntry().apply {
                    name = StringDecoder.decode("CxcB=")
                }
            }
            val header = binding.header
            // Posting defers the adapter update to the list's message queue; the nested post runs
            // MedalIcons.update on a later turn, after setItems.
            header.adornsList.post(
                Runnable {
                    medalAdapter.setItems(items)
                    header.adornsList.post(
                        Runnable {
                            MedalIcons.update(binding.root)
                        }
                    )
                }
            )
            header.labelsList.post(
                Runnable {
                    // The label row always gets exactly four entries, in the order top, left,
                    // height, width.
                    spacingDecoration.setItems(
                        listOf(
                            data.top,
                            data.left,
                            data.height,
                            data.width
                        )
                    )
                }
            )
        }
    }

    /**
     * A null event yields a null type, which fails the check, so nothing happens.
     */
    override fun onEvent(event: TaskDispatcher.Event?) {
        val type = event?.type
        val value = event?.payload
        if (type == 6667 && value is HistoryRecord) {
            viewModel.updateAdornMedals(value)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupTitleBar() {
        ToolbarHelper.setBackButtonText(getToolbar(), this, titleText, backListener)
        ToolbarHelper.setLightTheme(getToolbar())
        ToolbarHelper.setActionBarColor(this, Color.TRANSPARENT)
        ToolbarHelper.getTitleView(getToolbar()).setTextColor(Color.parseColor(StringDecoder.decode("TDRTai8uRA===")))
        val backView = ToolbarHelper.getBackView(getToolbar())
        // Replaces the toolbar's back icon with a start-side drawable at its intrinsic size.
        val back = resources.getDrawable(R.drawable.mihaa_ic_medal_back, null)
        backView.setCompoundDrawablesRelativeWithIntrinsicBounds(back, null, null, null)
    }

    private fun setupHeader() {
        binding.header.let {
            // Vertical scrolling is turned off for the medal list.
            it.adornsList.layoutManager = object : MCATRouteDetailWalkControllerManager(this, 5) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            it.adornsList.adapter = medalAdapter
            it.labelsList.layoutManager = PanDownloadSettingHeaderManager(this, 0, false)
            it.labelsList.adapter = spacingDecoration
            it.tipText.text = ResourceStrings.getString(R.string.mihaa_my_medal)
            it.moreText.text = ResourceStrings.getString(R.string.mihaa_more)
        }
    }

    private fun setupViewPager() {
        // The pair order sets page positions: id 0 is page 0, id 2 is page 1 and id 1 is page 2.
        val fragments = listOf(
            0 to MedalAlbumFragment.Factory.newInstance(0, defaultMedalType),
            2 to MedalAlbumFragment.Factory.newInstance(2, defaultMedalType),
            1 to MedalAlbumFragment.Factory.newInstance(1, defaultMedalType),
        )
        val pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position].second
            }
        }

        // With three pages this gives 2, which keeps every page alive; coerceAtLeast(1) prevents
        // 0, which ViewPager2 rejects.
        binding.viewPager.offscreenPageLimit = (fragments.size - 1).coerceAtLeast(1)
        binding.viewPager.adapter = pagerAdapter
        val titles = listOf(
            ResourceStrings.getString(R.string.mihaa_grab_the_wheat),
            ResourceStrings.getString(R.string.mihaa_medal_custom),
            ResourceStrings.getString(R.string.mihaa_meadl_type5)
        )
        // Titles are matched to pages by position.
        binding.tabLayout.bindViewPager(binding.viewPager, titles)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // An offset of 0 means the pager has settled, so it is skipped; at position 0 with
            // offset 0.7, tab 1 is highlighted, and at 0.3, tab 0.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (positionOffset != 0f) {
                    if (positionOffset > 0.5f) {
                        selectTab(position + 1)
                    } else {
                        selectTab(position)
                    }
                }
            }
        })
        // Runs 100 ms later, once the pager and tabs are bound; for selectedMedalId 1 the pair is
        // at index 2, so the pager jumps there without animation and then tab 2 is painted; an id
        // outside 0–2 selects nothing.
        binding.root.postDelayed(
            {
                val tabType = fragments.firstOrNull {
                    it.first == selectedMedalId
                }
                if (tabType != null) {
                    val selectPosition = fragments.indexOf(tabType)
                    // Position 0 is already the current page, so only the tab highlight is
                    // applied.
                    if (selectPosition != 0) {
                        binding.viewPager.setCurrentItem(selectPosition, false)
                    }
                    selectTab(selectPosition)
                }
            },
            100L
        )
    }

    private fun bindClickListeners() {
        binding.header.moreText.setOnClickListener {
            // Opens MapLoginHandlerActivity with the same medal type this screen was started with.
            MapLoginHandlerActivity.start(this, defaultMedalType)
        }
    }

    private fun selectTab(selectPosition: Int) {
        // The early return skips repainting when the tab has not changed, as happens on repeated
        // scroll callbacks.
        if (currentTab == selectPosition) return
        currentTab = selectPosition
        (0..2).forEach { index->
            val tab = binding.tabLayout.getTabAt(index)
            if (tab != null) {
                if (index == selectPosition) {
                    tab.view.setBackground(selectedTabBackground)
                } else {
                    tab.view.setBackground(unselectedTabBackground)
                }
            }

        }
    }

    private fun loadDrawable(mihaaIcStickerTagWonderfulness: Int): Drawable {
        // Falls back to an empty ColorDrawable when the resource lookup returns null, so tab views
        // never get a null background.
        return ResourcesCompat.getDrawable(resources, mihaaIcStickerTagWonderfulness, null)?: ColorDrawable()
    }
}
