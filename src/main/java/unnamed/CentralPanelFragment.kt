/*
 * Shows one page of items in a list, with each fragment's page number, passed in its arguments,
 * building its own view model. An activity-scoped view model holds the selection and preview
 * shared with other fragments. onViewCreated sets up the list and the empty-state view, then
 * starts two collectors. Item emissions fill the adapter, toggle the loading and empty views and
 * post the first item. Selection emissions highlight a cell only when it belongs to this page.
 * Becoming visible reposts the first item and reloads when the list is empty, and taps reach the
 * shared model through the ItemListener callbacks.
 */
package unnamed

import unnamed.HistoryRecord2.HistoryCell
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager

class CentralPanelFragment : BaseFragment(), ItemListener {

    companion object {
        /**
         * newInstance stores the page number under this key and createPositionViewModel reads it
         * back, so both must use this same value.
         */
        val argumentKey: String = StringDecoder.decode(
            "HxMVTwMwAxdeBg==="
        )

        fun newInstance(level: Int) = CentralPanelFragment().apply {
            arguments = Bundle().apply {
                putInt(argumentKey, level)
            }
        }
    }

    /**
     * Scoped to the activity, so sibling fragments observe the same selection and preview.
     */
    val galleryViewModel: GoodNumViewModel by activityViewModels()
    /**
     * Scoped to this fragment and built by a custom factory because the view model takes the page
     * number as a constructor argument.
     */
    val positionViewModel: CardLoadViewModel by viewModels {
        createViewModelFactory()
    }
    /**
     * Lazy, so onCreateView and every later access share one inflated binding.
     */
    private val binding by lazy { createBinding() }
    private val adapter by lazy { createAdapter() }
    private val hasCompletedViewInit get() = view != null

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            val items = adapter.getItems()
            // Posts the first item, or null when empty, so the shared preview matches this page
            // each time it becomes visible.
            galleryViewModel.postBean(items.getOrNull(0))
            // 没有数据时显示加载中、隐藏没有数据界面并重新加载，数据由flow推送过来
            if (items.isEmpty()) {
                binding.loadingView.show()
                binding.noDataView.hide()
                positionViewModel.loadData()
            }
        }
    }

    fun startDataCollection() {
        // Tied to the view lifecycle, so both collectors end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // 使用RESUMED状态来控制，当pause的时候取消collect
            launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    galleryViewModel.selectedState.collectLatest {
                        // A selection from another page clears this page's highlight; for example,
                        // a HistoryCell with level 2 is highlighted only in the fragment whose
                        // pageNo is 2.
                        val selected = if (it is HistoryCell && it.level == positionViewModel.pageNo) {
                            it
                        } else {
                            null
                        }
                        adapter.setSelected(selected)
                    }
                }
            }
            launch {
                // Unlike the selection collector, this one is not limited to RESUMED, so items
                // emitted while paused still reach the adapter.
                positionViewModel.items.collectLatest { items ->
                    adapter.setItems(items)
                    binding.loadingView.hide()
                    if (hasCompletedViewInit) {
                        if (items.isEmpty()) {
                            binding.noDataView.showNoData()
                            galleryViewModel.postBean(null)
                        } else {
                            binding.noDataView.hide()
                            galleryViewModel.postBean(items[0])
                        }
                    }
                }
            }
        }
    }

    /**
     * A position with no item, where getItem returns null, is ignored.
     */
    override fun onItemSelected(position: Int) {
        adapter.getItem(position)?.let {
            galleryViewModel.select(it)
        }
    }

    /**
     * Previewing only posts the item and leaves the shared selection unchanged.
     */
    override fun onItemPreviewed(position: Int) {
        adapter.getItem(position)?.let {
            galleryViewModel.postBean(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            recyclerView.layoutManager = MCATRouteDetailWalkControllerManager(recyclerView.context, 2)
            noDataView.run {
                hide()
                centerContent()
            }
            // Any page number not listed here, such as 3 or 7, falls back to the same title as
            // page 0.
            noDataView.setTitleRes(
                when (positionViewModel.pageNo) {
                    0 -> R.string.mihaa_no_pager_avatar
                    1 -> R.string.mihaa_no_car1
                    2 -> R.string.mihaa_no_ring
                    5 -> R.string.mihaa_no_pager_show
                    6 -> R.string.mihaa_no_bubble_box
                    8 -> R.string.mihaa_no_info_card
                    else -> R.string.mihaa_no_pager_avatar
                }
            )
            recyclerView.adapter = adapter
        }

        // Must run after the adapter is attached, since the collectors write to the adapter and
        // the views.
        startDataCollection()
    }

    // region create

    fun createAdapter(): ItemAdapter {
        return ItemAdapter().apply {
            setItemListener(this@CentralPanelFragment)
        }
    }

    fun createBinding(): RecyclerViewLayoutBinding {
        return RecyclerViewLayoutBinding.inflate(layoutInflater)
    }

    fun createViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory {
            // The initializer runs once, on the first access of positionViewModel.
            initializer { createPositionViewModel() }
        }
    }

    // 页面类型取自参数，缺省为0
    fun createPositionViewModel(): CardLoadViewModel {
        return CardLoadViewModel(
            arguments?.getInt(argumentKey, 0) ?: 0
        )
    }

    // endregion
}
