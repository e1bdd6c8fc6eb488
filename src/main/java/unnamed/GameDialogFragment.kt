/*
 * Builds a game dialog with three parts: a Compose header for a diamond reward, a four-column grid
 * of games and a horizontal footer row. Each time the view lifecycle reaches STARTED, requestData
 * loads games from GameRepository. Its callback fills selectionState, submits lists to both
 * adapters and resizes the window according to whether the game list is empty. The window is
 * captured in onCreateDialog, and those later resizes depend on it. selectionState is shared by
 * the header, GameDialogActionListener and applyNotice through getSelectionState, and clicks in
 * either list launch something and then dismiss the dialog.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.GameWebPage
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView

class GameDialogFragment : BaseFragment() {
    /**
     * Read by the header composable and by GameDialogActionListener, and written by requestData or
     * applyNotice.
     */
    private val selectionState = SelectionState()
    /**
     * Fixed footer entry that requestData appends on every load, before the footer list is sorted
     * by priority.
     */
    val magicChestEntry = GameItem(
        1.24f,
        ResourceStrings.getString(R.string.mihaa_magic_chest),
        AppConfig.sdkSignUrl,
        R.drawable.mihaa_kroom_imag_magic_box,
        5
    )

    /**
     * These lazy lookups go through requireView, so touching them before the view exists throws.
     */
    val recyclerView: RecyclerView by lazy {requireView().findViewById(R.id.mihaa_recyclerView)   }
    val mainAdapter: MainAdapter by lazy { MainAdapter()}
    private val footerLayout by lazy { requireView().findViewById<View>(R.id.mihaa_ll_footer_game) }
    private val footerRecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.mihaa_rvFooterGame) }
    private val footerAdapter by lazy { FooterAdapter() }
    private val headerView by lazy { requireView().findViewById<ComposeView>(R.id.mihaa_header) }

    /**
     * Kept so requestData can resize the dialog after data arrives; if the dialog has no window it
     * stays null and every resize is skipped.
     */
    private var window: Window? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        window = dialog.window
        window?.let {
            val attributes = it.attributes
            // Height is 1.456 times the screen width, e.g. a width of 1080 px gives (1080 *
            // 1.456).toInt() = 1572 px. requestData restores this same value whenever the game
            // list is not empty.
            attributes.height = (DimensionUtils.screenWidth() * 1.456).toInt()
            it.attributes = attributes
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View =
            inflater.inflate(R.layout.mihaa_kroom_fragment_activity_game, container, false)
        // Gives the root the dialog background colour and a border of DimensionUtils.lineWidth,
        // and rounds only the first two corner arguments, leaving the last two square.
        ViewStyler.with(view)
            .background(
                resolveColor(R.color.mihaa_room_dialog_bg_color),
                0F,
                DimensionUtils.lineWidth,
                Color.parseColor(StringDecoder.decode("TERRHlxbE1oc="))
            )
            .corners(
                DimensionUtils.cornerRadius,
                DimensionUtils.cornerRadius,
                0F,
                0F
            )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Draws the header only while selectionState holds a diamond; otherwise the ComposeView
        // renders nothing.
        headerView.setContent {
            if (selectionState.getDiamond() != null) {
                DiamondRewardCardKt.DiamondRewardContent(
                    Modifier
                        .padding(top = androidx.compose.ui.unit.Dp(DensityUtils.dp(20))),
                    selectionState,
                    GameDialogActionListener(this@GameDialogFragment), currentComposer, 0, 0
                )
            }
        }

        //初始化游戏列表布局管理器
        val gridLayoutManager = GridLayoutManager(
            /* context = */ requireContext(),
            /* spanCount = */ 4
        )
        //类型为0的条目占满整行
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            /**
             * @param position 位置
             */
            override fun getSpanSize(position: Int): Int {
                // Worked case: view type 0 returns spanCount 4 and fills the whole row, while any
                // other type takes 1 column, so four such items share a row.
                return if (mainAdapter.getItemViewType(position) == 0) gridLayoutManager.spanCount else 1
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = mainAdapter
        // A missing payload, a missing item or a null context skips the launch, but the dialog is
        // dismissed in every case.
        mainAdapter.setOnItemClickListener { adapter: BaseRecyclerAdapter<*, *>, view: View?, position: Int ->
            val payload = mainAdapter.getItemOrNull(position) as SelectionPayload?
            val item = payload?.getItem()
            item?.let {
                context?.let { ctx ->
                    GameEntryLauncher.openGame(ctx, item.gameId, 0, GameEntryLauncher.GAME_EXTRA_KEY)
                }
            }
            dismissAllowingStateLoss()
        }
        // A positive gameId opens the game directly. Otherwise an item with a URL is packed into a
        // Bundle, which is shown as a dialog when ratio > 0 and opened as a web page when it is
        // not.
        footerAdapter.setOnItemClickListener { adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int ->
            val item = footerAdapter.getItemOrNull(position) as GameItem?
            item?.let {
                context?.let { ctx ->
                    if (item.gameId > 0) {
                        GameEntryLauncher.openGame(
                            ctx,
                            item.gameId,
                            0,
                            GameEntryLauncher.GAME_EXTRA_KEY
                        )
                    } else {
                        // return@let exits only the context block, so an item without a URL still
                        // reaches dismissAllowingStateLoss below.
                        if (item.url.isNullOrEmpty()) return@let
                        val args = Bundle()
                        args.putInt(CelloObserverRegisteringView.KEY_TYPE, item.type)
                        args.putString(CelloObserverRegisteringView.KEY_LABEL, item.name)
                        args.putString(CelloObserverRegisteringView.KEY_URL, item.url)
                        // Ratio and title are added to the Bundle only on the dialog path.
                        if (item.ratio > 0) {
                            args.putFloat(CelloObserverRegisteringView.KEY_RATIO, item.ratio)
                            args.putString(CelloObserverRegisteringView.KEY_TITLE, item.title)
                            SeatDialogController.getInstance().showGameDialog(args)
                        } else {
                            ActivityRouter.launch(GameWebPage.Companion.target(), args)
                        }
                    }
                }
            }
            dismissAllowingStateLoss()
        }
        // Orientation 0 is horizontal, so the footer is one scrolling row.
        footerRecyclerView.layoutManager = LinearLayoutManager(requireContext(), 0, false)
        footerRecyclerView.adapter = footerAdapter
        // repeatOnLifecycle runs requestData again each time the view lifecycle returns to
        // STARTED, so both lists refresh when the dialog comes back to the foreground.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                requestData()
            }
        }
    }

    /**
     * 请求游戏数据
     */
    private fun requestData() {
        // The result arrives in a callback, so the two guards below skip the whole update once the
        // fragment can no longer be touched; the lazy view lookups further down would otherwise
        // fail.
        GameRepository.getInstance().loadGames { data: GameData ->
            if (!isActive) {
                return@loadGames
            }
            if (isDetached) {
                return@loadGames
            }
            //鑽石數據
            val diamond: DiamondListDTO? = data.getDiamondInfo()
            // The diamond is stored and its image preloaded only when present. An absent diamond
            // leaves any earlier value in selectionState, such as one set by applyNotice.
            if (diamond != null) {
                selectionState.setDiamond(data.getDiamondInfo())
                CoverCache.getInstance().preload(data.getDiamondInfo().getImageUrl())
            }
            //遊戲列表數據
            val payloads: MutableList<SelectionPayload> = ArrayList()
            val games = data.getGameList()
            // Only the first game's flag depends on priority, and it is false when that game's
            // priority is 1; every other index, including 6 and 7, gets true. For example,
            // priorities [1, 0, 0] give flags [false, true, true].
            var firstIsPriority = false
            if (!games.isNullOrEmpty()) {
                firstIsPriority = data.getGameList()[0].priority == 1
                for ((index, entry) in data.getGameList().withIndex()) {
                    // A list element that is not a GameItem makes this cast throw
                    // ClassCastException.
                    var item = entry as GameItem
                    when (index) {
                        0 ->
                            payloads.add(SelectionPayload(!firstIsPriority, item, null))
                        6 ->
                            payloads.add(SelectionPayload(true, item, null))
                        7 ->
                            payloads.add(SelectionPayload(true, item, null))
                        else ->
                            payloads.add(SelectionPayload(true, item, null))
                    }
                }
            }

            // An empty list here clears the grid.
            mainAdapter.submitList(payloads)

            var footerGames = ArrayList<GameItem>()
            data.getFooterGames()?.let {
                footerGames.addAll(it)
            }

            //添加魔法宝箱按钮
            footerGames.add(magicChestEntry)

            //按 priority 升序排序
            footerGames.sortWith { x: GameItem, y: GameItem ->
                x.priority.compareTo(y.priority)
            }
            footerAdapter.submitList(footerGames)
            // An empty game list shrinks the dialog to 250 dp with a diamond header or 150 dp
            // without one, and clears both footer backgrounds. A non-empty list restores the
            // height from onCreateDialog and gives the footer a top-to-bottom three-colour
            // gradient.
            if (payloads.isEmpty()) {
                window?.let {
                    val attributes = it.attributes
                    val heightDp = if (selectionState.getDiamond() != null) 250F else 150F
                    attributes.height = DimensionUtils.dp2px(heightDp)
                    it.attributes = attributes
                }
                footerLayout.setBackgroundColor(resolveColor(R.color.mihaa_transparent))
                footerRecyclerView.setBackgroundColor(resolveColor(R.color.mihaa_transparent))
            } else {
                window?.let {
                    val attributes = it.attributes
                    val heightPx = (DimensionUtils.screenWidth() * 1.456).toInt()
                    attributes.height = heightPx
                    it.attributes = attributes
                }
                ViewStyler.with(footerLayout)
                    .gradient(
                        intArrayOf(
                            Color.parseColor(StringDecoder.decode("TEJXHl5fR14e=")),
                            Color.parseColor(StringDecoder.decode("TDRQHl5fR14e=")),
                            Color.parseColor(StringDecoder.decode("TDQhHl5fR14e="))
                        ),
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        0,
                        1.0F,
                        0,
                        0
                    )
                footerRecyclerView.setBackgroundResource(R.drawable.mihaa_bg_activity_game_tab)
            }
        }
    }

    /**
     * Gives GameDialogActionListener and applyNotice access to the same state the header reads.
     */
    fun getSelectionState(): SelectionState {
        return selectionState
    }

    companion object {
        /**
         * RoomApi's notice for an open game dialog: a diamond reward (DiamondListDTO) becomes its header (judged; the only
         * server data the dialog heads with). RoomApi reads the notice as its SearchItem, which carries none yet.
         */
        @JvmStatic
        fun applyNotice(dialog: GameDialogFragment?, notice: Any?) {
            // A null dialog or a notice of any other type is ignored.
            if (notice is DiamondListDTO) dialog?.getSelectionState()?.setDiamond(notice)
        }

        /**
         * Each call creates a new fragment, so its selection state starts without a diamond until
         * data or a notice arrives.
         */
        fun show(manager: FragmentManager) {
            GameDialogFragment().show(
                manager,
                ""
            )
        }
    }
}
