/*
 * Shows a two-column grid of medal records for one of three modes taken from the fragment
 * arguments, backed by a view model shared with the host activity. On first resume it asks the
 * view model to load data for the mode and position. Once the view exists, it sets up the grid and
 * collects the flow that matches the mode. Each emission is filtered, refreshed and posted to the
 * adapter. Taps open a detail dialog, or in select mode go to the callback, which must be set
 * before the lazy adapter is first built.
 */
package unnamed

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView
import kotlinx.coroutines.Dispatchers

/**
 * 奖章列表页面碎片
 */
class MedalAlbumFragment : ProgressFragment() {

    /** 是否已加载过数据 */
    private var initialized = false

    /** 选择模式 */
    private var selectMode = false

    /** 列表监听器是否已添加 */
    private var recyclerListenersAdded = false

    /** 选择模式下的点击回调 */
    private var selectCallback: ((RecordInfo) -> Unit)? = null

    /**
     * Scoped to the activity, so every fragment in that activity reads and loads through the same
     * flows.
     */
    private val viewModel by activityViewModels<MotionCurveViewModel>()

    private val listBinding: MedalTypeBinding by lazy { MedalTypeBinding.inflate(layoutInflater) }

    /**
     * Created on first use in setupRecycler, and it reads selectMode at that moment; a later
     * setSelectCallback does not change the adapter's mode.
     */
    private val adapter: PhotoGridAdapter by lazy { createAdapter() }

    private val flagArgument: Boolean
        get() = arguments?.getBoolean(KEY_SELECTABLE_ONLY, false) ?: false

    /**
     * This is null when arguments are missing, so no branch matches in collectData, loadByMode or
     * createAdapter, and nothing is loaded or shown as empty state.
     */
    private val mode: Int?
        get() = arguments?.getInt(KEY_MODE, 0)

    private val position: Int
        get() = arguments?.getInt(KEY_POSITION, 0) ?: 0

    private fun createItemClickListener(): BaseRecyclerAdapter.OnItemClickListener =
        BaseRecyclerAdapter.OnItemClickListener { baseAdapter, view, i ->
            handleItemClick(baseAdapter, view, i)
        }

    private fun handleItemClick(baseAdapter: BaseRecyclerAdapter<*, *>, view: View, i: Int) {
        // A wrong adapter type, or an item that is not a RecordInfo, makes the safe casts yield
        // null, so the click is dropped.
        val photoAdapter = baseAdapter as? PhotoGridAdapter ?: return
        val record = photoAdapter.getItemOrNull(i) as? RecordInfo ?: return

        if (selectMode) {
            selectCallback?.invoke(record)
            // Rebinds the tapped cell so it redraws whatever the callback changed.
            photoAdapter.notifyItemChanged(i)
        } else {
            showDetailDialog(record)
        }
    }

