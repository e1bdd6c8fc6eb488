/*
 * Shows a country picker that pairs a grid of countries with a tab strip and a pager of
 * per-country pages. A list observed from CyListViewModel fills the shared countries list, which
 * feeds the grid adapter and, once, the pager adapter and the tab mediator. The chosen country is
 * marked by amount 1 on its item and 0 on the rest, and both grid clicks and page swipes rewrite
 * these flags. setupViews has to build the mediator before data arrives, because updateTabs only
 * sets up the pager when a mediator exists.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager

class CountryPartyFragment : BaseFragment2(), View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    companion object {

        private fun createAdapter() = CountryAdapter()

        /** IndexedCallback's entry: the cyList observer. */
        @JvmStatic
        fun applyListUpdate(fragment: CountryPartyFragment, response: HistoryRecordResponse): Unit? {
            with(fragment) { response.applyListUpdate() }
            return Unit
        }
    }

    /**
     * Only replaced when a response has items, so an empty or null response keeps the last list.
     */
    private val countries = ArrayList<HistoryRecordResponse.Prize>()
    private val countryAdapter by lazy { createAdapter() }
    /**
     * Each view is looked up once through requireView(), so these must not be read before
     * onCreateView has returned a view; the cached views stay valid only while onCreateView keeps
     * returning the same rootView.
     */
    private val tabLayout: TabLayout by lazy { requireView().findViewById<TabLayout>(R.id.mihaa_tabLayout2) }
    private val closeButton: ImageView by lazy { requireView().findViewById<ImageView>(R.id.mihaa_iv_close_country_select) }
    private val viewPager: ViewPager2 by lazy { requireView().findViewById<ViewPager2>(R.id.mihaa_viewPager2) }
    private val horizontalLayout: LinearLayout by lazy { requireView().findViewById<LinearLayout>(R.id.mihaa_ll_country_select_horizontal) }
    private val expandedLayout: LinearLayout  by lazy { requireView().findViewById<LinearLayout>(R.id.mihaa_ll_country_select) }
    private val countryText: TextView by lazy { requireView().findViewById<TextView>(R.id.mihaa_tv_country_select) }
    private val openButton: ImageView by lazy { requireView().findViewById<ImageView>(R.id.mihaa_iv_open_country_select) }
    private val maskView: View by lazy { requireView().findViewById<View>(R.id.mihaa_view) }
    private val recyclerView: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.mihaa_rv_country_select) }
    /**
     * Built in setupViews, attached at most once in updateTabs, and detached in both onDestroyView
     * and onDestroy.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var viewModel: CyListViewModel? = null


    /**
     * Becoming visible reloads the list; becoming hidden collapses the expanded picker through the
     * mask's click handling.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            viewModel?.loadCyList()
        } else {
            maskView.callOnClick()
        }
    }

    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>?, view: View, position: Int) {
        // If this changes the page, pageChangeListener repeats the same flagging; the loop below
        // still sets the flags when the page is already current.
        viewPager.setCurrentItem(position)
        // Example: clicking position 2 of 4 items leaves the flags 0, 0, 1, 0.
        for (i in 0 until countryAdapter.getDataCount()) {
            (countryAdapter.getItemOrNull(i) as HistoryRecordResponse.Prize).run {
                if (position == i) {
                    amount = 1
                } else {
                    amount = 0
                }
            }
        }
        countryAdapter.notifyDataSetChanged()
        // Collapses the expanded grid once a country is picked.
        maskView.callOnClick()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The mask and the close button share the collapse branch; while expanded, the
            // horizontal bar is INVISIBLE rather than GONE, so it keeps its space.
            R.id.mihaa_iv_close_country_select, R.id.mihaa_view -> {
                expandedLayout.visibility = View.GONE
                horizontalLayout.visibility = View.VISIBLE
            }
            R.id.mihaa_iv_open_country_select -> {
                expandedLayout.visibility = View.VISIBLE
                horizontalLayout.visibility = View.INVISIBLE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates only on the first call and returns the same root afterwards, which keeps the
        // lazily found views bound to it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mihaa_fragment_country_party, container, false)
        }
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        tabMediator?.detach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabMediator?.detach()
        // With viewModel null, onVisibilityChanged loads nothing until onViewCreated fetches it
        // again.
        viewModel = null
    }

    override fun onStop() {
        super.onStop()
        maskView.callOnClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelUtils.getViewModel(this, CyListViewModel::class.java, true)
        setupViews()
        // Unregistering first keeps a repeated onViewCreated from adding the callback twice to the
        // reused pager.
        viewPager.unregisterOnPageChangeCallback(pageChangeListener)
        viewPager.registerOnPageChangeCallback(pageChangeListener)
    }

    private fun setupViews() {
        maskView.setOnClickListener(this)
        tabMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position -> configureTab(tab, position) }
        closeButton.setOnClickListener(this)
        countryText.text = ResourceStrings.getString(R.string.mihaa_recommended_country)
        openButton.setOnClickListener(this)
        recyclerView.layoutManager = MCATRouteDetailWalkControllerManager(activity, 3)
        // Guard keeps a single decoration when setupViews runs again on the reused RecyclerView.
        if (recyclerView.itemDecorationCount <= 0) {
            recyclerView.addItemDecoration(SpacingItemDecoration())
        }
        countryAdapter.setOnItemClickListener(this)
        recyclerView.adapter = countryAdapter
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel?.cyList?.observe(
            viewLifecycleOwner,
            {
                it.applyListUpdate()
            }
        )
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        val countries = ArrayList(countries)
        val theTabTextView = TextView(activity)
        // The selected state is listed first so it matches before the empty state set, which
        // covers every other state.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            ), intArrayOf(
                -0x1,
                resolveColor(R.color.mihaa_party_country_tab_color)
            )
        )
        // Leaves the tab text blank if the mediator asks for a position past the end of the list.
        if (countries.isNotEmpty() && position < countries.size) {
            theTabTextView.text = countries[position].description
        }
        theTabTextView.apply {
            gravity = Gravity.CENTER
            setTextColor(colorStateList)
            setBackgroundResource(R.drawable.mihaa_selected_party_country)
            includeFontPadding = false
            setPadding(Dimens2.dpToPx(16f), Dimens2.dpToPx(4f), Dimens2.dpToPx(16f), Dimens2.dpToPx(4f))
        }
        tab.customView = theTabTextView
    }

    private fun HistoryRecordResponse.applyListUpdate() {
        // A null or empty list still refreshes the grid and tabs with the previous countries.
        if (!items.isNullOrEmpty()) {
            countries.clear()
            countries.addAll(items)
        }
        updateTabs()
    }

    private fun updateTabs() {
        countryAdapter.setList(countries)
        val sData = ArrayList(countries)
        // After the first attach, isAttached is true, so later updates only refresh the grid while
        // the pager keeps the sData snapshot from that first update.
        if (tabMediator != null && tabMediator?.isAttached() == false && isActive) {
            // Stops the pager from restoring saved page state into the freshly set adapter.
            viewPager.setSaveEnabled(false)
            viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun getItemCount(): Int {
                    return sData.size
                }

                override fun createFragment(position: Int): Fragment {
                    // Each page gets the country code and whether that country is currently
                    // flagged as chosen.
                    return RoomTypeFragment.newInstance(sData[position].code, sData[position].amount == 1)
                }
            }

            tabMediator?.attach()
            // Open the page of the selected country, or the first page if none is selected
            var selectedIndex = 0
            // Example: flags 0, 1, 0 give selectedIndex 1, and all zeros keep 0.
            for (i in 0 until countryAdapter.getDataCount()) {
                if ((countryAdapter.getItemOrNull(i) as HistoryRecordResponse.Prize).amount == 1) {
                    selectedIndex = i
                    break
                }
            }
            viewPager.setCurrentItem(selectedIndex)
        }
    }

    /**
     * Keeps the grid's flags in step with swipes, so the swiped-to page's country is marked and
     * the grid redraws.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            for (i in 0 until countryAdapter.getDataCount()) {
                (countryAdapter.getItemOrNull(i) as HistoryRecordResponse.Prize).run {
                    if (position == i) {
                        amount = 1
                    } else {
                        amount = 0
                    }
                }
            }
            countryAdapter.notifyDataSetChanged()
        }
    }
}
