/*
 * Shows a user's guardian page: a header that either describes the first guardian entry or shows a
 * placeholder or an empty state, a fragment hosted in a container below it, and a toolbar whose
 * colours and menu icon change as the app bar scrolls. The user id is passed as an Int intent
 * extra from start, read back in obtainViewModel, and given to a GuardianViewModel. onCreate
 * observes that view model's guardian data and sends each value to bindGuardianViews. The expanded
 * flag is the state shared between the parts. The scroll listener and the empty-list branch write
 * it, and isEnabled and onPrepareOptionsMenu read it. After each change, invalidateOptionsMenu is
 * called so the action icon is rebuilt to match.
 */
package subarea.filepath.frames.porvider

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.math.abs

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.SBJson5StreamParserStateObjectGotKey
import subarea.filepath.axis.dete.talent.LinkAttrArrayEntityActivity
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import subarea.filepath.axis.dete.talent.subscriptions.AudioKit6AKDripActivity
import subarea.filepath.frames.recoginition.fitsize.CelloObserverRegisteringView
import subarea.filepath.frames.registery.spalsh.CalendarLocationModelActivity

import unnamed.ActivityRouter
import unnamed.AppConfig
import unnamed.BaseViewModel2
import unnamed.DisplayOptions
import unnamed.GuardianFragment
import unnamed.GuardianPageResult
import unnamed.GuardianViewModel
import unnamed.ImageLoaderProxy
import unnamed.MedalNumberFormatter
import unnamed.ResourceStrings
import unnamed.StringDecoder
import unnamed.ToolbarHelper
import unnamed.UserBadgeUtils
import unnamed.UserSession
import unnamed.ProtoInfoSupplier
import unnamed.ViewModelUtils

/**
 * The companion's helpers take the activity as an explicit argument instead of using this, so the
 * same code serves the observer, the click listener and the menu listener registered in onCreate.
 */
class ZADProtoInfoActivity : CalendarLocationModelActivity<BaseViewModel2>() {

