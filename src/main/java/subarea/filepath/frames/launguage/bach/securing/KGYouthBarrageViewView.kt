/*
 * Plays a one-shot room-entry effect made of a vehicle animation with an optional local video and
 * a wealth-level animation placed just below an anchor view. createBarrage turns a RoomUserInfo
 * into a ChannelConfig. showInfo throttles repeats per user id, stores it as currentInfo and hands
 * it to showBarrage, which on the main thread arms a 20 s timeout, wires completion callbacks and
 * starts the animations. The vehicle or wealth callbacks, the timeout or stopBarrage end the show,
 * clear showingFlag and, except for stopBarrage, tell dismissCallback. setAnchorView and
 * setDismissCallback should be called before showInfo, because the placement and every end path
 * read those fields.
 */
package subarea.filepath.frames.launguage.bach.securing

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseLongArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import java.io.File
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import org.nown.ciefq.R
import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.axis.deadline.PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView
import subarea.filepath.frames.recoginition.fitsize.PgcSizeAlignedFlowLayoutLayout
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.ImageScheme
import unnamed.ChannelConfig
import unnamed.DimensionUtils
import unnamed.CoverCache
import unnamed.MainThreadPoster
import unnamed.PlayerOverlayController
import unnamed.ResourceUtils
import unnamed.ResultCallback4
import unnamed.RoomUserInfo
import unnamed.StringDecoder
import unnamed.UserBadgeUtils
import unnamed.ViewVisibility

/**
 * Views come from the layout inflated in init; most uses go through ?.let, but the placement code
 * in showBarrage dereferences wealthLevelView with !!, so the layout must provide that id.
 */
class KGYouthBarrageViewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : PgcSizeAlignedFlowLayoutLayout(context, attrs) {
    /**
     * Host for the lazily built video view, which is inserted at index 0 so it is drawn under the
     * other children.
     */
    private val container: FrameLayout?
    private var vehicleIcon: RMSquareBtnManagerView? = null
    private var wealthLevelView: RMSquareBtnManagerView? = null
    private var anchorView: View? = null
    private var currentInfo: ChannelConfig? = null
    private var dismissCallback: PlayerOverlayController.OverlayListener? = null
    /**
     * Timeout in milliseconds after which cleanupRunnable ends a show that no completion or error
     * callback has ended first.
     */
    private val displayDuration: Long = 20000
    private var videoView: PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView? = null
    private var videoUri: Uri? = null
    /**
     * Video parameters copied from primaryItem in applyBarrageInfo: scaleType 1 selects FIT_XY and
     * anything else CENTER_CROP, and loopMode 0 mutes the video; resetState restores 0, 0, 1, 0.
     */
    private var scaleType = 0
    private var loopMode = 0
    /**
     * When 0, the vehicle animation is started muted.
     */
    private var layoutMode  = 1
    /**
     * Delay in milliseconds between the vehicle animation's onStart and playVideoRunnable.
     */
    private var hideDelay = 0
    /**
     * Subtracted from the anchor's window y when computing wealthLevelView's top margin.
     */
    private val marginTop = DimensionUtils.getStatusBarHeight(SnsCapaAlbumExport.Companion.getInstance())
    /**
     * All timers post to this main-looper handler, so removeCallbacks cancels only this view's
     * runnables.
     */
    private val mainHandler: Handler by lazy { newMainHandler() }
    /**
     * Timeout path. It clears the flag, deletes this user's throttle entry so the same id may be
     * shown again at once, drops currentInfo and dismisses; it does not hide the view or stop any
     * animation.
     */
    private val cleanupRunnable = Runnable {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        showingFlag.set(false)
        try {
            // Any exception from the delete is swallowed so the rest of the cleanup still runs.
            currentInfo?.let { lastShowTimes.delete(it.count) }
        } catch (ignore: Exception) {
        }
        currentInfo = null
        dismissCallback?.dismiss()
    }
    /**
     * Maps info.count, the user id set by createBarrage, to the elapsedRealtime of its last
     * accepted show.
     */
    private val lastShowTimes: SparseLongArray by lazy { newLastShowTimes() }
    /**
     * Set true when showBarrage starts a show; set false on completion, error, timeout and
     * stopBarrage.
     */
    private val showingFlag = AtomicBoolean(false)
    /**
     * Installed on vehicleIcon when info.url is non-blank, so the vehicle animation drives the end
     * of the show.
     */
    private val vehicleListener = object : ResultCallback4 {
        override fun onMessage(message: String) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            dismissCallback?.onMessage(message)
        }

