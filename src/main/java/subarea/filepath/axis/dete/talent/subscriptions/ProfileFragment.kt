/*
 * Shows one user's profile as a single scrolling grid. The grid starts with a header of three
 * panels (a celebrity carousel, a CP panel and a family panel), followed by guardian, medal, car,
 * avatar and gift sections. onViewCreated reads the user id from the arguments and sets up a
 * 12-span GridLayoutManager over a ConcatAdapter whose section order the span lookup depends on.
 * It then starts every load at once inside lifecycleScope. Each answer reaches a companion
 * @JvmStatic handler, which forwards it to the private method that fills the matching section or
 * panel. The guardian and gift sections page through results using their own page counters, which
 * discard answers for pages no longer expected. The suspend helpers at the end run requests on the
 * IO dispatcher, unwrap a JSON envelope and record request statistics.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.MCATRouteDetailWalkControllerManager
import subarea.filepath.axis.dete.talent.DTUtilitiesActivity
import subarea.filepath.axis.dete.talent.YodaParamsModelActivity
import subarea.filepath.axis.dete.talent.bilateral.zhaokao.QAvatarPendantDIYManagerProtocolActivity
import subarea.filepath.frames.nimbus.commander.corss.CubeTabVCSplashBizActivity
import subarea.filepath.frames.porvider.ZADProtoInfoActivity
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.AboutMeCategoryBinding
import unnamed.AboutMeEmptyBinding
import unnamed.ActivityRouter
import unnamed.AvatarSection
import unnamed.BaseFragment6
import unnamed.BaseRecyclerAdapter
import unnamed.CarData
import unnamed.CarSection
import unnamed.CelebrityAdapter
import unnamed.CelebrityBinding
import unnamed.CelebrityListResult
import unnamed.DimensionUtils
import androidx.core.content.res.ResourcesCompat
import unnamed.TaskDispatcher
import unnamed.FamilyLevelResources
import unnamed.FeedItem
import unnamed.GiftAtlasDelegate
import unnamed.GiftPageResult
import unnamed.GiftParams
import unnamed.GuardianAdapter
import unnamed.GuardianPageResult
import unnamed.GuardianParamsBuilder
import unnamed.GuardianSection
import unnamed.HistoryRecord
import unnamed.ImageLoader
import unnamed.MapFactory
import unnamed.PagedRequestFactory
import unnamed.MedalSection
import unnamed.ParamsBuilder
import unnamed.RecordData
import unnamed.RecordListResponse
import unnamed.ResourceUtils
import unnamed.RecyclerViewLayoutBinding
import unnamed.StringDecoder
import unnamed.DispatchFunction
import unnamed.SubscriptionCallback
import unnamed.SubscriptionsCallbackAdapter
import unnamed.UserBadgeUtils
import unnamed.ProfileCacheManager
import unnamed.ViewVisibility
import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer
import unnamed.ApiClientHolder
import unnamed.ApiEnvelope
import unnamed.ApiResult
import unnamed.ApiResult.ApiError
import unnamed.ApiResult.ApiSuccess
import unnamed.CoroutineRunner
import unnamed.GsonUtils
import okhttp3.Request as HttpRequest
import unnamed.Logger2
import unnamed.MainThreadPoster
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.RequestUtils
import unnamed.ParcelableRecord2
import unnamed.RequestRecordStore
import okhttp3.ResponseBody
import unnamed.ToastUtils2

/**
 * The fragment listens to TaskDispatcher only between onResume and onPause, registering under
 * -640. onEvent reacts only to events of that same type.
 */
class ProfileFragment : BaseFragment6(), TaskDispatcher.Listener {

    companion object {
        /**
         * newInstance writes the user id under this key and onViewCreated reads it back, so both
         * always use the same key.
         */
        val argKey: String = StringDecoder.decode("BBcecRsGEw===")

        /**
         * The int passed here is the id of the user whose profile is shown. It is stored in the
         * arguments and copied into the position field when the view is created.
         */
        fun newInstance(position: Int): ProfileFragment {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val fragment = ProfileFragment()
            val bundle = Bundle()
            bundle.putInt(argKey, position)
            fragment.arguments = bundle
            return fragment
        }

        /** The sections' answers, as their handlers (SubscriptionCallback, DispatchFunction) hand them on. */
        @JvmStatic
        fun onCelebrityListResult(fragment: ProfileFragment, result: CelebrityListResult): Any {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // lifecycleScope runs on the main dispatcher, so the carousel is bound on the main
            // thread. Work still pending when the lifecycle is destroyed is cancelled.
            fragment.lifecycleScope.launch {
                fragment.bindCelebrity(result)
            }
            return Unit
        }

        /**
         * Avatar results go straight to onAvatarResult, which sets both the section title and its
         * items.
         */
        @JvmStatic
        fun onRecordListResponse(fragment: ProfileFragment, result: RecordListResponse): Any {
            fragment.onAvatarResult(result)
            return Unit
        }

        @JvmStatic
        fun onRecordData(fragment: ProfileFragment, result: RecordData): Any {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            fragment.applyRecord(result)
            return Unit
        }

        @JvmStatic
        fun onHistoryRecord(fragment: ProfileFragment, result: HistoryRecord): Any {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Medals are replaced as a whole list. Unlike avatars and gifts, the medal title is
            // never changed.
            fragment.medalSection.setItems(result.items)
            return Unit
        }

        @JvmStatic
        fun onCarData(fragment: ProfileFragment, result: CarData): Any {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            fragment.carSection.setItems(result.list)
            return Unit
        }

        @JvmStatic
        fun handleGuardianPage(fragment: ProfileFragment, page: Int, cellAdapter: GuardianAdapter, result: GuardianPageResult): Any {
            // The page number and adapter were captured when the request was made.
            // onGuardianResult compares that page with guardianPage so that late answers for older
            // pages are dropped.
            fragment.onGuardianResult(page, cellAdapter, result)
            return Unit
        }

        /** The gift section's load-more and the profile's answer (SubscriptionsCallbackAdapter). */
        @JvmStatic
        fun handleSubscriptionsReset(fragment: ProfileFragment) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // The gift section asks for page giftCount, the first page not yet answered. If
            // load-more fires twice before an answer, page 2 is requested twice. The first answer
            // moves giftCount to 3, and onGiftResult then ignores the second answer for page 2.
            fragment.loadGifts(fragment.giftCount)
        }

