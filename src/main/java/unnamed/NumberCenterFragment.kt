/*
 * Shows a tabbed pager of number categories under a header card for the current profile. When the
 * fragment becomes visible and holds no categories yet, it asks the activity-wide number view
 * model and the fragment-scoped category view model to load. The category LiveData then feeds
 * updateItems, which rebuilds the pager and tabs. The profile header is refreshed on every
 * visibility change and on each UidSuccess event from the number view model, both through
 * loadMyUid and then onBind.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity

class NumberCenterFragment : BaseFragment2() {

    private val fragments by lazy {
        ArrayList<BaseFragment2>()
    }

    private val titles by lazy {
        mutableListOf<String>()
    }

    private val items by lazy {
        mutableListOf<CategoryListResponse.CategoryItem>()
    }

    lateinit var viewBinding: FragmentGoodNumBinding

    /**
     * Scoped to this fragment, so the category list lives only as long as this fragment;
     * numberViewModel below is shared with the host activity.
     */
    private val shareViewModel: CategoryListViewModel by viewModels(
        ownerProducer = { this@NumberCenterFragment },
    )

    val numberViewModel: GoodNumViewModel by activityViewModels()

    override fun onVisibleChanged(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            // items stays empty until the first category list arrives, so later visibility changes
            // do not reload categories once a list is held, while the profile header is reloaded
            // every time.
            if (items.isEmpty()) {
                numberViewModel.loadNumber(null)
                shareViewModel.loadCategoryList()
            }
            loadMyUid()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        viewBinding = FragmentGoodNumBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.uidView.setBackgroundResource(R.color.mihaa_white)
        val myUid = ResourceStrings.getString(R.string.mihaa_my_uid)

        viewBinding.myUid.text = myUid

        val goodNumberCenter =
            ResourceStrings.getString(R.string.mihaa_good_number_center)

        viewBinding.goodNumberCenter.apply {
            text = goodNumberCenter

            // Opens the FAQ page in LinkAttrArrayEntityActivity and then sends an analytics event
            // for the tap.
            setOnClickListener {
                LinkAttrArrayEntityActivity.Companion.launch(activity, AppConfig.faqUrl)
                Analytics.Builder(StringDecoder.decode("DgIXcT0fEg1HAgUwLzUsFwlaCx0oC0AXGwQIEgo=="))
                    .build()
                    .send()
            }
        }

        shareViewModel.categories.observe(viewLifecycleOwner) { items ->
            updateItems(items)
        }

        // Collection is tied to the view lifecycle and stops when the view is destroyed;
        // collectLatest cancels handling of an older event when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                numberViewModel.resultFlow.collectLatest { event ->
                    when (event) {
                        is GoodNumViewModel.BuyResultEvents.UidSuccess -> {
                            loadMyUid()
                        }
                        else -> {}
                    }

                }
            }
        }
    }

    private fun loadMyUid() {
        // The fetched record goes to onBind, which returns early if the fragment is no longer
        // active.
        ProfileCacheManager.getInstance().fetchCurrentRecord {
            onBind(it)
        }
    }

    /**
     * Replaces the held categories wholesale, and a null list throws at the !! below. The loading
     * dialog is hidden only after the pager is rebuilt.
     */
    private fun updateItems(newItems: List<CategoryListResponse.CategoryItem>?) {
        items.clear()
        items.addAll(newItems!!)
        setupPager(
            items
        )
        DialogUtils.hideLoading()

    }

    private fun setupPager(list: List<CategoryListResponse.CategoryItem>) {
        // items has already been updated before this check, so when the fragment is inactive the
        // pager is simply left as it was.
        if (!isActive()) return

        fragments.clear()
        titles.clear()
        // titles and fragments are filled in step, so index i of each refers to the same category;
        // a null name throws at the !!.
        for (i in list.indices) {
            val title = list[i].name
            val code = UserBadgeUtils.toIntSafe(list[i].code)
            titles.add(title!!)
            fragments.add(GoodNumListFragment.newInstance(code))
        }


        viewBinding.viewPager.apply {
            // A new adapter is set on each rebuild and reads the fragments list by position, so
            // that list must not change without setting a new adapter.
            adapter = object : FragmentStateAdapter(this@NumberCenterFragment) {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getItemCount(): Int = fragments.size
            }
        }

        viewBinding.tabLayout.bindViewPager(viewBinding.viewPager, titles)
        // Always returns to the first tab after a rebuild.
        viewBinding.viewPager.currentItem = 0
    }

    private fun onBind(profile: FeedItem?) {
        if (!isActive()) return

        if (profile != null) {
            // Stays 0 when timeInfo is null, which selects the default background.
            var level = 0
            // Hidden first, and shown again only when timeText is not blank.
            viewBinding.timeLimit.hide()
            profile.timeInfo?.let {
                level = it.count
                it.timeText?.let { ti ->
                    if (!UserBadgeUtils.isBlank(ti)) {
                        viewBinding.timeLimit.show()
                        viewBinding.timeLimit.text = StringDecoder.format(
                            "AhsPTw8wVF8IUobZ/BwGGgZPMUxFSBw==",
                            ResourceStrings.getString(R.string.mihaa_good_number_validity),
                            profile.timeInfo?.timeText
                        )
                    }
                }
            }

            // Background tier follows the good-number level
            val drawableRes = when {
                // Example: a count of 5 fails the >= 7 check and matches >= 4, giving the 4–6
                // background; a count of 0 or below falls through to the default.
                level >= 7 -> R.drawable.mihaa_good_num_bg_lv_7_9
                level >= 4 -> R.drawable.mihaa_good_num_bg_lv_4_6
                level >= 1 -> R.drawable.mihaa_good_num_bg_lv_1_3
                else -> R.drawable.mihaa_good_num_bg
            }
            // bind replaces the whole label (applyLabel resets the level styling for level <= 0).
            viewBinding.uidView.bind(profile)
            ImageLoaderProxy.getInstance().displayInto(drawableRes, viewBinding.goodNumBg)
        }
    }
}
