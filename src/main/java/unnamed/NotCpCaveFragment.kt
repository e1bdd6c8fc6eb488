/*
 * A list fragment that shows recommended users under a collapsing header and restyles the host
 * activity's status bar and toolbar as that header scrolls. onCreateView inflates the layout and
 * binds every view field, and onViewCreated then fills texts from string resources, registers the
 * app bar offset listener and routes child-view clicks in list rows to other activities. The base
 * class drives loading through showLoading and hideProgress, which toggle the scroll view and
 * llData. The offset listener keeps its own lastState so window and toolbar styling is reapplied
 * only when the header crosses the threshold.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import org.nown.ciefq.R
import subarea.filepath.axis.dete.perf.TimonDelegateActivity
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity
import subarea.filepath.axis.dete.talent.MallIPHomeInfoApiActivity
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity

class NotCpCaveFragment : RefreshRecyclerFragment<UserListData.LiveItem, RecommendPresenter>() {
    private lateinit var mRootView: View
    lateinit var ivTopBg: ImageView
    lateinit var ivNotTitle: TextView
    lateinit var ivNotDesc: TextView
    lateinit var appBarLayout: AppBarLayout
    lateinit var tvNotUserDesc: TextView
    lateinit var tvNotUserAction: TextView
    lateinit var scrollView: NestedScrollView
    lateinit var tvLikeTitle: TextView
    lateinit var tvLikeDesc: TextView
    lateinit var llData: LinearLayout

    /**
     * Runs the base hide first, then hides the scroll view that showLoading made visible.
     */
    override fun hideProgress() {
        super.hideProgress()
        scrollView.visibility = View.GONE
    }

    /**
     * Shows the scroll view while hiding llData, so only the scroll view's other content is on
     * screen during loading.
     */
    override fun showLoading() {
        super.showLoading()
        scrollView.visibility = View.VISIBLE
        llData.visibility = View.GONE
    }

    /**
     * Delegates to createRecommendPresenter, which returns a new RecommendPresenter on each call.
     */
    override fun createPresenter(): RecommendPresenter {
        return createRecommendPresenter()
    }

    fun createRecommendPresenter(): RecommendPresenter {
        return RecommendPresenter()
    }

    /**
     * Each call builds a new NotUserCellDelegate as the list adapter.
     */
    override fun createAdapter(): BaseRecyclerAdapter<UserListData.LiveItem, CellViewHolder> {
        return NotUserCellDelegate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mRootView = inflater.inflate(R.layout.mihaa_cp_fragment_not_cp_cave, container, false)
        // Binding must happen here, before onViewCreated reads the lateinit fields; touching one
        // earlier throws UninitializedPropertyAccessException.
        bindViews(mRootView)
        return mRootView
    }

    private fun bindViews(rootView: View){
        ivTopBg = rootView.findViewById(R.id.mihaa_ivTopBg)
        ivNotTitle = rootView.findViewById(R.id.mihaa_ivNotTitle)
        ivNotDesc = rootView.findViewById(R.id.mihaa_ivNotDesc)
        appBarLayout = rootView.findViewById(R.id.mihaa_appBarLayout)
        tvNotUserDesc = rootView.findViewById(R.id.mihaa_tvNotUserDesc)
        tvNotUserAction = rootView.findViewById(R.id.mihaa_tvNotUserAction)
        scrollView = rootView.findViewById(R.id.mihaa_scrollView)
        tvLikeTitle = rootView.findViewById(R.id.mihaa_tvLikeTitle)
        tvLikeDesc = rootView.findViewById(R.id.mihaa_tvLikeDesc)
        llData = rootView.findViewById(R.id.mihaa_llData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvNotUserDesc.text = ResourceStrings.getString(R.string.mihaa_no_suitable_friends)
        tvNotUserAction.text = ResourceStrings.getString(R.string.mihaa_to_meet_new_friends)
        tvNotUserAction.setOnClickListener{
            launchTimonActivity(it)
        }
        tvLikeTitle.text = ResourceStrings.getString(R.string.mihaa_someone_you_might_like)
        tvLikeDesc.text = ResourceStrings.getString(R.string.mihaa_send_gift_and_chat)
        ivNotTitle.text = ResourceStrings.getString(R.string.mihaa_not_cp_title)

        // Starts hidden; only showLoading makes it visible.
        scrollView.visibility = View.GONE

        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // -1 means nothing applied yet, so the first callback always styles the bars; 0 marks
            // the expanded look and 1 the collapsed look.
            private var lastState = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // When isActive is false the callback returns early, leaving both the window and
                // lastState untouched.
                if (!isActive) {
                    return
                }
                // Reads the range through the fragment's field, which holds the same view the
                // listener is registered on.
                val totalScrollRange = this@NotCpCaveFragment.appBarLayout.totalScrollRange
                val expandThreshold = 0.1f
                // With totalScrollRange 400 the cut-off is 40: an offset of -30 gives 30 < 40 and
                // the transparent style, while -40 gives 40 and the white style.
                if (Math.abs(verticalOffset) < totalScrollRange * expandThreshold) {
                    if (lastState != 0) {
                        // 状态栏透明化
                        val window = activity?.window
                        if (window != null) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) // 清除半透明状态栏标志
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) // 由窗口绘制系统栏背景
                            window.statusBarColor = Color.TRANSPARENT // 状态栏背景透明
                            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the header image draw
                            // under the transparent status bar.
                            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        }

                        // title 设置为透明色
                        val activityRef = activity as NewDiscoveryViewControllerActivity
                        ToolbarHelper.setActionBarColor(activityRef, Color.TRANSPARENT) // 设置ActionBar颜色为透明
                        activityRef.findViewById<View>(R.id.mihaa_tool_bar)?.setBackgroundColor(Color.TRANSPARENT) // 设置工具栏背景为透明

                        // 状态栏icon反转
                        if (activity is SpaceStageHandleProtocolActivity) {
                            (activity as SpaceStageHandleProtocolActivity).applyIconTheme(true)
                        }
                    }
                    // Recorded after styling so later offsets within the same band skip the window
                    // work.
                    lastState = 0
                } else if (Math.abs(verticalOffset) >= totalScrollRange * expandThreshold) {
                    // Collapsed band: the same window setup plus SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                    // which asks for dark status bar icons over the white toolbar.
                    if (lastState != 1) {
                        val window = activity?.window
                        if (window != null) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) // 同样的状态栏美化
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            window.statusBarColor = Color.TRANSPARENT // 状态栏透明
                            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        }

                        // title 设置为白色
                        val activityRef = activity as NewDiscoveryViewControllerActivity
                        ToolbarHelper.setActionBarColor(activityRef, Color.WHITE)
                        activityRef.findViewById<View>(R.id.mihaa_tool_bar)?.setBackgroundColor(Color.WHITE)

                        // 状态栏icon反转
                        if (activity is SpaceStageHandleProtocolActivity) {
                            (activity as SpaceStageHandleProtocolActivity).applyIconTheme(false)
                        }
                    }
                    // Marks the collapsed style as applied, so scrolling back below the cut-off is
                    // what triggers the next change.
                    lastState = 1
                } else {
                    lastState = -1
                }
            }
        })

        // Loads a fixed drawable into the header background through the shared image loader.
        ImageLoaderProxy.getInstance().displayInImageView(R.drawable.mihaa_cp_cave_top_bg_no, ivTopBg)
        ivNotDesc.text = ResourceStrings.getString(R.string.mihaa_not_cp_desc)
        // Whole-row taps do nothing; only the avatar and action views inside a row react.
        adapter.setOnItemClickListener(null)
        adapter.setOnItemChildClickListener { _: BaseRecyclerAdapter<*, *>, view: View, position: Int ->
            val item = adapter.getItemOrNull(position)
            // A position with no item is ignored, so no activity is started for it.
            if (item != null) {
                when (view.id) {
                    R.id.mihaa_ivAvatar -> launchAudioProfileActivity(item)
                    R.id.mihaa_tvAction -> launchInviteRoomActivity(item)
                }
            }
        }
    }

    /**
     * Opens TimonDelegateActivity with two integer extras, 0 and 1, whose keys come from
     * StringDecoder.decode.
     */
    private fun launchTimonActivity(view: View) {
        ActivityRouter.startActivitySafely(activity, Intent(activity, TimonDelegateActivity::class.java)
            .putExtra(StringDecoder.decode("BQcKXg==="), 0)
            .putExtra(StringDecoder.decode("DBoOQgowHRtDEw==="), 1))
    }

    private fun launchInviteRoomActivity(item: UserListData.LiveItem) {
        // Type 1 items open MallIPHomeInfoApiActivity through its start helper; every other type
        // opens ValkyrieGeometricalChordSegmentActivity with the user id under EXTRA_TARGET_ID.
        if (item.type == 1) {
            MallIPHomeInfoApiActivity.start(activity, item.userId)
        }else {
            ActivityRouter.startActivitySafely(activity, Intent(activity, ValkyrieGeometricalChordSegmentActivity::class.java)
                .putExtra(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, item.userId))
        }
    }

    /**
     * Called for avatar taps; passes only the item's userId to
     * AudioKit6AKDripActivity.openProfile.
     */
    private fun launchAudioProfileActivity(item: UserListData.LiveItem){
        // 跳转到资料
        AudioKit6AKDripActivity.openProfile(activity, item.userId)
    }

}