        @JvmStatic
        fun handleProfileResult(fragment: ProfileFragment, success: Boolean, profile: FeedItem?, @Suppress("UNUSED_PARAMETER") error: Any?) {
            // The error argument is dropped. A failed fetch arrives as success false and leaves
            // the current profile untouched.
            fragment.onUserInfo(success, profile)
        }
    }

    /**
     * The id of the shown user. It stays 0 until onViewCreated reads the arguments, and it is sent
     * with every request and screen launch.
     */
    private var position: Int = 0
    /**
     * Item width for gift cells, a third of the content width. setupRecycler computes it, and
     * giftSection reads it once on creation, so setupRecycler must run before the section is first
     * touched.
     */
    private var s_width_gift: Int = 0
    /**
     * Item width for medal, car and avatar cells, a quarter of the content width. It has the same
     * ordering rule as s_width_gift.
     */
    private var s_width_cp: Int = 0
    /**
     * Set only by onUserInfo on a successful answer. Header clicks that need a nickname do nothing
     * while it is null.
     */
    private var profile: FeedItem? = null
    /**
     * Parsed from the family record's digit-only code in applyRecord. It is reset to 0 whenever
     * the family panel is hidden.
     */
    private var familyId = 0

    /** The shown user's id and family id, as the click listeners read them. */
    val userId: Int get() = position
    /**
     * Exposes familyId, which is 0 when no family panel is shown.
     */
    val familyCount: Int get() = familyId

    /**
     * 12 divides by both 3 and 4. Gift cells take 4 spans (three per row), other grid cells take 3
     * spans (four per row), and headers take all 12.
     */
    private val spanCount = 12
    /**
     * A main-looper handler used only to schedule autoScrollTask. onDestroyView clears it.
     */
    private val handler by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        Handler(Looper.getMainLooper())
    }
    /**
     * The pause in milliseconds between automatic carousel moves.
     */
    private val autoScrollDelay = 5000L
    /**
     * Moves the carousel one page forward over 400 ms and does not repost itself. When the fake
     * drag ends and the pager becomes idle, the page-change callback from bindCelebrity schedules
     * the next run. Each step therefore waits 5000 ms after the previous one settles.
     */
    private val autoScrollTask = object : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val cur = celebrityBinding.panel.mihaaViewPager.currentItem
            slideTo(celebrityBinding.panel.mihaaViewPager, cur + 1, 400L)
        }
    }
    /**
     * Inflated once, on first access, and kept for the life of the fragment instance. onCreateView
     * returns this same root view.
     */
    private val rootBinding by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        RecyclerViewLayoutBinding.inflate(layoutInflater)
    }
    /**
     * The first adapter in the list. Its only content set here is a header holding
     * celebrityBinding's root, so the three header panels scroll with the grid.
     */
    private val cardAdapter by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        CardListAdapter()
    }
    /**
     * Holds the celebrity, CP and family panels. bindCelebrity, bindCp and applyRecord each show
     * or hide their own panel independently.
     */
    private val celebrityBinding by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        CelebrityBinding.inflate(layoutInflater)
    }
    /**
     * Sections appear in the order registerSections adds them, and spanSizeLookup computes its
     * boundaries assuming exactly that order.
     */
    private val concatAdapter = ConcatAdapter()
    // next gift page to load
    private var giftCount = 1
    /**
     * Created lazily on first access. It reads s_width_gift and position at that moment, so it
     * must first be touched after setupRecycler has run. Load-more is routed back to loadGifts
     * through the companion.
     */
    private val giftSection by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val section = GiftAtlasDelegate(s_width_gift)
        addHeader(section, newHeader(ResourceUtils.getString(R.string.mihaa_gift_atlas)) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val intent = Intent(context, CubeTabVCSplashBizActivity::class.java)
            intent.putExtra(CubeTabVCSplashBizActivity.KEY_USER_ID, position)
            ActivityRouter.startActivitySafely(context, intent)
        })
        section.setEmptyView(newEmptyView(ResourceUtils.getString(R.string.mihaa_no_data_gift)))
        section.setUseEmpty(true)
        section.setOnLoadMoreListener(SubscriptionsCallbackAdapter(this))
        section
    }
    /**
     * The header click opens the avatar screen only once the profile has loaded, because the
     * nickname is needed. Before loadUserInfo answers, a tap does nothing.
     */
    private val avatarSection by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val section = AvatarSection(s_width_cp)
        addHeader(section, newHeader(ResourceUtils.getString(R.string.mihaa_avatar)) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val context = context
            val nickname = profile?.getNickname()
            if (nickname != null) {
                DTUtilitiesActivity.start(context, nickname, position)
            }
        })
        section.setEmptyView(newEmptyView(ResourceUtils.getString(R.string.mihaa_no_user_avatars)))
        section.setUseEmpty(true)
        section
    }
    /**
     * The header click needs the loaded nickname in the same way as the avatar header.
     */
    private val carSection by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val section = CarSection(s_width_cp)
        addHeader(section, newHeader(ResourceUtils.getString(R.string.mihaa_car)) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val context = context
            val nickname = profile?.getNickname()
            if (nickname != null) {
                YodaParamsModelActivity.start(context, nickname, position)
            }
        })
        section.setEmptyView(newEmptyView(ResourceUtils.getString(R.string.mihaa_no_car)))
        section.setUseEmpty(true)
        section
    }
    /**
     * The medal header opens its screen with only the host activity and the user id, with no
     * profile needed.
     */
    private val medalSection by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val section = MedalSection(s_width_cp)
        addHeader(section, newHeader(ResourceUtils.getString(R.string.mihaa_my_medal)) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            QAvatarPendantDIYManagerProtocolActivity.start(activity, position)
        })
        section.setEmptyView(newEmptyView(ResourceUtils.getString(R.string.mihaa_no_medal)))
        section.setUseEmpty(true)
        // Starting with an empty list makes the empty view show until loadMedals answers.
        section.setItems(emptyList())
        section
    }
    // next guardian page to load
    private var guardianPage = 1
    /**
     * Each load-more from the section loads guardianPage, the next unanswered page.
     */
    private val guardianSection by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val section = GuardianSection()
        addHeader(section, newHeader(ResourceUtils.getString(R.string.mihaa_my_guardian)) {
            openGuardianDetail()
        })
        // Seeded with listOf(position) before any response. This reads position, so
        // the section must not be created before onViewCreated sets it.
        section.setItems(listOf(position))
        section.setLoadMoreAction {
            loadGuardianList()
        }
        section
    }
    /**
     * 70 dp converted to pixels. It is used for both the empty view and its text.
     */
    private val emptyHeight = DimensionUtils.dp(70f)
    // order of sections: card header, guardians, medals, cars, avatars, gifts
    private val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Each boundary adds one section's itemCount to the previous boundary. A position equal to
        // a boundary gets all 12 spans; positions between two boundaries get 3 spans, or 12 when
        // that section has no items. Example: guardian itemCount 2 gives guardianEnd 3, so
        // positions 0–3 take 12 spans. Medal itemCount 5 then gives medalEnd 8, so positions 4–7
        // take 3 spans and position 8 takes 12.
        override fun getSpanSize(position: Int): Int {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val guardianEnd = guardianSection.itemCount + 1
            if (position <= guardianEnd) return spanCount
            val medalEnd = medalSection.itemCount + guardianEnd
            if (position < medalEnd) {
                return if (medalSection.items.isEmpty()) spanCount else spanCount / 4
            }
            if (position == medalEnd) return spanCount
            val carEnd = carSection.itemCount + medalEnd
            if (position < carEnd) {
                return if (carSection.items.isEmpty()) spanCount else spanCount / 4
            }
            if (position == carEnd) return spanCount
            val avatarEnd = avatarSection.itemCount + carEnd
            if (position < avatarEnd) {
                return if (avatarSection.items.isEmpty()) spanCount else spanCount / 4
            }
            if (position == avatarEnd) return spanCount
            // The final position of the whole list is treated as the gift boundary and takes full
            // width. Gift cells before it take 4 spans each.
            val giftEnd = concatAdapter.itemCount - 1
            if (position < giftEnd) {
                return if (giftSection.items.isEmpty()) spanCount else spanCount / 3
            }
            if (position == giftEnd) return spanCount
            return 1
        }
    }

    /**
     * Animates a programmatic swipe using ViewPager2's fake drag. Each page is the pager width
     * minus two side paddings of width/3, so one page step is totalDrag / 3. Example: a 900 px
     * pager moving one page ahead drags 300 px.
     */
    private fun slideTo(
        pager: ViewPager2, to: Int, during: Long,
        interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(), totalDrag: Int = pager.width
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val offset = (to - pager.currentItem) * (totalDrag / 3)
        // No animation starts when the target is the current page, so no fake drag begins.
        if (offset == 0) return
        var previousValue = 0
        ValueAnimator.ofInt(0, offset).apply {
            addUpdateListener { animation ->
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                val currentValue = animation.animatedValue as Int
                // fakeDragBy takes the change since the last frame, not a running total, so only
                // the difference from previousValue is applied. The value is negated because
                // dragging left moves the pager forward.
                pager.fakeDragBy(-(currentValue - previousValue).toFloat())
                previousValue = currentValue
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The fake drag must begin before the first update frame. Ending it lets the
                    // pager settle on a page and report the idle state.
                    pager.beginFakeDrag()
                }

                override fun onAnimationEnd(animation: Animator) {
                    pager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            this.interpolator = interpolator
            duration = during
            start()
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return rootBinding.root
    }

    override fun onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onDestroyView()
        // Pending auto-scroll runs are removed so they never touch the pager after its view is
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onPause()
        // Unregistering here and registering in onResume means events are only received while the
        // fragment is resumed.
        TaskDispatcher.getInstance().unregister(this)
    }

    override fun onResume() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onResume()
        // The -640 passed here matches the event type checked in onEvent.
        TaskDispatcher.getInstance().register(this, -640)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to user id 0.
        position = arguments?.getInt(argKey, 0) ?: 0
        // The order matters. setupRecycler computes the cell widths; registerSections then creates
        // the lazy sections, which read those widths and position; loadAll runs last so every
        // answer finds its section already in place.
        setupRecycler()
        registerSections()
        loadAll()
    }

    private fun setHolderTitle(holder: BaseRecyclerAdapter<*, *>, title: String) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Nothing happens if the section has no header or the header has no view with this id.
        holder.headerView?.findViewById<TextView>(R.id.mihaa_tv_title)?.apply {
            text = title
        }
    }

    private fun addSection(section: BaseRecyclerAdapter<*, *>) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        concatAdapter.addAdapter(section)
    }

    private fun addHeader(section: BaseRecyclerAdapter<*, *>, header: View) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The header is the section's one header view, shown before its items.
        section.setHeaderView(header)
    }

    /**
     * Every caller here omits subTitle, so the secondary text view is always gone. The arrow is
     * mirrored in right-to-left layouts.
     */
    private fun newHeader(title: String, subTitle: String? = null, cb: () -> Unit): View {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val binding = AboutMeCategoryBinding.inflate(layoutInflater)
        binding.titleText.text = title
        binding.arrowView.setImageResource(R.drawable.mihaa_arrow2)
        binding.arrowView.scaleX = if (UserBadgeUtils.isRtl()) -1f else 1f
        val allText = binding.allText
        if (!subTitle.isNullOrEmpty()) {
            ViewVisibility.visible(allText)
            allText.text = subTitle
        } else {
            ViewVisibility.gone(allText)
        }
        val root = binding.root
        root.setOnClickListener {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            cb()
        }
        return root
    }

    private fun newEmptyView(text: String): View {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val binding = AboutMeEmptyBinding.inflate(layoutInflater)
        binding.descView.text = text
        // The empty view and its text both get a fixed 70 dp height.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, emptyHeight)
        // The text is inset by the standard horizontal margin on both sides.
        val margin = DimensionUtils.marginHorizontal
        params.marginStart = margin
        params.marginEnd = margin
        binding.descView.layoutParams = params
        val root = binding.root
        root.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, emptyHeight)
        return root
    }

    private fun loadAvatars() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The params carry the user id. On failure the section gets an empty list, so its empty
        // view shows. Each load in this class passes a different number to SubscriptionCallback: 0
        // for celebrities, 1 for avatars, 2 for family, 3 for medals and 4 for cars.
        val params = MapFactory.buildParams(StringDecoder.decode("AhMLQkAIEhp7EAwXJwcOBgZcKB0WA0s=="))
        params[StringDecoder.decode("Gx0SRwo==")] = position
        lifecycleScope.launch {
            getRequest(params, false, SubscriptionCallback(this@ProfileFragment, 1) as (RecordListResponse) -> Unit) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                avatarSection.setItems(emptyList())
            }
        }
    }

    private fun onAvatarResult(result: RecordListResponse) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The title is filled with the number of records received. For example, 6 records put 6
        // into the count format string.
        setHolderTitle(
            avatarSection,
            UserBadgeUtils.formatSafe(
                ResourceUtils.getString(R.string.mihaa_user_avaters_count),
                result.records.size
            )
        )
        avatarSection.setItems(result.records)
    }

    private fun loadCelebrities() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Besides the user id, three numeric params with the values 1, 1 and 20 are sent. A
        // failure calls bindCelebrity(null), which hides the panel and stops auto-scrolling.
        val params = MapFactory.buildParams(StringDecoder.decode("GgECXEAIEhpmAgUJKRcpEwpLLRoEGkEOAB8HBQYdCQ==="))
        params[StringDecoder.decode("Gx0SRwo==")] = position
        params[StringDecoder.decode("HAYGWhsc=")] = 1
        params[StringDecoder.decode("HxMASw===")] = 1
        params[StringDecoder.decode("HxMASzEcHhRL=")] = 20
        lifecycleScope.launch {
            getRequest(params, false, SubscriptionCallback(this@ProfileFragment, 0) as (CelebrityListResult) -> Unit) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                bindCelebrity(null)
            }
        }
    }

    private fun bindCelebrity(result: CelebrityListResult?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The panel is hidden only when the result is null or its list is empty. Every other case
        // shows it and returns early.
        if (result != null) {
            val list = result.list
            if (list == null || !list.isEmpty()) {
                ViewVisibility.visible(celebrityBinding.panel.root)
                celebrityBinding.panel.labelText.text =
                    ResourceUtils.getString(R.string.mihaa_aboutme_celebrity_label)
                celebrityBinding.panel.countText.text =
                    StringDecoder.decodeFormat("AhsPTw8wVF8IUg===", result.total ?: 0)
                celebrityBinding.panel.titleText.text =
                    ResourceUtils.getString(R.string.mihaa_aboutme_celebrity_title)
                val moreView = celebrityBinding.panel.moreView
                moreView.setOnClickListener(OpenRoomMemberClickListener(moreView, 700L, this))
                // Keeping one page on each side laid out lets the neighbouring pages show inside
                // the side padding.
                celebrityBinding.panel.mihaaViewPager.offscreenPageLimit = 1
                celebrityBinding.panel.mihaaViewPager.setPageTransformer { page, offset ->
                    transformPage(page, offset)
                }
                // ViewPager2's first child is its internal RecyclerView. Turning off clipToPadding
                // lets the neighbouring pages draw in the padding area.
                val pagerList = celebrityBinding.panel.mihaaViewPager.getChildAt(0) as? RecyclerView
                if (pagerList != null) {
                    pagerList.clipToPadding = false
                    // Posting waits until the pager has been laid out, so its width, and the width
                    // / 3 padding taken from it, are not zero.
                    celebrityBinding.panel.mihaaViewPager.post {
                        setupCelebrityPager(pagerList, result)
                    }
                }
                celebrityBinding.panel.mihaaViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                        super.onPageScrollStateChanged(state)
                        // State 0 is ViewPager2's idle state. It is reached after a user swipe and
                        // after slideTo's fake drag ends.
                        if (state == 0) {
                            val adapter = celebrityBinding.panel.mihaaViewPager.adapter
                            // restart auto scrolling once the pager is idle again
                            if ((adapter?.itemCount ?: 0) > 2) {
                                handler.removeCallbacks(autoScrollTask)
                                handler.postDelayed(autoScrollTask, autoScrollDelay)
                            }
                        }
                    }
                })
                return
            }
        }
        ViewVisibility.gone(celebrityBinding.panel.root)
        handler.removeCallbacks(autoScrollTask)
    }

    private fun transformPage(page: View, offset: Float) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Pivoting at the bottom centre keeps shrunk pages aligned to the bottom edge.
        page.pivotX = page.width / 2.0f
        page.pivotY = page.height.toFloat()
        // The centred page (offset 0) keeps scale 1. A neighbour at offset ±1 shrinks to 0.85, and
        // one halfway at 0.5 to 0.925.
        val scale = 1 - Math.abs(offset) * 0.15f
        page.scaleX = scale
        page.scaleY = scale
        // The label and preview show only when the offset is exactly 0, which normally happens
        // only when the page is settled in the centre.
        if (offset == 0.0f) {
            ViewVisibility.visible(page.findViewById<View>(R.id.mihaa_label))
            ViewVisibility.visible(page.findViewById<View>(R.id.mihaa_preview))
        } else {
            ViewVisibility.invisible(page.findViewById<View>(R.id.mihaa_label))
            ViewVisibility.gone(page.findViewById<View>(R.id.mihaa_preview))
        }
    }

    private fun setupCelebrityPager(pagerList: RecyclerView, result: CelebrityListResult) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // side padding lets the neighbouring pages peek in
        val padding = celebrityBinding.panel.mihaaViewPager.width / 3
        pagerList.setPadding(padding, 0, padding, 0)
        // A null list becomes an empty adapter, which has too few items to start auto-scrolling.
        val adapter = CelebrityAdapter(result.list ?: ArrayList())
        celebrityBinding.panel.mihaaViewPager.adapter = adapter
        // Auto-scroll starts only with three or more items, the same threshold the idle callback
        // uses.
        if (adapter.itemCount > 2) {
            handler.removeCallbacks(autoScrollTask)
            handler.postDelayed(autoScrollTask, autoScrollDelay)
        }
        celebrityBinding.panel.contentLayout.isEnabled = false
    }

    private fun loadUserInfo(userId: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The answer comes back through the companion's handleProfileResult, which calls
        // onUserInfo.
        ProfileCacheManager.getInstance().refreshRecord(userId, SubscriptionsCallbackAdapter(this), "")
    }

    private fun onUserInfo(success: Boolean, info: FeedItem?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // A failed or empty answer, or one arriving when isActive is false, leaves both the stored
        // profile and the CP panel unchanged.
        if (success && info != null && isActive) {
            profile = info
            bindCp()
        }
    }

    /**
     * The CP panel shows only when the profile has a CP id that is non-null and non-zero.
     * Otherwise it is hidden.
     */
    private fun bindCp() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val cpId = profile?.cpInfo?.cpId
        if (cpId != null && cpId != 0) {
            ViewVisibility.visible(celebrityBinding.cpPanel.root)
            celebrityBinding.cpPanel.title.text = ResourceUtils.getString(R.string.mihaa_my_cp)
            val moreView = celebrityBinding.cpPanel.category
            moreView.setOnClickListener(OpenStageHandleClickListener(moreView, 700L, this))
            // cpId was read through profile and cpInfo, so both are non-null here. These returns
            // only narrow the types.
            val item = profile ?: return
            val cpInfo = item.cpInfo ?: return
            val holder = celebrityBinding.cpPanel
            holder.cpDaysText.text = ResourceUtils.getString(R.string.mihaa_cp_days_text)
            holder.cpLevelText.text = ResourceUtils.getString(R.string.mihaa_cp_level_text)
            holder.bg.scaleType = ImageView.ScaleType.FIT_XY
            ImageLoader.getInstance().load(R.drawable.mihaa_user_detail_item_bg_cp, holder.bg)
            holder.ringView.load(UserBadgeUtils.getCpLevelIcon(cpInfo.level))
            holder.cpNick.text = cpInfo.partnerName
            holder.myNick.text = item.getNickname() ?: StringDecoder.decode("Ql8==")
            holder.cpDays.text = "" + cpInfo.days
            holder.cpDay.text = UserBadgeUtils.formatSafe(
                ResourceUtils.getString(R.string.mihaa_day),
                cpInfo.days.toString()
            )
            // The level text is the intimacy value, or "0" when there is none.
            holder.cpLevel.text = cpInfo.intimacy?.let { "" + it.value } ?: "0"
            ImageLoader.getInstance().load(cpInfo.partnerAvatar, holder.cpAvatar)
            ImageLoader.getInstance().load(item.avatar, holder.myAvatar)
            return
        }
        ViewVisibility.gone(celebrityBinding.cpPanel.root)
    }

    private fun loadFamily() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // On failure applyRecord(null) hides the family panel and resets familyId to 0.
        val params = PagedRequestFactory.familyParams(position)
        lifecycleScope.launch {
            getRequest(params, false, SubscriptionCallback(this@ProfileFragment, 2) as (RecordData) -> Unit) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                applyRecord(null)
            }
        }
    }

    private fun applyRecord(result: RecordData?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The panel shows only when the record has a role name and a non-empty, digit-only code.
        // Any other record hides it.
        if (result?.timing?.name != null) {
            val code = result.code
            if (code != null && !TextUtils.isEmpty(code) && TextUtils.isDigitsOnly(code)) {
                ViewVisibility.visible(celebrityBinding.familyPanel.root)
                celebrityBinding.familyPanel.titleText.text =
                    ResourceUtils.getString(R.string.mihaa_my_family)
                val moreView = celebrityBinding.familyPanel.categoryLayout
                moreView.setOnClickListener(ShowProxyClickListener(moreView, 700L, this))
                familyId = result.code?.toInt() ?: 0
                val holder = celebrityBinding.familyPanel
                val mStatue = UserBadgeUtils.toIntSafe(result.status)
                holder.categoryLayout.setBackgroundResource(FamilyLevelResources.getUserInfoBackgroundSmall(mStatue))
                holder.familyBgLayout.setBackgroundResource(FamilyLevelResources.getUserInfoBackgroundArt(mStatue))
                ImageLoader.getInstance().load(result.category, holder.coverView)
                val name = result.label
                holder.nameText.text = name
                // The tag drawable depends on the same status value as the two backgrounds.
                val drawable = ResourcesCompat.getDrawable(
                    holder.root.resources,
                    FamilyLevelResources.getFamilyTag(UserBadgeUtils.toIntSafe(result.status)),
                    null
                )
                if (drawable != null) {
                    // setCompoundDrawablesRelative draws a drawable using its current bounds, so
                    // the bounds are set to 20 dp first. The tag then appears at the end of the
                    // name.
                    drawable.setBounds(0, 0, DimensionUtils.dpToPx(20f), DimensionUtils.dpToPx(20f))
                    holder.nameText.setCompoundDrawablesRelative(null, null, drawable, null)
                }
                holder.familyIdText.text = UserBadgeUtils.formatSafe(
                    ResourceUtils.getString(R.string.mihaa_family_id),
                    result.code
                )
                var roleStr = ResourceUtils.getString(R.string.mihaa_family_role_member)
                val role = result.timing
                // The role number picks the label: 1 is head, 2 is deputy head, 3 is assistant,
                // and any other value, including a non-number, is member. For example, a role name
                // of "2" gives the deputy-head label.
                val type = UserBadgeUtils.toIntSafe(role?.name)
                if (type == 1) {
                    roleStr =
                        ResourceUtils.getString(R.string.mihaa_family_role_head)
                } else if (type == 2) {
                    roleStr =
                        ResourceUtils.getString(R.string.mihaa_family_role_deputy_head)
                } else if (type == 3) {
                    roleStr =
                        ResourceUtils.getString(R.string.mihaa_family_role_assistant)
                }
                holder.roleText.text = UserBadgeUtils.formatSafe(
                    ResourceUtils.getString(R.string.mihaa_family_role),
                    roleStr
                )
                // Shown as the two values joined by a slash, for example "12/50".
                val members = "${result.token}/${result.detail}"
                holder.membersText.text = members
                return
            }
        }
        familyId = 0
        ViewVisibility.gone(celebrityBinding.familyPanel.root)
    }

    private fun loadGifts(page: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The request carries the user id and the requested page number.
        val params = GiftParams.getSomeUserGiftMap(position, page)
        lifecycleScope.launch {
            getRequest<GiftPageResult>(params, false, { onGiftResult(page, it) }) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // A failure ends the pending load-more (the page can be asked again) only if this page is
                // still the one expected.
                if (giftCount == page) {
                    giftSection.loadMoreComplete()
                }
            }
        }
    }

    private fun onGiftResult(page: Int, result: GiftPageResult) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // ignore responses for pages that are no longer expected
        if (giftCount != page) return
        val array = result.list
        val size = array.size
        // On page 1, items replace the list and the title shows result.total; an empty page 1
        // clears the section. Later pages only append. For example, page 1 with 20 items moves
        // giftCount to 2; an empty page 2 then calls loadMoreEnd and moves it to 3.
        if (page == 1) {
            if (size > 0) {
                setHolderTitle(
                    giftSection,
                    UserBadgeUtils.formatSafe(
                        ResourceUtils.getString(R.string.mihaa_gift_atlas_num),
                        result.total
                    )
                )
                giftSection.setItems(ArrayList<Any>(array))
            } else {
                giftSection.clear()
            }
        } else if (size > 0) {
            giftSection.addAll(array)
        }
        if (size > 0) {
            giftSection.loadMoreComplete()
        } else {
            giftSection.loadMoreEnd()
        }
        // The counter advances after every accepted answer, including an empty one.
        ++giftCount
    }

    private fun loadGuardians(page: Int) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The adapter is captured before the request, so the answer is applied to the same adapter
        // that asked for it.
        val cellAdapter = guardianSection.cellAdapter()
        val params = GuardianParamsBuilder.getGuardianList(position, page)
        lifecycleScope.launch {
            getRequest(params, false, DispatchFunction(page, this@ProfileFragment, cellAdapter) as (GuardianPageResult) -> Unit) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // Failures of stale pages are ignored, so they cannot end the current load.
                if (page == guardianPage) {
                    cellAdapter.loadMoreComplete()
                }
            }
        }
    }

    private fun onGuardianResult(page: Int, cellAdapter: GuardianAdapter, result: GuardianPageResult) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (guardianPage != page) return
        // The counter advances before the list is checked, so an empty page still moves it on.
        guardianPage = page + 1
        val array = result.list
        // A null or empty list shows the empty state, even for a page after the first. For
        // example, page 1 with 3 items sets them and moves guardianPage to 2; an empty page 2 then
        // calls showEmpty(true).
        if (array != null && !array.isEmpty()) {
            if (page == 1) {
                cellAdapter.setItems(array)
            } else {
                cellAdapter.addAll(array)
            }
            cellAdapter.notifyLoaded()
        } else {
            cellAdapter.showEmpty(true)
        }
    }

    private fun openGuardianDetail() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ZADProtoInfoActivity.start(requireActivity(), position)
    }

    private fun loadGuardianList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Always requests the next page expected by onGuardianResult.
        loadGuardians(guardianPage)
    }

    private fun loadMedals() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // On failure the medal list becomes empty so the empty view shows.
        val params = ParamsBuilder.createCountParams(position)
        lifecycleScope.launch {
            getRequest(params, false, SubscriptionCallback(this@ProfileFragment, 3) as (HistoryRecord) -> Unit) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                medalSection.setItems(emptyList())
            }
        }
    }

    private fun loadCars() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The params carry the user id; a failure empties the car section.
        val params = MapFactory.buildParams(StringDecoder.decode("AhMLQkAIEhp9DAQAMwIKACRPHCkFD0MG="))
        params[StringDecoder.decode("Gx0SRwo==")] = position
        lifecycleScope.launch {
            getRequest(params, false, SubscriptionCallback(this@ProfileFragment, 4) as (CarData) -> Unit) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                carSection.setItems(emptyList())
            }
        }
    }

    /**
     * All requests start together, so their answers can arrive in any order. Each one updates only
     * its own section or panel. Guardians and gifts start at page 1, matching the initial values
     * of guardianPage and giftCount.
     */
    private fun loadAll() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        loadCelebrities()
        loadUserInfo(position)
        loadFamily()
        loadGuardians(1)
        loadMedals()
        loadCars()
        loadAvatars()
        loadGifts(1)
    }

    private fun registerSections() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The order of these calls must match the boundaries computed in spanSizeLookup.
        addSection(cardAdapter)
        addSection(guardianSection)
        addSection(medalSection)
        addSection(carSection)
        addSection(avatarSection)
        addSection(giftSection)
        // celebrityBinding's root becomes the first row of the grid, so the celebrity, CP and
        // family panels scroll with it.
        cardAdapter.setHeaderView(celebrityBinding.root)
    }

    private fun setupRecycler() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val binding = rootBinding
        // Example: a 1080 px screen with 48 px total horizontal padding gives 1032 px. That makes
        // gift cells 344 px and other grid cells 258 px wide.
        val contentWidth = DimensionUtils.screenWidth() - DimensionUtils.paddingHorizontal
        s_width_gift = contentWidth / 3
        s_width_cp = contentWidth / 4
        binding.recyclerView.adapter = concatAdapter
        // spans: 12 / 4 = 3 columns, 12 / 3 = 4 columns
        val gridLayoutManager: GridLayoutManager = MCATRouteDetailWalkControllerManager(requireContext(), spanCount)
        gridLayoutManager.spanSizeLookup = spanSizeLookup
        binding.recyclerView.layoutManager = gridLayoutManager
    }

    override fun onEvent(event: TaskDispatcher.Event) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Events are ignored while isActive is false. Only type -640 scrolls the list back to the
        // top.
        if (!isActive) return
        if (event.type == -640) {
            rootBinding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Runs a request and reports the result through callbacks. When refresh is false and
     * SnsCapaAlbumExport.isBound() is true, CelebritySyncLambda runs with the map. Otherwise the
     * map is prepared (only when refresh is false) and syncCelebrityRequest runs with refresh
     * passed as both flags. A result that RequestUtils judges successful has its data passed to
     * onSuccess; any other result calls onError if one was given.
     */
    suspend fun momentsRequestLambda(
        map: Map<String, Any?>,
        refresh: Boolean,
        onSuccess: (Any?) -> Unit,
        onError: (() -> Unit)?
    ) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val result =
            if (!refresh && SnsCapaAlbumExport.isBound()) {
                CoroutineRunner.runSuspend { CelebritySyncLambda(true, map) }
            } else {
                if (!refresh) RequestUtils.prepare(map)
                CoroutineRunner.runSuspend { syncCelebrityRequest(refresh, refresh, map) }
            }

        if (RequestUtils.isSuccess(result)) {
            val data = (result as ApiSuccess<*>).data
            onSuccess.invoke(data)
        } else {
            onError?.invoke()
        }
    }

    /**
     * The request runs on the IO dispatcher. Cancellation is rethrown so the calling coroutine is
     * still cancelled. Any other failure is logged and becomes ApiError(-1) with the no-network
     * message, so callers always get a result.
     */
    private suspend fun syncCelebrityRequest(showLoading: Boolean, showFlag: Boolean, map: Map<String, Any?>): ApiResult<CelebrityListResult> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return try {
            withContext(Dispatchers.IO) {
                CelebrityFlaggedSyncLambda(showLoading, showFlag, map)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Items are enriched on the IO dispatcher, and onCelebrityChanged then runs back on the
     * caller's context.
     */
    private suspend fun syncCelebrityItems(result: CelebrityListResult) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        withContext(Dispatchers.IO) {
            enrichCelebrityItems(result)
        }
        onCelebrityChanged(result)
    }

    private fun onCelebrityChanged(result: CelebrityListResult) {

    }

    /**
     * Items with an empty or missing svga URL keep their current transientState. For the rest, the
     * state is set from the two parsed style values, or set to null when parsing gives nothing.
     */
    private suspend fun enrichCelebrityItems(result: CelebrityListResult) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val iterable = result.list ?: return
        for (item in iterable) {
            if (item.svgaUrl.isNullOrEmpty()) {
                continue
            }
            val styles = UserBadgeUtils.parseGreetingStyles(item.svgaUrl)
            item.transientState = if (styles != null) {
                AnimationPlayer.PlayDynamicInfo(styles.first, styles.second)
            } else null
        }
    }

    /**
     * Runs the call synchronously on the calling thread and turns the HTTP answer into an
     * ApiResult. The ParcelableRecord2 tag on the OkHttp request, if present, collects statistics:
     * the refresh flag, HTTP code, envelope code, message and elapsed time. The record is then
     * stored with RequestRecordStore. A Throwable of any kind becomes ApiError(-1) and a
     * no-network toast.
     */
    private suspend fun syncFamilyRequest(refresh: Boolean, map: Map<String, Any?>): ApiResult<RecordData> {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        var request: HttpRequest? = null
        return try {
            val call = ApiClientHolder.service().queryInfo(RequestUtils.encode(map))
            request = call.request()
            var recordRef = ObjectRef<ParcelableRecord2?>()
            recordRef.element = request?.tag(ParcelableRecord2::class.java)
            recordRef.element?.active = refresh
            val response = call.execute()

            val result = if (response.isSuccessful) {
                recordRef.element?.kind = response.code()
                // The first two branches apply only when RecordData is a String or ResponseBody
                // type; any other type falls through to JSON parsing.
                if (String::class.java.isAssignableFrom(RecordData::class.java)) {
                    val s = response.body()?.string() ?: ""
                    ApiSuccess(s as Any as RecordData)
                } else if (ResponseBody::class.java.isAssignableFrom(RecordData::class.java)) {
                    ApiSuccess(response.body() as RecordData)
                } else {
                    var code = -1
                    var msg = ""
                    // use closes the response body once the JSON has been read.
                    response.body().use { responseBody ->
                        val jsonReader = GsonUtils.gson.newJsonReader(responseBody?.charStream())
                        var rawData: Any? = null
                        val typeToken = ResultTypeToken()

                        // Reads one top-level JSON object. One field is read as an ApiEnvelope
                        // giving the code and message, one is read as the RecordData, and every
                        // other field is skipped.
                        jsonReader.beginObject()
                        while (jsonReader.hasNext()) {
                            val name = jsonReader.nextName()
                            if (name == StringDecoder.decode("HRcUXgEBBAtxEB0EEgQc=")) {
                                val envelope = GsonUtils.gson.getAdapter(ApiEnvelope::class.java).read(jsonReader)
                                if (envelope != null) {
                                    code = envelope.count
                                    msg = envelope.name
                                }
                            } else if (name == StringDecoder.decode("HRcUXgEBBAtxBwgRBw===")) {
                                rawData = GsonUtils.gson.getAdapter(typeToken).read(jsonReader)
                            } else {
                                jsonReader.skipValue()
                            }
                        }
                        jsonReader.endObject()
                        recordRef.element?.level = code
                        // If the envelope field is missing, code stays -1 and the result is
                        // ApiError(-1, ""). For example, envelope code 0 with no data field gives
                        // an empty RecordData; envelope code 5 gives ApiError(5, msg), with msg
                        // saved as the record's source.
                        if (code != 0) {
                            recordRef.element?.source = msg
                            ApiError(code, msg)
                        } else {
                            if (rawData == null) {
                                ApiSuccess(RecordData::class.java.newInstance())
                            } else {
                                ApiSuccess(rawData as RecordData)
                            }
                        }
                    }
                }
            } else {
                // HTTP failures store the status code and message in the record but return the
                // generic join-room network error text.
                val e = HttpException(response)
                recordRef.element?.kind = e.code()
                recordRef.element?.label = e.message()
                ApiError(e.code(), ResourceUtils.getString(R.string.mihaa_join_room_service_net_error))
            }

            // The elapsed time since the record's timestamp. A missing record gives 0 for the
            // timestamp, and no record is updated.
            recordRef.element?.weight = SystemClock.elapsedRealtime() - (recordRef.element?.timestamp ?: 0L)
            RequestRecordStore.recordEvent(recordRef.element)
            // Envelope code 34567 or a failed HTTP status posts a toast to the main thread.
            if (recordRef.element?.level == 34567 || !response.isSuccessful) {
                MainThreadPoster.post(JoinRoomResultNotifier(response, recordRef))
            }
            return result
        } catch (e: Throwable) {
            Logger2.errorAsyncNoMessage(StringDecoder.decode("IhsPTw89EhpcDA8MEjIDGwJAGg==="), e)
            // The record is completed with level -1 and the exception message before it is stored
            // and the no-network toast is posted.
            request?.tag(ParcelableRecord2::class.java)?.let { record ->
                record.label = e.message
                record.level = -1
                record.weight = SystemClock.elapsedRealtime() - record.timestamp
                RequestRecordStore.recordEvent(record)
                MainThreadPoster.post(NoNetNotifier(record))
            }
            ApiError(-1, ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Shows the no-network toast. It is posted to the main thread because the request may fail on
     * a background thread.
     */
    class NoNetNotifier(record: ParcelableRecord2) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            ToastUtils2.show(SnsCapaAlbumExport.getContext(), ResourceUtils.getString(R.string.mihaa_no_net))
        }
    }

    /**
     * Subclassing TypeToken captures RecordData as a type, so Gson can look up the adapter used to
     * read the data field.
     */
    open class ResultTypeToken : TypeToken<RecordData>()

    /**
     * Runs on the main thread and shows a toast. A failed HTTP status shows the network error
     * text; otherwise it shows the envelope message that syncFamilyRequest stored as the record's
     * source.
     */
    class JoinRoomResultNotifier(
        private val response: Response<*>,
        private val record: ObjectRef<ParcelableRecord2?>
    ) : Runnable {
        override fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val msg: String?
            msg = if (!response.isSuccessful) {
                ResourceUtils.getString(R.string.mihaa_join_room_service_net_error)
            } else {
                // The ObjectRef is read when the toast runs, not when it is posted, so the message
                // is whatever source the record holds at that time.
                record.element?.source
            }
            ToastUtils2.show(SnsCapaAlbumExport.getContext(), msg)
        }
    }
}