    /** 按模式收集对应的数据流 */
    private fun collectData() {
        // Runs off the main thread and is cancelled with the view lifecycle; updateList posts the
        // actual adapter work back to the RecyclerView.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            when (mode) {
                0 -> {
                    // In select mode the type-to-index mapping is pushed before each list update,
                    // so the view model sees the mapping first.
                    viewModel.achievementFlow.collect {
                        if (selectMode) {
                            reloadItems()
                        }
                        updateList(it.records)
                    }
                }

                1 -> {
                    viewModel.behaveFlow.collect {
                        if (selectMode) {
                            reloadItems()
                        }
                        updateList(it.records)
                    }
                }

                2 -> {
                    viewModel.customFlow.collect {
                        if (selectMode) {
                            reloadItems()
                        }
                        updateList(it.records)
                    }
                }
            }
        }
    }

    /** 显示详情对话框 */
    private fun showDetailDialog(record: RecordInfo) {
        val parent = activity
        if (parent == null || parent.isDestroyed || parent.isFinishing) return

        // Maps the mode to a priority: 0 or null gives 1, 1 gives 2, and 2 gives 3.
        val prior = when (mode) {
            1 -> 2
            2 -> 3
            else -> 1
        }

        // Changes the record itself before it is handed to the dialog.
        record.priority = prior

        val dialog = MedalDialogFragment()
        dialog.showMedal(childFragmentManager, record)
    }

    private fun updateList(list: List<RecordInfo>?) {
        // Null or empty emissions are ignored, which leaves the adapter's current items in place.
        if (list.isNullOrEmpty()) return
        val records = when {
            // With the selectable flag, only records with a positive count stay; counts 0, 2 and 5
            // keep two records.
            flagArgument -> list.filter { it.count > 0 }
            else -> list
        }
        records.forEach { it.refreshParts() }
        // Posted because the collector runs on Dispatchers.Default, while the adapter must be
        // touched on the main thread.
        listBinding.rvMedal.post { submitItems(records) }
    }


    /** 提交项目 */
    private fun submitItems(list: List<RecordInfo>) {
        adapter.setList(list)
    }

    /** 初始化列表 */
    private fun setupRecycler() {
        val binding = listBinding
        binding.rvMedal.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.rvMedal.adapter = adapter

        // The binding outlives view recreation, so the same RecyclerView comes back here; the
        // guard keeps its listeners from being added twice, while the layout manager and adapter
        // are set again each time.
        if (recyclerListenersAdded) return
        recyclerListenersAdded = true

        binding.rvMedal.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Work only when scrolling settles, not on every frame.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return

                val layoutManager = listBinding.rvMedal.layoutManager as? GridLayoutManager ?: return
                val firstPos = layoutManager.findFirstVisibleItemPosition()
                val lastPos = layoutManager.findLastVisibleItemPosition()

                for (pos in firstPos..lastPos) {
                    val item = adapter.getItemOrNull(pos) as? RecordInfo ?: continue
                    if (!item.hasSecondaryLabel()) continue

                    val holder =
                        listBinding.rvMedal.findViewHolderForAdapterPosition(pos) as? PhotoGridAdapter.PhotoViewHolder ?: continue

                    // Rebinds a visible cell with a secondary label whose animation is not
                    // running, so it plays again.
                    if (!holder.viewBind.mihaaAnimView.isPlaying()) {
                        adapter.notifyItemChanged(pos)
                    }
                }
            }
        })

        binding.rvMedal.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // runCatching is inline, so each return below leaves onChildViewAttachedToWindow;
                // any exception is swallowed.
                runCatching {
                    val position = binding.rvMedal.getChildAdapterPosition(view)
                    val record = adapter.getItemOrNull(position) as? RecordInfo ?: return
                    if (!record.hasSecondaryLabel()) return

                    val holder =
                        binding.rvMedal.getChildViewHolder(view) as? PhotoGridAdapter.PhotoViewHolder ?: return
                    // Starts the animation as soon as a labelled cell is attached.
                    holder.viewBind.mihaaAnimView.start()
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
    }

    /** 打开链接页面 */
    private fun openLinkPage() {
        val param = Bundle()
        // Hands AppConfig.fileDirUrl to the opened activity under the view's URL key.
        param.putString(
            CelloObserverRegisteringView.KEY_URL, AppConfig.fileDirUrl
        )
        val call = Intent(requireActivity(), LinkAttrArrayEntityActivity::class.java)
        call.putExtras(param)
        ActivityRouter.startActivitySafely(requireActivity(), call)
    }

    /** 根据模式分类载入 */
    private fun loadByMode() {
        // Any other mode, including null, requests no data.
        when (mode) {
            0 -> viewModel.loadAchievement(position)
            1 -> viewModel.loadBehave(position)
            2 -> viewModel.loadCustom(position)
        }
    }

    /** 将条目的 key 与下标交给 ViewModel */
    private fun reloadItems() {
        // Pairs each item's type with its index in adornFlow's current value, for example types a, b
        // give a→0, b→1. In select mode this runs before every list update.
        val items = viewModel.adornFlow.value.items
        viewModel.applyMapIndexes(items.mapIndexed { index, item ->
            item.type to index
        })
    }

    /** 创建并配置适配器 */
    private fun createAdapter(): PhotoGridAdapter {
        // Fixes the adapter's select mode at construction.
        val photoAdapter = PhotoGridAdapter(selectMode)
        photoAdapter.setOnItemClickListener(createItemClickListener())
        when (mode) {
            0, 1 -> {
                // Modes 0 and 1 share an empty view whose underlined text closes the page.
                val emptyBinding = MedalEmptyBinding.inflate(layoutInflater)
                emptyBinding.goMedalText.text = ResourceUtils.getString(R.string.mihaa_go_medal)
                val goMedalText = emptyBinding.goMedalText
                val paint = goMedalText.paint
                paint.flags = Paint.UNDERLINE_TEXT_FLAG
                paint.isAntiAlias = true

                // Visibility of the link follows the selectable flag.
                ViewVisibility.applyVisibility(goMedalText, flagArgument)
                // 绑定点击事件
                goMedalText.setOnClickListener { onCloseClicked(it) }
                photoAdapter.setEmptyView(emptyBinding.root)
            }

            2 -> {
                val tipBinding = EmptyTipBinding.inflate(layoutInflater)
                val s = ResourceUtils.getString(R.string.mihaa_medal_custom_empty_tip)
                val builder = SpannableStringBuilder(s)
                // Underlines the whole tip text.
                builder.setSpan(UnderlineSpan(), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tipBinding.tipText.text = builder

                val tipText = tipBinding.tipText
                // 700 毫秒内的重复点击被忽略
                tipText.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        val now = System.currentTimeMillis()
                        // The last time is stored only when a click is accepted; clicks at 1000,
                        // 1500 and 1800 ms open the page at 1000 and 1800. A Checkable view would
                        // always pass.
                        if (now - ClickTimeTracker.getLastClickTime(tipText) > 700L || tipText is Checkable) {
                            ClickTimeTracker.setLastClickTime(tipText, now)
                            openLinkPage()
                        }
                    }
                })
                photoAdapter.setEmptyView(tipBinding.root)
            }
        }

        return photoAdapter
    }

    /** 结束当前页面 */
    private fun onCloseClicked(view: View) {
        finish()
    }

    /** 刷新 */
    fun refreshAdapter() {
        // Exceptions from the adapter refresh are swallowed.
        runCatching {
            adapter.refreshSelectedItems()
        }
    }

    /** 设置选择回调 */
    fun setSelectCallback(cb: (RecordInfo) -> Unit) {
        // Must run before onViewCreated builds the adapter, or the grid is created outside select
        // mode while taps still go to the callback.
        selectMode = true
        selectCallback = cb
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = listBinding.root

    override fun onResume() {
        super.onResume()
        // Loads once per fragment instance; later resumes rely on the flows already being
        // collected.
        if (initialized) return

        initialized = true
        loadByMode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The grid gets its adapter before collection starts, so posted lists have a target.
        setupRecycler()
        collectData()
    }

    companion object Factory {
        /**
         * Argument keys are decoded once, when the companion object is initialised.
         */
        private val KEY_SELECTABLE_ONLY = StringDecoder.decode("CRsLWgsdKBtdBhs==")
        private val KEY_POSITION = StringDecoder.decode("BBcecRsGEw===")
        private val KEY_MODE = StringDecoder.decode("BBcecRoWBws==")

        /** 创建实例 */
        fun newInstance(mode: Int, position: Int, selectable: Boolean = false): MedalAlbumFragment {
            // Stores mode, position and the selectable flag in arguments, which the getters above
            // read back.
            return MedalAlbumFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_MODE, mode)
                    putInt(KEY_POSITION, position)
                    putBoolean(KEY_SELECTABLE_ONLY, selectable)
                }
            }
        }
    }
}
