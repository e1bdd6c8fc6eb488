/*
 * Builds a profile screen for two partners: avatars and names, start date, day count, intimacy
 * level, a ring image, a pager of ring records, and child fragments shown in the mihaa_flContent
 * container. onViewCreated wires the views, the collapsing app bar and a back-stack listener. It
 * then observes several RingRecordViewModel LiveData streams and starts loadRecordList and
 * loadMembers, and each stream's callback updates its own part of the screen. The selfCp flag
 * turns true when either partner's uid matches the session user, which unlocks the edit, birthday
 * and store controls. The back-stack listener and selfCp together decide which header controls
 * show while a child fragment is pushed.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import de.hdodenhof.circleimageview.CircleImageView
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity
import subarea.filepath.frames.apng.streamed.careen.RangersAPMForSDKActivity
import subarea.filepath.frames.punch.supplement.fileengine.SpaceStageHandleProtocolActivity
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView
import subarea.filepath.frames.recoginition.fitsize.VSVoiceBusinessUIDataSourceView
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView
import kotlin.math.abs
import kotlin.properties.Delegates

class CpCaveFragment : BaseFragment3() {
    companion object Factory {
        init {
            // Decoded once at class load; the results are not kept.
            StringDecoder.decode("HxMVTwMwAgdK=")
            StringDecoder.decode("HxMVTwMwFB5xCgcDCQ===")
        }

        /**
         * Returns a new instance whose arguments are an empty Bundle, so no values reach the
         * fragment through its arguments.
         */
        fun create(): CpCaveFragment {
            val bundle = Bundle()
            return CpCaveFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * One adapter lives as long as the fragment; onViewCreated attaches it to viewPager and
     * onItemsLoaded replaces its items.
     */
    private val adapter = CaveRingDelegate()
    /**
     * Each view below is looked up on first access through lazy and then cached, so none may be
     * touched before onCreateView has inflated the layout.
     */
    private val appBarLayout by lazy { requireViewById<AppBarLayout>(R.id.mihaa_appBarLayout) }
    private val ringBadgeView by lazy { requireViewById<RMSquareBtnManagerView>(R.id.mihaa_ivTopBg) }
    private val avatarLeftView by lazy { requireViewById<CircleImageView>(R.id.mihaa_ivAvatarLeft) }
    private val cpIntimacyTitleText by lazy { requireViewById<TextView>(R.id.mihaa_tvUserNameLeft) }
    private val rootView by lazy { requireViewById<View>(R.id.mihaa_rootView) }
    private val avatarRightView by lazy { requireViewById<CircleImageView>(R.id.mihaa_ivAvatarRight) }
    private val levelValueText by lazy { requireViewById<TextView>(R.id.mihaa_tvUserNameRight) }
    private val ringButtonView by lazy { requireViewById<RMSquareBtnManagerView>(R.id.mihaa_ivRing) }
    private val cpBadgeView by lazy { requireViewById<VSVoiceBusinessUIDataSourceView>(R.id.mihaa_svgaRingFlash) }
    private val editIconView by lazy { requireViewById<ImageView>(R.id.mihaa_ivEdit) }
    private val ringShadowView by lazy { requireViewById<ImageView>(R.id.mihaa_ivBirthday) }
    private val birthdayIconView by lazy { requireViewById<ImageView>(R.id.mihaa_ivTask) }
    private val intimacyBgView by lazy { requireViewById<ImageView>(R.id.mihaa_ivIntimacyBg) }
    private val intimacyTitleText by lazy { requireViewById<TextView>(R.id.mihaa_tvIntimacyTitle) }
    private val cpIntimacyIcon by lazy { requireViewById<ImageView>(R.id.mihaa_ivCpTime) }
    private val daysText by lazy { requireViewById<TextView>(R.id.mihaa_tvCpTimeDes) }
    private val timeText by lazy { requireViewById<TextView>(R.id.mihaa_tvCpDay) }
    private val startTimeText by lazy { requireViewById<TextView>(R.id.mihaa_tvCpTime) }
    private val topBgView by lazy { requireViewById<ImageView>(R.id.mihaa_ivCpLevel) }
    private val ringActionText by lazy { requireViewById<TextView>(R.id.mihaa_tvCpLevelDes) }
    private val levelText by lazy { requireViewById<TextView>(R.id.mihaa_tvCpLevel) }
    private val intimacyValueText by lazy { requireViewById<TextView>(R.id.mihaa_tvCpLevelValue) }
    private val grapBgView by lazy { requireViewById<ImageView>(R.id.mihaa_ivIntimacyBottom) }
    private val ringShadowBgView by lazy { requireViewById<ImageView>(R.id.mihaa_ivRingShadow) }
    private val cabinetText by lazy { requireViewById<TextView>(R.id.mihaa_tvRingTitle) }
    private val upToDateText by lazy { requireViewById<TextView>(R.id.mihaa_tvRingAction) }
    private val settingsView by lazy { requireViewById<View>(R.id.mihaa_ringShow) }
    private val viewPager by lazy { requireViewById<ViewPager2>(R.id.mihaa_viewPager2) }
    private val grapBgViewTwo by lazy { requireViewById<ImageView>(R.id.mihaa_ivRingBottom) }
    private val homeItemBgView by lazy { requireViewById<ImageView>(R.id.mihaa_ivItemBg) }
    private val saveIconView by lazy { requireViewById<ImageView>(R.id.mihaa_ivSaveBg) }
    private val moreContainer by lazy { requireViewById<View>(R.id.mihaa_ctlMore) }
    /**
     * Kept so onDestroyView can unregister the listener from the fragment manager it was added to.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null
    /**
     * Delegates.observable fires on every assignment, even true to true, so each bindCpInfo that
     * matches a partner reapplies the controls; members reload only when the value turns true.
     * Setting false does nothing: visibilities and listeners stay as they were.
     */
    var selfCp by Delegates.observable(false) { _, old, new ->
        if (new) {
            // These three controls only appear for the session user's own profile; the back-stack
            // listener hides and restores them again.
            birthdayIconView.visible()
            editIconView.visible()
            upToDateText.visible()
            // Start-time and day-count views open the CP_TIME_LINK page, while the level views
            // below open CP_LEVEL_LINK.
            cpIntimacyIcon.setOnClickListener(CpRuleClickListener)
            daysText.setOnClickListener(CpRuleClickListener)
            timeText.setOnClickListener(CpRuleClickListener)
            startTimeText.setOnClickListener(CpRuleClickListener)
            topBgView.setOnClickListener(CpHelpClickListener)
            ringActionText.setOnClickListener(CpHelpClickListener)
            levelText.setOnClickListener(CpHelpClickListener)
            intimacyValueText.setOnClickListener(CpHelpClickListener)
            if (!old) (viewModel as RingRecordViewModel).loadMembers()
        }
    }

    /**
     * Every later `viewModel as RingRecordViewModel` cast depends on this override returning that
     * type.
     */
    override fun createViewModel(): RingRecordViewModel = ViewModelUtils.getViewModel(this, RingRecordViewModel::class.java, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.mihaa_cp_fragment_cp_cave, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Switch the status bar and toolbar style once the bar scrolls past 10% of its range.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Holds which style was last applied: -1 none yet, 0 expanded, 1 collapsed. Window and
            // toolbar changes run only when the band changes, not on every offset callback.
            var lastState = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (!isActive()) return
                when {
                    // The threshold is 10% of the scroll range. With totalScrollRange 500 it is
                    // 50, so offset -30 keeps the expanded style and offset -50 switches to the
                    // collapsed style.
                    abs(verticalOffset) < this@CpCaveFragment.appBarLayout.totalScrollRange * 0.1f -> {
                        if (lastState != 0) {
                            activity?.window?.run {
                                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                                statusBarColor = Color.TRANSPARENT
                                // The layout draws behind the status bar with no light-status-bar
                                // flag, paired with a transparent status bar and toolbar.
                                decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            }
                            (activity as NewDiscoveryViewControllerActivity).run {
                                ToolbarHelper.setStatusBarColor(this, Color.TRANSPARENT)
                                findViewById<View>(R.id.mihaa_tool_bar)?.setBackgroundColor(0)
                                if (this@CpCaveFragment.activity is SpaceStageHandleProtocolActivity) {
                                    (this@CpCaveFragment.activity as SpaceStageHandleProtocolActivity).applyIconTheme(true)
                                }
                            }
                        }
                        lastState = 0
                    }

                    abs(verticalOffset) >= this@CpCaveFragment.appBarLayout.totalScrollRange * 0.1f -> {
                        if (lastState != 1) {
                            activity?.window?.run {
                                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                                statusBarColor = Color.TRANSPARENT
                                // The collapsed style adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and
                                // paints the status bar and toolbar white.
                                decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            }
                            (activity as NewDiscoveryViewControllerActivity).run {
                                ToolbarHelper.setStatusBarColor(this, Color.WHITE)
                                findViewById<View>(R.id.mihaa_tool_bar)?.setBackgroundColor(Color.WHITE)
                                if (this@CpCaveFragment.activity is SpaceStageHandleProtocolActivity) {
                                    (this@CpCaveFragment.activity as SpaceStageHandleProtocolActivity).applyIconTheme(
                                        false
                                    )
                                }
                            }
                        }
                        lastState = 1
                    }
                    else -> lastState = -1
                }
            }
        })
        // The same decoded source is loaded again when the title LiveData emits null, so this is
        // the default header image.
        ringBadgeView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        ringBadgeView.loadSource(StringDecoder.decode("HAQAT0ECHgZPAjYGFl4CGw9PDzAUHnEBDksVBwgT="))
        ringShadowView.setOnClickListener { openAttrLink(it) }
        // The two color resources swap order by layout direction, which mirrors the left-to-right
        // gradient under RTL.
        GradientBuilder.of(settingsView).setGradient(
            intArrayOf(
                ResourceUtils.getColor(
                    SnsCapaAlbumExport.getInstance(),
                    if (UserBadgeUtils.isRtlLayout()) R.color.mihaa_color_fff0e0 else R.color.mihaa_color_fff0e0__0
                ), ResourceUtils.getColor(
                    SnsCapaAlbumExport.getInstance(),
                    if (!UserBadgeUtils.isRtlLayout()) R.color.mihaa_color_fff0e0 else R.color.mihaa_color_fff0e0__0
                )
            ),
            GradientDrawable.Orientation.LEFT_RIGHT, 0, 0, 0, 0
        )
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_cp_bg_intimacy, intimacyBgView)
        intimacyTitleText.text = ResourceUtils.getString(R.string.mihaa_cp_intimacy)
        daysText.text = ResourceUtils.getString(R.string.mihaa_cp_days_text)
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_cp_icon_intimacy, cpIntimacyIcon)

        ringActionText.text = ResourceUtils.getString(R.string.mihaa_intimacy_value)
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_cp_icon_intimacy, topBgView)
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_cp_bg_item_grap, grapBgView)
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_cp_bg_item_grap, grapBgViewTwo)
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_cp_bg_home_item, homeItemBgView)
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_cp_bg_ring_shadow, ringShadowBgView)
        cabinetText.text = ResourceUtils.getString(R.string.mihaa_ring_collection_cabinet)
        upToDateText.text = ResourceUtils.getString(R.string.mihaa_up_to_date)
        // Keeping one page on each side laid out lets the neighbouring pages show beside the
        // current one, scaled by the transformer.
        viewPager.offscreenPageLimit = 1
        viewPager.setPageTransformer { page, position ->
            page.run {
                // Pages scale around their bottom centre by 1 - 0.2*|position|: the centred page
                // is 1.0, a neighbour at ±1 is 0.8, and a page halfway through a swipe (0.5) is
                // 0.9. Nothing clamps the value, so position 2 gives 0.6.
                pivotX = width / 2f
                pivotY = height.toFloat()
                val index = abs(position)
                val scale = 1f - (index * 0.2f)
                scaleX = scale
                scaleY = scale
            }
        }
        viewPager.adapter = adapter
        birthdayIconView.setOnClickListener { openRingLink(this, it) }
        // A drag callback that always returns true lets the user drag the app bar by its own
        // content.
        val behavior = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is AppBarLayout.Behavior) {
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return true
                }
            })
        }
        // The listener is registered on fragmentManager, the same manager that receives the child
        // transactions below. An entry count of 0 means only the base GiftFragment is showing.
        fragmentManager?.apply {
            backStackListener = FragmentManager.OnBackStackChangedListener {
                if (!isActive()) return@OnBackStackChangedListener
                if (backStackEntryCount == 0) {
                    moreContainer.visible()
                    saveIconView.gone()
                    // Edit and birthday controls come back only for selfCp. ringShadowView also
                    // needs the device-state record's count above 0, and a null record counts as
                    // 0, which keeps it hidden.
                    if (selfCp) {
                        editIconView.visibility = View.VISIBLE
                        birthdayIconView.visibility = View.VISIBLE
                        val infoIntimacy = (viewModel as RingRecordViewModel).getDeviceState().value
                        if (infoIntimacy?.count ?: 0 > 0) {
                            ringShadowView.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // While a pushed fragment is on the back stack, the header actions are hidden
                    // so only the save icon set by the edit click remains.
                    moreContainer.gone()
                    editIconView.gone()
                    birthdayIconView.gone()
                    ringShadowView.gone()
                }
                // After each back-stack change the app bar is re-laid-out and focused 200 ms
                // later.
                appBarLayout.postDelayed({
                    appBarLayout.requestLayout()
                    appBarLayout.requestFocus()
                }, 200)
            }.also { addOnBackStackChangedListener(it) }
        }
        // GiftFragment is the base content. It is added with replace and no back-stack entry, so
        // later pushes hide it and popping reveals it again.
        val giftFragment = GiftFragment.newInstance()
        fragmentManager?.beginTransaction()?.replace(R.id.mihaa_flContent, giftFragment)?.commit()
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_cp_home_edit, editIconView)
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_cp_home_save, saveIconView)
        // Pushes ProductListFragment with a back-stack entry and shows the save icon. The
        // resulting back-stack change hides edit, birthday and ring shadow, and popping back to
        // zero entries hides the save icon again.
        editIconView.setOnClickListener {
            Analytics.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYGCQcKACRGDwEQCw===")).build().send()
            fragmentManager?.beginTransaction()
                ?.add(R.id.mihaa_flContent, ProductListFragment.newInstance())
                ?.hide(giftFragment)
                ?.addToBackStack(ProductListFragment::class.java.name)
                ?.commit()
            saveIconView.visibility = View.VISIBLE
        }
        // Opens RingStoreFragment with an empty Bundle on the back stack, hiding GiftFragment the
        // same way the edit action does.
        upToDateText.setOnClickListener {
            fragmentManager?.beginTransaction()
                ?.add(R.id.mihaa_flContent, RingStoreFragment.newInstance(Bundle()))
                ?.hide(giftFragment)
                ?.addToBackStack(RingStoreFragment::class.java.name)
                ?.commit()
        }
        // Sends an analytics event and then asks the view model to update the name; the save icon
        // stays visible until the back stack empties.
        saveIconView.setOnClickListener {
            Analytics.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYGCQcKADRPGAo==")).build().send()
            (viewModel as RingRecordViewModel).updateName()
        }
        (viewModel as RingRecordViewModel).getMemberData().observe(viewLifecycleOwner, Observer {
            bindCpInfo(it)
        })
        (viewModel as RingRecordViewModel).getCheckInRecord().observe(viewLifecycleOwner, Observer {
            showCheckInDialog(this, it)
        })
        (viewModel as RingRecordViewModel).getRecordList().observe(viewLifecycleOwner, Observer {
            onItemsLoaded(it)
        })
        (viewModel as RingRecordViewModel).getCurrentRecord().observe(viewLifecycleOwner, Observer {
            // Applies the same rule as bindCpInfo's ring branch: the badge shows only when price
            // is 1. A null value leaves both views unchanged.
            if (it != null) {
                cpBadgeView.visibility = if (it.price == 1) View.VISIBLE else View.GONE
                ringButtonView.setImage(it.subtitle)
            }
        })
        (viewModel as RingRecordViewModel).getTitle()
            .observe(viewLifecycleOwner, Observer {
                if (it != null) {
                    ringBadgeView.setImage(it)
                } else {
                    ringBadgeView.loadSource(StringDecoder.decode("HAQAT0ECHgZPAjYGFl4CGw9PDzAUHnEBDksVBwgT="))
                }
            })
        (viewModel as RingRecordViewModel).getDeviceState().observe(viewLifecycleOwner, Observer {
            onIntimacyChanged(it)
        })
        (viewModel as RingRecordViewModel).loadRecordList()
        (viewModel as RingRecordViewModel).loadMembers()
    }

    override fun onDestroyView() {
        // The manager outlives this view, so the listener is removed here and the reference
        // cleared before the view goes away.
        backStackListener?.let { fragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    private fun onItemsLoaded(list: MutableList<RecordParcel>?) {
        // The selected index is applied on the pager's next layout change instead of right away.
        // The listener removes itself once the pager has a parent, so the selection is set once
        // per load, and the index is logged.
        adapter.setItems(list)
        viewPager.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?, left: Int, top: Int, right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                if (viewPager.parent != null) {
                    viewPager.removeOnLayoutChangeListener(this)
                    viewPager.currentItem = (viewModel as RingRecordViewModel).getSelectedIndex()
                    Logger2.infoAsync(
                        StringDecoder.decode("IhsPTw8oFgJCBhscMBgKBTdPCQoF="),
                        StringDecoder.decodeWith(
                            "AiQOSxkiGApLD0cXDx8IIghdBxseAUBDVAgPGQ4TOA1fSUY==",
                            (viewModel as RingRecordViewModel).getSelectedIndex()
                        )
                    )
                }
            }
        })
    }

    /**
     * Acts only when the record's count is positive. While a child fragment is pushed it returns
     * early and leaves ringShadowView to the back-stack listener. The dialog opens only if
     * hasShown(count) is false, so count 3 not yet marked shown opens it, with an empty tag.
     */
    private fun onIntimacyChanged(it: Record?) {
        if (it != null && it.count > 0) {
            if (fragmentManager?.backStackEntryCount ?: 0 > 0) return
            ringShadowView.visibility = View.VISIBLE
            if (!AppSettings.RewardStatusInstance.getInstance().hasShown(it.count)) {
                BirthdayDialogFragment.COMPANION.newInstance(it.count)
                    .show(childFragmentManager, "")
            }
        }
    }

    /**
     * A null CpInfo changes nothing. Each field group updates its own views, and partner matches
     * set selfCp.
     */
    fun bindCpInfo(br: CpInfo?) {
        br?.run {
            // startTime is multiplied by 1000 before it is passed to parseChineseDate, so 86,400
            // becomes 86,400,000.
            startTimeText.text = UserBadgeUtils.formatSafe(
                ResourceUtils.getString(R.string.mihaa_cp_start_time),
                TimeFormatter.parseChineseDate((startTime * 1000))
            )
            timeText.text = "$days"
            intimacyValueText.text =
                UserBadgeUtils.formatSafe(
                    ResourceUtils.getString(R.string.mihaa_cp_intimacy_value_lv),
                    intimacyValue
                )
            // A blank ringImageUrl keeps whatever header image is already shown.
            if (!UserBadgeUtils.isBlank(ringImageUrl)) {
                ringBadgeView.setImage(ringImageUrl)
            }
            // The text uses level's count() rather than level itself, and it is skipped when level
            // is null.
            level?.let {
                levelText.text =
                    UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_lv_num), it.count())
            }
            partner1?.let {
                ImageLoader.getInstance().displayInImageView(it.avatarUrl, avatarLeftView)
                // If both partners match the session user, selfCp is assigned twice, but members
                // reload only on the first false-to-true change.
                if (it.uid == UserSession.getUserId()) {
                    birthdayIconView.visibility = View.VISIBLE
                    selfCp = true
                }
                cpIntimacyTitleText.text = it.name
                avatarLeftView.setOnClickListener { v -> openDripPageLeft(this@CpCaveFragment, it, v) }
            }
            partner2?.let {
                ImageLoader.getInstance().displayInImageView(it.avatarUrl, avatarRightView)
                if (it.uid == UserSession.getUserId()) {
                    birthdayIconView.visibility = View.VISIBLE
                    selfCp = true
                }
                levelValueText.text = it.name
                avatarRightView.setOnClickListener { v -> openDripPageRight(this@CpCaveFragment, it, v) }
            }
            // A null ring hides the badge and leaves ringButtonView's image as it was.
            ring?.let {
                cpBadgeView.visibility = if (it.price == 1) View.VISIBLE else View.GONE
                ringButtonView.setImage(it.subtitle)
            } ?: run {
                cpBadgeView.visibility = View.GONE
            }
        }
    }

    /**
     * The cast requires an AppCompatActivity host; the record is passed straight to the launcher.
     */
    private fun showCheckInDialog(qw: CpCaveFragment, wo: Record) {
        val activity = qw.activity as AppCompatActivity
        CheckInDialogFragment.LAUNCHER.launch(activity, wo)
    }

    /**
     * Opens LinkAttrArrayEntityActivity with CP_TIME_LINK. A null view makes the `!!` throw before
     * the activity starts.
     */
    object CpRuleClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            val intent = Intent(view?.context, LinkAttrArrayEntityActivity::class.java)
            intent.putExtra(CelloObserverRegisteringView.EXTRA_LINK, ApiEndpoints.CP_TIME_LINK)
            ActivityRouter.startActivitySafely(view?.context!!, intent)
        }
    }

    /**
     * Same flow as CpRuleClickListener, but with CP_LEVEL_LINK.
     */
    object CpHelpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            val intent = Intent(view?.context, LinkAttrArrayEntityActivity::class.java)
            intent.putExtra(CelloObserverRegisteringView.EXTRA_LINK, ApiEndpoints.CP_LEVEL_LINK)
            ActivityRouter.startActivitySafely(view?.context!!, intent)
        }
    }

    /**
     * Starts RangersAPMForSDKActivity through its LAUNCHER with the view's context, which is null
     * for a null view, and the value 4.
     */
    object CpApngClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            RangersAPMForSDKActivity.LAUNCHER.start(view?.context, 4)
        }
    }

    /**
     * Used by ringShadowView's click; it opens the same CP_TIME_LINK page as CpRuleClickListener.
     */
    private fun openAttrLink(v: View) {
        val intent = Intent(v.context, LinkAttrArrayEntityActivity::class.java)
        intent.putExtra(CelloObserverRegisteringView.EXTRA_LINK, ApiEndpoints.CP_TIME_LINK)
        ActivityRouter.startActivitySafely(v.context!!, intent)
    }

    /**
     * Left and right avatars both open the drip page for the tapped partner's uid with the
     * fragment's activity.
     */
    private fun openDripPageLeft(qw: CpCaveFragment, c1: CpInfo.Partner, view: View) {
        AudioKit6AKDripActivity.start(qw.activity, c1.uid)
    }

    private fun openDripPageRight(qw: CpCaveFragment, c1: CpInfo.Partner, view: View) {
        AudioKit6AKDripActivity.start(qw.activity, c1.uid)
    }

    /**
     * Opens CP_TASK_LINK with the fragment's activity and then sends an analytics event. `!!`
     * throws if the fragment is detached.
     */
    private fun openRingLink(qw: CpCaveFragment, view: View) {
        val intent = Intent(qw.activity, LinkAttrArrayEntityActivity::class.java)
        intent.putExtra(CelloObserverRegisteringView.EXTRA_LINK, ApiEndpoints.CP_TASK_LINK)
        ActivityRouter.startActivitySafely(qw.activity!!, intent)
        Analytics.Builder(StringDecoder.decode("DgIXcQ0AAh5CBjYBBxgDCzNPHQQ==")).build().send()
    }
}