        // Makes the view visible, builds the video view if a uri is set and shows the vehicle icon
        // before forwarding the cancel.
        override fun onCancel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            visibility = View.VISIBLE
            showVideo()
            dismissCallback?.onCancel()
        }

        // Video playback is delayed by hideDelay from this point, e.g. playAt 1500 starts the
        // video 1.5 s after the animation starts.
        override fun onStart() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            schedulePlayVideo()

            dismissCallback?.onStart()

        }

        // resetState clears videoUri, so a later ensureVideoView builds no player; an existing
        // video view is left in place until releaseVideoView.
        override fun onComplete() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            // Cancelling the timeout first keeps cleanupRunnable from calling dismiss a second
            // time 20 s later.
            mainHandler.removeCallbacks(cleanupRunnable)
            resetState()

            visibility = View.GONE
            showingFlag.set(false)
            dismissCallback?.dismiss()
            dismissCallback?.onComplete()
        }

        // Same end path as onComplete, finishing with onError instead.
        override fun onError() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            mainHandler.removeCallbacks(cleanupRunnable)
            visibility = View.GONE
            showingFlag.set(false)
            resetState()
            dismissCallback?.dismiss()
            dismissCallback?.onError()
        }
    }
    /**
     * Installed on wealthLevelView only when info.url is blank, so then the wealth animation alone
     * ends the show.
     */
    private val wealthListener = object : ResultCallback4 {
        override fun onMessage(message: String) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // A message cancels the timeout, so the view stays until onComplete, onError or
            // stopBarrage.
            mainHandler.removeCallbacks(cleanupRunnable)
        }

        override fun onCancel() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            dismissCallback?.onCancel()
        }

        override fun onStart() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        }

        override fun onComplete() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            mainHandler.removeCallbacks(cleanupRunnable)
            visibility = View.GONE
            showingFlag.set(false)
            dismissCallback?.dismiss()
            dismissCallback?.onComplete()
        }

        override fun onError() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            mainHandler.removeCallbacks(cleanupRunnable)
            visibility = View.GONE
            showingFlag.set(false)
            dismissCallback?.dismiss()
            dismissCallback?.onError()

        }
    }
    /**
     * No-op when a video view already exists or there is no uri. The new view starts GONE and not
     * looping; its first frame pauses it, and its end or error hides it.
     */
    private fun ensureVideoView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        // The unlocked check is the fast path; the second check inside the lock keeps two
        // concurrent callers from building two players.
        if (videoView != null || videoUri == null) return
        synchronized(this) {
            if (videoView == null) {
                videoView = PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView(getContext()).apply {
                    visibility = View.GONE
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    setLooping(false)
                    setMuted(loopMode == 0)
                    if (this@KGYouthBarrageViewView.scaleType == 1) setScaleType(PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView.ScaleType.FIT_XY) else setScaleType(PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView.ScaleType.CENTER_CROP)
                    setOnFirstFrameListener {
                        pauseVideo(this@KGYouthBarrageViewView)
                    }
                    setOnEndListener { hideVideoCallback(this@KGYouthBarrageViewView) }
                    setOnErrorListener { handleVideoMessage(this@KGYouthBarrageViewView, it) }
                }
            }
        }

        // Runs even for an existing view, so one with no parent is attached again.
        if (videoView?.getParent() == null) {
            container?.addView(videoView, 0)
        }
    }

    /**
     * Posted by schedulePlayVideo; it bails out if the view was detached or resetState cleared the
     * uri during the delay.
     */
    private val playVideoRunnable = Runnable {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        if (!isAttachedToWindow) return@Runnable
        if (videoUri == null) return@Runnable
        videoView?.let { ViewVisibility.show(it) }
        videoView?.let {
            videoUri?.let { it1 -> it.play(it1) }
        }
    }
    /**
     * Cancels any pending play, then releases, hides and detaches the player and resets the
     * parameters; with no video view only the pending play is cancelled and the parameters stay.
     */
    private fun releaseVideoView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        synchronized(this) {
            mainHandler.removeCallbacks(playVideoRunnable)
            videoView?.let {
                it.release()
                ViewVisibility.hide(it)
                container?.removeView(videoView)
                videoView = null
                resetState()
            }
        }
    }

    /**
     * Restores the defaults, so the next ChannelConfig without a primaryItem or file plays no
     * video.
     */
    private fun resetState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        videoUri = null
        scaleType = 0
        loopMode = 0
        layoutMode = 1
        hideDelay = 0
    }

    /**
     * Hides without releasing, so the player can be shown again; used by the end and error
     * listeners and by refreshLayout.
     */
    private fun hideVideo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        mainHandler.removeCallbacks(playVideoRunnable)
        videoView?.let { ViewVisibility.hide(it) }
    }

    /**
     * Only prepares the video view and shows the vehicle icon; playback starts through
     * playVideoRunnable.
     */
    private fun showVideo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        ensureVideoView()
        vehicleIcon?.let { ViewVisibility.show(it) }
    }

    private fun schedulePlayVideo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        // With hideDelay 0 the runnable still runs asynchronously on the next pass of the main
        // loop.
        mainHandler.postDelayed(playVideoRunnable, hideDelay.toLong())
    }

    /**
     * Copies the video settings from primaryItem and treats iconUrl as a local file path.
     */
    private fun applyBarrageInfo(info: ChannelConfig) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        info.primaryItem?.let { item ->
            scaleType = item.playVideoMode
            loopMode = item.openVideoSound
            layoutMode = item.openTemplateSound
            hideDelay = item.playAt
        }
        info.iconUrl?.let {
            val file = File(it)
            // This return leaves applyBarrageInfo itself; when the file is missing, videoUri keeps
            // its previous value.
            if (!file.exists()) return
            videoUri = Uri.fromFile(file)
        }
    }

    /**
     * Requires currentInfo to be set, so showInfo is the entry point. It continues only when
     * showTitle and showSubtitle are both true, and uses info.enabled as a shown marker so one
     * ChannelConfig starts only once.
     */
    private fun showBarrage(info: ChannelConfig) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        if (currentInfo == null) return

        if ( !info.showTitle || !info.showSubtitle) {
            dismissCallback?.dismiss()
            return
        }

        if (info.enabled) return

        // The enabled check is repeated inside because another post for the same info may have run
        // first.
        MainThreadPoster.runOnMainThread(object : Runnable {
            override fun run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

                if (!isAttachedToWindow) return
                if (info.enabled) return

                showingFlag.set(true)
                info.enabled = true

                // Removing before posting restarts the full 20 s timeout for each new show.
                mainHandler.removeCallbacks(cleanupRunnable)
                mainHandler.postDelayed(cleanupRunnable, displayDuration)

                // Vehicle path: the wealth view gets a callback that only toggles its own
                // visibility, while vehicleListener decides when the show ends.
                if (!UserBadgeUtils.isBlank(info.url)) {
                    applyBarrageInfo(info)

                    wealthLevelView?.setCallback(object : ResultCallback4 {
                        override fun onCancel() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

                            wealthLevelView?.let { ViewVisibility.show(it) }
                        }

                        override fun onComplete() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

                            wealthLevelView?.let { ViewVisibility.hide(it) }
                        }

                        override fun onError() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

                            wealthLevelView?.let { ViewVisibility.hide(it) }
                        }
                    })
                    vehicleIcon?.setCallback(vehicleListener)
                    visibility = View.VISIBLE
                    vehicleIcon?.let { ViewVisibility.show(it) }
                    vehicleIcon?.startAnimation(info.url, info.startSegment)
                    // layoutMode was just set by applyBarrageInfo from this info's primaryItem.
                    vehicleIcon?.setMuted(layoutMode == 0)
                } else {
                    // Without a vehicle url the icon is hidden and detached from callbacks, and
                    // wealthListener takes over ending the show.
                    vehicleIcon?.let { ViewVisibility.hide(it) }
                    vehicleIcon?.setCallback(null)
                    wealthLevelView?.setCallback(wealthListener)
                }
                // Without an anchor the wealth animation is neither placed nor started.
                val anchor = anchorView ?: return
                // A height of zero or less means the anchor has not been measured yet.
                if (anchor.height <= 0) {
                    // Wait until the anchor is laid out before placing the wealth level view below it
                    DimensionUtils.addOnGlobalLayoutListener(anchor, object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

                            // The anchor was replaced through setAnchorView after registration, so
                            // this listener removes itself and does nothing.
                            if (anchor !== anchorView) {
                                anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                return
                            }
                            // The listener stays registered until a layout pass gives the anchor a
                            // positive height.
                            if (anchor.height <= 0) return
                            anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (!UserBadgeUtils.isBlank(info.imagePath)) {
                                val loc = IntArray(2)
                                anchor.getLocationInWindow(loc)
                                // Example: anchor at window y 300 with height 80 and a 60 px
                                // status bar gives topMargin 320, the anchor's bottom edge.
                                val top = loc[1] + anchor.height - marginTop
                                // The cast needs the parent layout to give wealthLevelView
                                // MarginLayoutParams.
                                val lp = wealthLevelView!!.layoutParams as ViewGroup.MarginLayoutParams
                                lp.topMargin = top
                                wealthLevelView!!.layoutParams = lp
                                visibility = View.VISIBLE
                                wealthLevelView!!.visibility = View.VISIBLE
                                wealthLevelView!!.startAnimation(info.imagePath, info.endSegment)
                            } else {
                                // A blank imagePath means no wealth animation, so the view is
                                // hidden.
                                wealthLevelView!!.visibility = View.GONE
                            }
                        }
                    })
                } else if (!UserBadgeUtils.isBlank(info.imagePath)) {
                    val loc = IntArray(2)
                    anchor.getLocationInWindow(loc)
                    val top = loc[1] + anchor.height - marginTop
                    val lp = wealthLevelView!!.layoutParams as ViewGroup.MarginLayoutParams
                    lp.topMargin = top
                    wealthLevelView!!.layoutParams = lp
                    visibility = View.VISIBLE
                    wealthLevelView!!.visibility = View.VISIBLE
                    // Same placement as in the layout listener, done at once because the anchor
                    // already has a height.
                    wealthLevelView!!.startAnimation(info.imagePath, info.endSegment)
                } else {
                    wealthLevelView!!.visibility = View.GONE
                }
            }
        })

    }

    /**
     * Cancels the timeout, stops both animations if running, releases the video and clears all
     * throttle entries; it neither hides the view nor calls dismissCallback.
     */
    fun stopBarrage() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        mainHandler.removeCallbacks(cleanupRunnable)
        vehicleIcon?.let {
            if (it.isAnimating()) it.stopAnimation()
        }
        wealthLevelView?.let {
            if (it.isAnimating()) it.stopAnimation()
        }
        showingFlag.set(false)
        releaseVideoView()
        try {
            // Any exception from the clear is swallowed.
            lastShowTimes.clear()
        } catch (ignore: Exception) {
        }
    }

    fun refreshLayout() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        // Posting defers the hide until after work already queued on this view, and the video
        // player stays allocated.
        post { hideVehicleAndVideo(this) }
    }

    fun setAnchorView(view: View) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        // Replacing the anchor makes pending layout listeners for the old anchor unregister
        // themselves.
        anchorView = view
    }

    fun setDismissCallback(callBack: PlayerOverlayController.OverlayListener) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        // Only one listener is held; a new call replaces the previous one.
        dismissCallback = callBack
    }

    /**
     * Rejects a user shown less than five minutes ago and otherwise records the time and starts
     * the show.
     */
    fun showInfo(info: ChannelConfig) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

        try {
            // The same entry is shown at most once every five minutes
            val lastTime = lastShowTimes[info.count, 0]
            // Example: last show at 1,000,000 ms and this call at 1,200,000 ms gives 200,000 <
            // 300,000, so the call dismisses and returns.
            if (SystemClock.elapsedRealtime() - lastTime < 300000) {
                dismissCallback?.dismiss()
                return
            }
            // The time is recorded before showBarrage runs, so a show that showBarrage declines
            // still counts against the five minutes.
            lastShowTimes.put(info.count, SystemClock.elapsedRealtime())
        } catch (ignore: Exception) {
        }

        // Must be set before showBarrage, which returns at once while currentInfo is null.
        currentInfo = info
        showBarrage(info)
    }

    companion object {
        @JvmStatic
        fun createBarrage(userInfo: RoomUserInfo?): ChannelConfig? {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo

            if (userInfo == null || userInfo.getEntryInfo() == null || (TextUtils.isEmpty(userInfo.getEntryInfo().vehicleUrl) && TextUtils.isEmpty(userInfo.getEntryInfo().wealthLevelUrl))) return null

            val info = ChannelConfig()

            info.count = userInfo.getUserId()
            info.name = userInfo.getEntryInfo().vehicleUrl
            // showTitle is true exactly when the vehicle url is blank.
            info.showTitle = UserBadgeUtils.isBlank(info.name)
            if (!UserBadgeUtils.isBlank(info.name)) {
                // Parsed config params, when present, become the vehicle animation's startSegment.
                UserBadgeUtils.parseJsonParams(userInfo.getEntryInfo().config)?.let {
                    info.startSegment = AnimationPlayer.PlayDynamicInfo(it.first, it.second)
                }

                info.itemsByKey = UserBadgeUtils.parseGreetingGroups(userInfo.getEntryInfo().config)
                info.hasContent()
            }

            info.title = userInfo.getEntryInfo().wealthLevelUrl
            info.showSubtitle = UserBadgeUtils.isBlank(info.title)
            // With a blank wealth url the title is cleared and imagePath is loaded from a bundled
            // asset.
            if (info.showSubtitle) {
                info.title = ""
                info.imagePath = ImageScheme.ASSETS.load(StringDecoder.decode("HAQAT0ECHgZPAjYOFB4AH0hDBwcWD3EJAAsFGQ4cAAAdGRAP="))
            }
            val dynamicInfo = AnimationPlayer.PlayDynamicInfo()
            val imageMap: MutableMap<String, AnimationPlayer.ImageInfo?> = HashMap()
            val textMap: MutableMap<String, AnimationPlayer.TextInfo> = HashMap()
            dynamicInfo.images = imageMap
            dynamicInfo.texts = textMap
            // The avatar is placed into the animation at 100 by 100.
            imageMap[StringDecoder.decode("LgQGWg8d=")] = AnimationPlayer.ImageInfo(userInfo.getEntryInfo().avatar, 100, 100)
            // The nickname is cut to 12 characters with a suffix and inserted into the localized
            // entry text.
            val name = UserBadgeUtils.ellipsize(userInfo.getNickname(), 12, StringDecoder.decode("QVxJ="))
            val csstr = UserBadgeUtils.formatSafe(ResourceUtils.getString(R.string.mihaa_who_enter_room_s), name)
            textMap[StringDecoder.decode("GxcUWg===")] = AnimationPlayer.TextInfo(
                csstr,
                ResourceUtils.getColor(SnsCapaAlbumExport.Companion.getInstance(), R.color.mihaa_pure_white),
                356,
                27,
                25,
                false,
                Paint.Align.CENTER,
                1
            )
            // Pads one-digit levels to two: level 7 becomes "07", level 12 stays "12".
            val level: String = if (userInfo.getEntryInfo().level < 10) {
                UserBadgeUtils.formatSafe("0%1\$s", userInfo.getEntryInfo().level)
            } else {
                userInfo.getEntryInfo().level.toString()
            }
            textMap[StringDecoder.decode("HBoSVAc==")] = AnimationPlayer.TextInfo(
                level,
                ResourceUtils.getColor(SnsCapaAlbumExport.Companion.getInstance(), R.color.mihaa_pure_white),
                40, 30, 24, false, Paint.Align.CENTER, 1
            )
            info.endSegment = dynamicInfo
            // The avatar is preloaded so the wealth animation can draw it without waiting.
            CoverCache.getInstance().preload(userInfo.getEntryInfo().avatar)
            return info
        }

        /**
         * Backs refreshLayout: hides the vehicle icon and the video, keeping the video view for
         * reuse.
         */
        private fun hideVehicleAndVideo(view: KGYouthBarrageViewView) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            view.vehicleIcon?.let {
                ViewVisibility.hide(it)
            }
            view.hideVideo()
        }

        private fun newLastShowTimes(): SparseLongArray {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return SparseLongArray()
        }

        /**
         * The message is ignored; any video error just hides the video.
         */
        private fun handleVideoMessage(
            view: KGYouthBarrageViewView,
            s: String?,
        ): kotlin.Unit {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return view.hideVideo()
        }

        private fun newMainHandler(): Handler {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return Handler(Looper.getMainLooper())
        }

        /**
         * End-of-video handler: hides the player and cancels any pending play.
         */
        private fun hideVideoCallback(view: KGYouthBarrageViewView): kotlin.Unit {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return view.hideVideo()
        }

        /**
         * Pauses the player but leaves it visible; the first-frame listener uses it, so playback
         * holds on its first frame.
         */
        private fun pauseVideo(view: KGYouthBarrageViewView): kotlin.Unit {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            view.videoView?.pause()
        }

        /** BarrageViewSupplier's two callbacks (mode 0 pauses the video, any other hides it). */
        @JvmStatic
        fun onVideoPause(view: KGYouthBarrageViewView): Any = pauseVideo(view)

        @JvmStatic
        fun onVideoHide(view: KGYouthBarrageViewView): Any = hideVideoCallback(view)
    }

    /**
     * Inflates into this view; both animations run a single loop per start and the vehicle ignores
     * clicks.
     */
    init {
        LayoutInflater.from(getContext()).inflate(R.layout.mihaa_kroom_layout_vehicle_super, this, true)
        container = findViewById(R.id.mihaa_svgaVehicleLayout)
        vehicleIcon = findViewById(R.id.mihaa_svgaVehicle)
        vehicleIcon?.setLoops(1)
        vehicleIcon?.setClickable(false)
        wealthLevelView = findViewById(R.id.mihaa_svgaWealthLevel)
        wealthLevelView?.setLoops(1)
    }
}