    companion object {

        /**
         * The decoded value is the intent extra key, so start (which writes it) and
         * obtainViewModel (which reads it) must use this same constant.
         */
        private val EXTRA_USER_ID = StringDecoder.decode("HxMVTwMwAwF7Cg0==")

        fun getExtraKeyName(): String = EXTRA_USER_ID

        /** The views' lazy lookups (ProtoInfoSupplier). */
        @JvmStatic
        fun getClTop(activity: ZADProtoInfoActivity): ConstraintLayout = activity.findViewById(R.id.mihaa_clTop)

        @JvmStatic
        fun getGroupUserInfo(activity: ZADProtoInfoActivity): Group = activity.findViewById(R.id.mihaa_groupUserInfo)

        @JvmStatic
        fun getTvName(activity: ZADProtoInfoActivity): TextView = activity.findViewById(R.id.mihaa_tvName)

        @JvmStatic
        fun getTvGender(activity: ZADProtoInfoActivity): TextView = activity.findViewById(R.id.mihaa_tvGender)

        @JvmStatic
        fun getTvArea(activity: ZADProtoInfoActivity): TextView = activity.findViewById(R.id.mihaa_tvArea)

        @JvmStatic
        fun getTvNoGuardian(activity: ZADProtoInfoActivity): TextView = activity.findViewById(R.id.mihaa_tvNOGuardian)

        @JvmStatic
        fun getMenuView(activity: ZADProtoInfoActivity): ActionMenuView = activity.findViewById(R.id.mihaa_action)

        @JvmStatic
        fun getViewLine(activity: ZADProtoInfoActivity): View = activity.findViewById(R.id.mihaa_view_line)

        @JvmStatic
        fun getFrameContainer(activity: ZADProtoInfoActivity): FrameLayout = activity.findViewById(R.id.mihaa_flContainer)

        @JvmStatic
        fun getToolBar(activity: ZADProtoInfoActivity): View = activity.findViewById(R.id.mihaa_tool_bar)

        @JvmStatic
        fun getAppBarLayout2(activity: ZADProtoInfoActivity): AppBarLayout = activity.findViewById(R.id.mihaa_appBarLayout)

        @JvmStatic
        fun getCoordinatorLayout(activity: ZADProtoInfoActivity): CoordinatorLayout = activity.findViewById(R.id.mihaa_clLayout)

        @JvmStatic
        fun getNoDataView(activity: ZADProtoInfoActivity): SBJson5StreamParserStateObjectGotKey = activity.findViewById(R.id.mihaa_noDataView2)

        @JvmStatic
        fun getIvAvatar(activity: ZADProtoInfoActivity): CircleImageView = activity.findViewById(R.id.mihaa_ivAvatar)

        @JvmStatic
        fun getIvGuardianFrame(activity: ZADProtoInfoActivity): ImageView = activity.findViewById(R.id.mihaa_ivGuardianFrame)

        @JvmStatic
        fun getTvValue(activity: ZADProtoInfoActivity): TextView = activity.findViewById(R.id.mihaa_tvValue)

        /**
         * A null payload changes nothing, so the header keeps its previous state. An empty or null
         * list switches the whole screen to the no-data view. Otherwise the coordinator content is
         * shown and the header is filled from the first list entry or from the overall guard
         * value.
         */
        private fun bindGuardianViews(activity: ZADProtoInfoActivity, payload: GuardianPageResult?) {
            if (payload != null) {
                if (payload.getList().isNullOrEmpty()) {
                    activity.noDataView.visibility = View.VISIBLE
                    activity.noDataView
                        .showIconAndText(
                            R.drawable.mihaa_load_no_data,
                            R.string.mihaa_guardian_empty_desc
                        )
                    // The coordinator holds the header and the fragment container, so hiding it
                    // leaves only the no-data view and the toolbar on screen.
                    activity.coordinatorLayout.visibility = View.GONE

                    // These are the same window settings the scroll listener applies in its
                    // collapsed branch, so the empty state looks like a fully collapsed bar with
                    // dark status icons over white.
                    val window = activity.activity?.window
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                        window.statusBarColor = Color.TRANSPARENT
                        window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    }
                    (activity.activity as NewDiscoveryViewControllerActivity)?.let {
                        ToolbarHelper.setStatusBarColor(it, Color.WHITE)
                        ToolbarHelper.setDarkTheme(it.getToolbar())
                    }
                    activity.toolBar.setBackgroundColor(Color.WHITE)
                    // Setting expanded to false makes isEnabled return true, and the following
                    // invalidateOptionsMenu rebuilds the menu with the black icon that suits the
                    // white toolbar.
                    activity.expanded = false
                    activity.invalidateOptionsMenu()
                } else {
                    activity.coordinatorLayout.visibility = View.VISIBLE
                    activity.noDataView.visibility = View.GONE
                    // The list is checked again together with the count. With a non-empty list but
                    // a count of zero or less, the placeholder branch below runs, not the entry
                    // branch.
                    if (payload.getCount() > 0 && !payload.getList().isNullOrEmpty()) {
                        activity.tvNoGuardian.visibility = View.GONE
                        activity.groupUserInfo.visibility = View.VISIBLE
                        activity.tvValue.visibility = View.VISIBLE
                        // Only the first entry is displayed. The !! is backed by the non-empty
                        // check on the line above.
                        val first = payload.getList()!![0]
                        activity.tvValue.text = MedalNumberFormatter.formatCompact(first.getGuardValue())
                        activity.tvName.text = first.getNickname()
                        ImageLoaderProxy.getInstance().displayWithTransform(
                            first.getAvatar(),
                            activity.ivAvatar,
                            DisplayOptions.Builder()
                                .placeholder(R.drawable.mihaa_account_guardian_angel_no_avatar)
                                .error(R.drawable.mihaa_account_guardian_angel_no_avatar)
                                .fallback(R.drawable.mihaa_account_guardian_angel_no_avatar)
                                .build()
                        )

                        activity.tvArea.text = first.getArea()
                        activity.tvGender.text = first.getAge().toString()
                        // Only a gender of 1 selects the female icon and background. Every other
                        // value, including 0, falls through to the male styling.
                        if (first.getGender() == 1) {
                            activity.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.mihaa_female,
                                0,
                                0,
                                0
                            )
                            activity.tvGender.setBackgroundResource(R.drawable.mihaa_shape_gender_female)
                        } else {
                            activity.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.mihaa_male,
                                0,
                                0,
                                0
                            )
                            activity.tvGender.setBackgroundResource(R.drawable.mihaa_shape_gender_male)
                        }
                    } else {
                        // With no entry to show, the avatar gets the same placeholder drawable the
                        // loader above uses for placeholder, error and fallback. The text shows
                        // the payload-level guard value formatted into a resource string.
                        ImageLoaderProxy.getInstance().displayInImageView(
                            R.drawable.mihaa_account_guardian_angel_no_avatar,
                            activity.ivAvatar
                        )
                        activity.tvNoGuardian.visibility = View.VISIBLE
                        activity.groupUserInfo.visibility = View.GONE
                        activity.tvValue.visibility = View.INVISIBLE
                        activity.tvNoGuardian.text = UserBadgeUtils.formatSafe(
                            ResourceStrings.getString(R.string.mihaa_account_guard_value),
                            payload.getGuardValue()
                        )
                    }
                }
            }
        }

        /**
         * Tapping the avatar opens a page for the first entry's user id, but only under the same
         * count and non-empty list conditions that made bindGuardianViews show that entry.
         * Otherwise the tap does nothing.
         */
        private fun onGuardianClick(activity: ZADProtoInfoActivity, @Suppress("UNUSED_PARAMETER") view: View) {
            val viewModel = activity.viewModel as GuardianViewModel
            val data = viewModel.getGuardianData().value as GuardianPageResult?
            if (data != null && data.getCount() > 0 && !data.getList().isNullOrEmpty()) {
                AudioKit6AKDripActivity.start(activity.activity, data.getList()!![0].getUserId())
            }
        }

        /**
         * Returning true only for the desc item marks that click as handled. Any other item
         * returns false and is left to other handlers.
         */
        private fun onDescItemSelected(activity: ZADProtoInfoActivity, item: MenuItem): Boolean {
            return if (item.itemId == R.id.mihaa_action_desc) {
                val intent = Intent(activity.activity, LinkAttrArrayEntityActivity::class.java)
                // The target activity receives a fixed URL from AppConfig under the key that
                // CelloObserverRegisteringView defines.
                intent.putExtra(CelloObserverRegisteringView.EXTRA_URL, AppConfig.tempUrl)
                ActivityRouter.startActivitySafely(activity.activity, intent)
                true
            } else {
                false
            }
        }

        /**
         * The id is stored as an Int, which matches the getIntExtra read in obtainViewModel.
         */
        fun start(context: Context, userId: Int) {
            ActivityRouter.startActivitySafely(
                context,
                Intent(context, ZADProtoInfoActivity::class.java)
                    .putExtra(getExtraKeyName(), userId)
            )
        }
    }

    /**
     * Each view is looked up once on first access and then cached by lazy. None of them is touched
     * before setContentView in onCreate, so the first access happens after the layout is present.
     */
    private val clTop: ConstraintLayout by lazy(ProtoInfoSupplier(this, 0) as () -> ConstraintLayout)
    private val ivAvatar: CircleImageView by lazy(ProtoInfoSupplier(this, 13) as () -> CircleImageView)
    private val ivGuardianFrame: ImageView by lazy(ProtoInfoSupplier(this, 14) as () -> ImageView)
    private val tvValue: TextView by lazy(ProtoInfoSupplier(this, 15) as () -> TextView)
    private val groupUserInfo: Group by lazy(ProtoInfoSupplier(this, 1) as () -> Group)
    private val tvName: TextView by lazy(ProtoInfoSupplier(this, 2) as () -> TextView)
    private val tvGender: TextView by lazy(ProtoInfoSupplier(this, 3) as () -> TextView)
    private val tvArea: TextView by lazy(ProtoInfoSupplier(this, 4) as () -> TextView)
    private val tvNoGuardian: TextView by lazy(ProtoInfoSupplier(this, 5) as () -> TextView)
    private val menuView: ActionMenuView by lazy(ProtoInfoSupplier(this, 6) as () -> ActionMenuView)
    private val flContainer: FrameLayout by lazy(ProtoInfoSupplier(this, 8) as () -> FrameLayout)
    private val viewLine: View by lazy(ProtoInfoSupplier(this, 7) as () -> View)
    private val toolBar: View by lazy(ProtoInfoSupplier(this, 9) as () -> View)
    private val appBarLayout: AppBarLayout by lazy(ProtoInfoSupplier(this, 10) as () -> AppBarLayout)
    private val coordinatorLayout: CoordinatorLayout by lazy(ProtoInfoSupplier(this, 11) as () -> CoordinatorLayout)
    private val noDataView: SBJson5StreamParserStateObjectGotKey by lazy(ProtoInfoSupplier(this, 12) as () -> SBJson5StreamParserStateObjectGotKey)

    /**
     * Starts as true, matching the transparent header that is shown before any scroll offset has
     * been reported.
     */
    private var expanded = true

    /**
     * The result is the inverse of expanded, so it is false while the header is expanded and true
     * once the bar is white.
     */
    override fun isEnabled(): Boolean {
        return !expanded
    }

    fun setExpanded(value: Boolean) {
        expanded = value
    }

    public override fun createViewModel(): BaseViewModel2 {
        return obtainViewModel()
    }

    /**
     * If the activity was launched without the extra, getIntExtra falls back to 0 and the view
     * model is given user id 0.
     */
    fun obtainViewModel(): GuardianViewModel {
        return ViewModelUtils.get(this, GuardianViewModel::class.java).apply {
            setUserId(intent.getIntExtra(EXTRA_USER_ID, 0))
        }
    }

    /**
     * The order matters here. The layout must be set first because every lazy view below resolves
     * against it, and the observer is registered before the fragment is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mihaa_activity_guardians_main)
        // The title resource is chosen in order. The session's own user id wins first. Otherwise a
        // gender of 1 selects the her-guardian string, and anything else selects the him-guardian
        // string.
        toggleCheckState(
            when {
                UserSession.getUserId() == (viewModel as GuardianViewModel).getUserId() -> R.string.mihaa_my_guardian
                (viewModel as GuardianViewModel).getGender() == 1 -> R.string.mihaa_her_guardian
                else -> R.string.mihaa_him_guardian
            },
            true
        )

        ToolbarHelper.setStatusBarColor(
            this,
            ResourceStrings.getColor(SnsCapaAlbumExport.getContext(), R.color.mihaa_transparent)
        )
        ToolbarHelper.setLightTheme(getToolbar())

        // lastState records which style was last applied (0 transparent, 1 white, -1 none yet). A
        // style is re-applied only when the state changes, not on every offset callback while the
        // user scrolls.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            private var lastState = -1
            override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
                // While isActive is false, callbacks are ignored and lastState is left unchanged.
                if (!isActive) return
                // Switch between the transparent and the white bar once the header has scrolled past 10% of its range
                if (abs(offset) < appBarLayout.totalScrollRange * 0.1f) {
                    // Example: with totalScrollRange 500 the threshold is 50f. An offset of -30
                    // gives 30 < 50, so the transparent style applies once. Then -80 gives 80 ≥
                    // 50, so the white style applies once. Further offsets beyond -50 change
                    // nothing until the header scrolls back under 50.
                    if (lastState != 0) {
                        val window = activity?.window
                        if (window != null) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            window.statusBarColor = Color.TRANSPARENT
                            // Without SYSTEM_UI_FLAG_LIGHT_STATUS_BAR the status bar icons are
                            // light, which suits the transparent bar over the header image.
                            window.decorView.systemUiVisibility =
                                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        }
                        val toolbarActivity = activity as NewDiscoveryViewControllerActivity
                        ToolbarHelper.setStatusBarColor(toolbarActivity, Color.TRANSPARENT)
                        ToolbarHelper.setLightTheme(toolbarActivity.getToolbar())
                        toolBar.setBackgroundColor(Color.TRANSPARENT)
                        // expanded becomes true, so the menu is rebuilt with the white icon.
                        setExpanded(true)
                        invalidateOptionsMenu()
                    }
                    lastState = 0
                } else if (abs(offset) >= appBarLayout.totalScrollRange * 0.1f) {
                    if (lastState != 1) {
                        val window = activity?.window
                        if (window != null) {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                            window.statusBarColor = Color.TRANSPARENT
                            window.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        }
                        val toolbarActivity = activity as NewDiscoveryViewControllerActivity
                        ToolbarHelper.setStatusBarColor(toolbarActivity, Color.WHITE)
                        ToolbarHelper.setDarkTheme(toolbarActivity.getToolbar())
                        toolBar.setBackgroundColor(Color.WHITE)
                        // This mirrors the branch above: a white bar, dark status icons and the
                        // black menu icon.
                        setExpanded(false)
                        invalidateOptionsMenu()
                    }
                    lastState = 1
                } else {
                    lastState = -1
                }
            }
        })

        // The lambda passes this activity explicitly because the companion helper is not bound to
        // an instance.
        ivAvatar.setOnClickListener { onGuardianClick(this, it) }
        (viewModel as GuardianViewModel).getGuardianData().observe(this) { bindGuardianViews(this, it as GuardianPageResult?) }
        // commitAllowingStateLoss lets the fragment swap go through even if the activity state has
        // already been saved. If that happens, the transaction is not included in the saved state.
        supportFragmentManager.beginTransaction()
            .replace(R.id.mihaa_flContainer, GuardianFragment())
            .commitAllowingStateLoss()
        // The header background image is loaded into clTop, the header's constraint layout.
        ImageLoaderProxy.getInstance()
            .displayInto(R.drawable.mihaa_account_guardian_top_bg, clTop)
    }

    /**
     * The items are placed in the layout's own menuView, not in the menu passed in. That view is
     * cleared before each inflate, so repeated invalidateOptionsMenu calls do not stack duplicate
     * items.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menuView.menu.clear()
        menuInflater.inflate(R.menu.mihaa_menu_action, menuView.menu)
        // expanded true (transparent bar) selects the white icon, and false (white bar) selects
        // the black icon. This keeps the icon readable against the current toolbar colour.
        menuView.menu.findItem(R.id.mihaa_action_desc).setIcon(
            if (expanded) R.drawable.mihaa_action_desc_white_70 else R.drawable.mihaa_action_desc_black_70
        )
        // The listener is set again on every prepare, routing clicks on the freshly inflated items
        // to onDescItemSelected.
        menuView.setOnMenuItemClickListener { onDescItemSelected(this, it) }
        return super.onPrepareOptionsMenu(menu)
    }
}
