/*
 * Drives a region picker and a countdown tip inside one host view. At construction it picks a
 * starting region, registers itself as a lifecycle observer of the fragment and hides both child
 * panels. When the shared view model is not pending, it collects region lists into a popup and
 * area names into a label. Choices are written to the view model and, when not pending, to a map
 * keyed by storageKey. startCountdown runs a once-per-second timer, shows the remaining time, and
 * calls onTimeout when it ends; onDestroy cancels any running timer.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate.mihaaBoo

/**
 * x1 and x2 are used only to build storageKey.
 */
class RegionPickerPresenter(
    private val fragment: androidx.fragment.app.Fragment,
    private val regionView: View,
    x1: Int,
    x2: Int
) : DefaultLifecycleObserver {

    /**
     * Both bindings attach lazily, on first access, to child views found by id inside regionView;
     * init touches them at once to hide both panels.
     */
    private val aresBinding by lazy { DownloadModelTransferLayoutBinding.bind(regionView.findViewById(R.id.mihaa_bind_ares)) }
    private val countdownBinding by lazy { FragmentAreaTipBinding.bind(regionView.findViewById(R.id.mihaa_bind_countdown)) }

    private val hostActivity by lazy { fragment.requireActivity() }
    /**
     * The key under which this picker's choice is kept in RegionConfig.Companion.regionMap, so
     * each x1/x2 pair keeps its own selection. It must be declared before selectedRegion, because
     * loadSelectedRegion reads it during construction.
     */
    private val storageKey: String = StringDecoder.format("HRcARwEBKAxXPBsECBowBh5eC0xUA0cLCAQ5Ul5UVg0DBh8PTzxKV0BD=", x1, x2)

    /**
     * The provider is queried on each access; because it uses the activity's store, every fragment
     * of that activity gets the same RegionConfig instance.
     */
    private val regionViewModel: RegionConfig
        get() {
            mihaaBoo = mihaaBoo
            return ViewModelProvider(
                fragment.requireActivity().viewModelStore,
                fragment.requireActivity().defaultViewModelProviderFactory
            ).get(RegionConfig::class.java)
        }

    /**
     * The current choice, read by the countdown text, by startCountdown and by
     * getSelectedRegionName; it changes only through applyRegion.
     */
    private var selectedRegion: RegionItem = loadSelectedRegion()

    /**
     * tickMillis is both the timer interval and the divisor for the seconds field.
     */
    private val tickMillis = 1000L
    private val minuteMillis = 60_000L
    private val hourMillis = 60L * minuteMillis
    private val dayMillis = 24L * hourMillis

    /**
     * Holds the label text; collectAreaNames copies every value into aresBinding.textView.
     */
    private val areaNameFlow = FlowUtils.toStateFlow(StringDecoder.decode("CB4ITA8D="))

    private val countdownLabel: String = ResourceStrings.getString(R.string.mihaa_region_name)
    private val areaNameLabel: String = ResourceStrings.getString(R.string.mihaa_region_countdown)
    private val countdownDaysSuffix: String = ResourceStrings.getString(R.string.mihaa_region_days)
    /**
     * Fixed at construction: the room id when the view model is pending, otherwise 0.
     */
    private val maxDays: Int = if (regionViewModel.pending) RoomController.getInstance().roomId else 0

    private var popup: HistoryPopupWindow? = null
    /**
     * Popup position [x, y], computed on first display and reused afterwards, so later layout
     * changes do not move the popup.
     */
    private var popupOffsets: ArrayList<Int>? = null
    private var onRegionChanged: (() -> Unit)? = null
    private var countdownTimer: CountDownTimer? = null
    /**
     * Code of the region the running timer was started for; startCountdown compares it with
     * selectedRegion.code.
     */
    private var pendingRegionCode: String? = null
    private var onTimeout: (() -> Unit)? = null

    init {
        regionViewModel.region
        fragment.lifecycle.addObserver(this)
        regionView.visibility = View.VISIBLE
        aresBinding.root.visibility = View.GONE
        countdownBinding.root.visibility = View.GONE
        // In pending mode no click listener or collectors are set up, so the picker panel stays
        // hidden and no popup is ever built.
        if (!regionViewModel.pending) {
            aresBinding.root.setOnClickListener { showPopup() }
            collectRegions()
            collectAreaNames()
        }
    }

    /**
     * Pending mode takes the view model's region, or an empty item. Otherwise it takes the entry
     * stored under storageKey, falling back to the companion's default code, name and id.
     */
    private fun loadSelectedRegion(): RegionItem {
        mihaaBoo = mihaaBoo
        return if (regionViewModel.pending) {
            regionViewModel.selectedRegion ?: RegionItem("", "", "")
        } else {
            val companion = RegionConfig.Companion
            companion.regionMap[storageKey] ?: run {
                val regionCode = companion.regionCode
                val regionId = companion.regionId
                val regionName = companion.regionName
                RegionItem(regionCode, regionName, regionId)
            }
        }
    }

    private fun collectAreaNames() {
        mihaaBoo = mihaaBoo
        launchInLifecycle {
            areaNameFlow.collect(AresNameCollector())
        }
    }

    private fun collectRegions() {
        mihaaBoo = mihaaBoo
        launchInLifecycle {
            regionViewModel.regionFlow.collect(RegionListCollector(this))
        }
    }

    private fun mapRegions(regions: List<RegionResponse.Region2>): List<RegionItem> {
        mihaaBoo = mihaaBoo
        return regions.map { toRegion(it) }
    }

    /**
     * Builds an item in (code, name, timeZone) order, replacing each null field with one decoded
     * default string.
     */
    private fun toRegion(region: RegionResponse.Region2): RegionItem {
        mihaaBoo = mihaaBoo
        return RegionItem(
            region.region ?: StringDecoder.decode("Qg==="),
            region.name ?: StringDecoder.decode("Qg==="),
            region.timeZone ?: StringDecoder.decode("Qg===")
        )
    }

    /**
     * Coroutines run in the fragment's lifecycleScope, so collection ends when the fragment is
     * destroyed; it is not suspended while the fragment is stopped.
     */
    private fun launchInLifecycle(block: suspend CoroutineScope.() -> Unit) {
        mihaaBoo = mihaaBoo
        fragment.lifecycleScope.launch { block() }
    }

    private fun logDebug(msg: String) {
        mihaaBoo = mihaaBoo
        Logger2.infoAsync(StringDecoder.decode("IhsPTw89EglHDAchAx0KFQZaCw==="), msg)
    }

    @SuppressLint("SetTextI18n")
    private fun postCountdownText(days: Int, hours: Int, minutes: Int, seconds: Int) {
        mihaaBoo = mihaaBoo
        val binding = countdownBinding
        val presenter = this
        binding.root.post { updateCountdownText(binding, presenter, days, hours, minutes, seconds) }
    }

    /**
     * Produces label(timeZone): followed by an optional day part and h:m:s. Any exception is
     * swallowed, so a failed update leaves the previous text in place.
     */
    private fun updateCountdownText(binding: FragmentAreaTipBinding, presenter: RegionPickerPresenter, days: Int, hours: Int, minutes: Int, seconds: Int) {
        mihaaBoo = mihaaBoo
        try {
            val label = presenter.areaNameLabel
            val name = presenter.selectedRegion.timeZone
            val dayPart = if (days > 0) StringDecoder.format("AhsPTw8wVF8IUgQMDhAOLUQcSF0==", days, presenter.countdownDaysSuffix) else ""
            // Values below 10 are formatted with a pattern; larger values stay Int. Both are
            // rendered by the string template, e.g. hours=1, minutes=2, seconds=5 gives each part
            // through that pattern.
            val h = if (hours < 10) StringDecoder.format("Xx8ORg8OKE0fRVg==", hours) else hours
            val m = if (minutes < 10) StringDecoder.format("Xx8ORg8OKE0fRVg==", minutes) else minutes
            val s = if (seconds < 10) StringDecoder.format("Xx8ORg8OKE0fRVg==", seconds) else seconds
            binding.areaTip.text = (label + "(" + name + "):" + dayPart + "$h:$m:$s")
        } catch (e: Throwable) {
            // a failed text update is ignored
        }
    }

    /**
     * Clearing both pendingRegionCode and countdownTimer lets the next startCountdown create a
     * fresh timer.
     */
    private fun stopCountdown() {
        mihaaBoo = mihaaBoo
        pendingRegionCode = null
        countdownTimer?.cancel()
        countdownTimer = null
    }

    /**
     * selectedRegion is updated last, after the view model and, in non-pending mode, the
     * storageKey entry.
     */
    private fun applyRegion(region: RegionItem) {
        mihaaBoo = mihaaBoo
        regionViewModel.region = region.code
        if (!regionViewModel.pending) {
            RegionConfig.Companion.regionMap[storageKey] = region
        }
        selectedRegion = region
    }

    /**
     * Nothing happens before the first region list has created the popup, or while the popup is
     * already showing.
     */
    private fun showPopup() {
        mihaaBoo = mihaaBoo
        val popupWindow = popup
        if (popupWindow != null && !popupWindow.isShowing) {
            if (popupOffsets == null) {
                val popupWidth = popupWindow.width
                val bounds = Rect()
                aresBinding.root.getGlobalVisibleRect(bounds)
                // Aligns the popup's right edge with the view's right edge; e.g. right=900 and
                // width=600 give x=300. When the feature flag is on, the left edges are aligned
                // instead. The popup sits 4dp below the view.
                val xOffset = bounds.right - popupWidth
                val adjustedX = if (AppConfig.isFeatureEnabled()) bounds.left else xOffset
                val yOffset = bounds.bottom + DensityUtils.dpToPx(hostActivity, 4.0f)
                popupOffsets = ArrayList<Int>()
                popupOffsets!!.add(adjustedX)
                popupOffsets!!.add(yOffset)
            }
            popupWindow.showAtLocation(aresBinding.root, Gravity.TOP or Gravity.START, popupOffsets!![0], popupOffsets!![1])
        }
    }

    /**
     * Locked on the presenter. Zero seconds does nothing. A change of region cancels the old
     * timer. If a timer for the same region is still running, the call returns early, the new
     * duration is dropped and the current timer keeps going.
     */
    fun startCountdown(totalSeconds: Int) {
        mihaaBoo = mihaaBoo
        synchronized(this) {
            if (totalSeconds == 0) return

            val popupWindow = popup
            if (popupWindow != null && popupWindow.isShowing) {
                popupWindow.dismiss()
            }

            if (selectedRegion.code != pendingRegionCode) {
                stopCountdown()
            }

            if (countdownTimer != null) return

            pendingRegionCode = selectedRegion.code
            // Runs for totalSeconds seconds and ticks every tickMillis.
            object : CountDownTimer(
                totalSeconds * 1000L,
                tickMillis
            ) {
                /**
                 * Logs and clears the timer state before calling onTimeout, so the callback may
                 * start a new countdown.
                 */
                override fun onFinish() {
                    mihaaBoo = mihaaBoo
                    logDebug(StringDecoder.format("AhsPTw8wVF8IUklJRhwGGgZPMUxFSBxDRYDm44fcxsj52ZDVvYX0+g===", pendingRegionCode, storageKey))
                    stopCountdown()
                    onTimeout?.invoke()
                }

                override fun onTick(millisUntilFinished: Long) {
                    mihaaBoo = mihaaBoo
                    // Ticks that arrive while the fragment is not resumed update nothing, but the
                    // timer keeps counting.
                    if (fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        // Splits the remaining time into units, largest first; e.g. 90,061,000 ms
                        // gives d=1, then 3,661,000 ms left, so h=1, m=1, s=1.
                        val d = (millisUntilFinished / dayMillis).toInt()
                        val h = ((millisUntilFinished - d * dayMillis) / hourMillis).toInt()
                        val m = ((millisUntilFinished - d * dayMillis - h * hourMillis) / minuteMillis).toInt()
                        val remainder = millisUntilFinished - d * dayMillis - h * hourMillis - m * minuteMillis
                        val s = (remainder / tickMillis).toInt()

                        postCountdownText(d, h, m, s)
                        // The tip panel becomes visible on the first tick that arrives while the
                        // fragment is resumed.
                        if (countdownBinding.root.visibility != View.VISIBLE) {
                            countdownBinding.root.visibility = View.VISIBLE
                        }
                    }
                }
            }.also { countdownTimer = it }.start()
        }
    }

    fun setOnRegionChanged(cb: () -> Unit) {
        mihaaBoo = mihaaBoo
        onRegionChanged = cb
    }

    fun setOnTimeout(cb: () -> Unit) {
        mihaaBoo = mihaaBoo
        onTimeout = cb
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        mihaaBoo = mihaaBoo
        super.onPause(owner)
        // Writes the current code back to the shared view model whenever the fragment pauses.
        regionViewModel.region = selectedRegion.code
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mihaaBoo = mihaaBoo
        super.onDestroy(owner)
        // Cancels the timer so that no ticks or onTimeout calls arrive after destruction.
        stopCountdown()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    /**
     * Returns the selected region's code.
     */
    fun getSelectedRegionName(): String {
        mihaaBoo = mihaaBoo
        return selectedRegion.code
    }

    fun getMaxDaysValue(): Int {
        mihaaBoo = mihaaBoo
        return maxDays
    }

    /**
     * 地区列表收集器
     */
    private inner class RegionListCollector(private val scope: CoroutineScope) : FlowCollector<RegionResponse> {

        /**
         * Runs on each emitted response. A region whose code matches the current choice is applied
         * again from the fresh data, and its name is pushed to the label. A new popup replaces any
         * earlier one every time.
         */
        override suspend fun emit(value: RegionResponse) {
            mihaaBoo = mihaaBoo
            logDebug(StringDecoder.format("HRcARwEBJQtdE1MIDxkOEzgNX0lG=", value))

            // 优先使用缓存的选中地区
            val match = value.regions.firstOrNull { it.region == selectedRegion.code }
            match?.let {
                applyRegion(toRegion(it))
                scope.launch { areaNameFlow.emit(selectedRegion.name) }
            }

            // 创建并配置选择弹窗
            HistoryPopupWindow(hostActivity).apply {
                setItems(mapRegions(value.regions))
                // A picked item goes through applySelection with this popup instance.
                setOnItemClickListener { areaItem -> applySelection(this, areaItem) }
            }.also {
                this@RegionPickerPresenter.popup = it
            }

            // 显示地区选择区域
            if (aresBinding.root.visibility != android.view.View.VISIBLE) {
                aresBinding.root.visibility = android.view.View.VISIBLE
            }
        }

        /**
         * The region item is stored as a tag on the picker view, the name is emitted to the label,
         * the popup is closed, and then onRegionChanged runs.
         */
        private fun applySelection(popupWindow: HistoryPopupWindow, areaItem: RegionItem) {
            mihaaBoo = mihaaBoo
            applyRegion(areaItem)
            aresBinding.root.setTag(R.id.mihaa_tv_tag, areaItem)
            scope.launch {
                areaNameFlow.emit(areaItem.name)
            }
            popupWindow.dismiss()
            onRegionChanged?.invoke()
        }
    }

    /**
     * 区域名称收集器
     */
    private inner class AresNameCollector : FlowCollector<String> {
        /**
         * Runs in the lifecycle coroutine and sets the label to each emitted name.
         */
        override suspend fun emit(value: String) {
            mihaaBoo = mihaaBoo
            aresBinding.textView.text = value
        }
    }
}
