/*
 * Shows a vertical list of MarqueeItem rows that moves forward one row every three seconds on the
 * main thread, while drag gestures do not scroll it. setItems builds a MarqueeAdapter and starts
 * the timer. Each timer tick calls advance, which smooth-scrolls to the row after currentIndex; on
 * the last row it stops instead and calls Listener.onRequestData. The snap helper and an
 * idle-state scroll listener set currentIndex to the row that actually settled, and the next tick
 * reads it. The running flag and the posted task are shared state, and stop clears both.
 */
package subarea.filepath.frames.recoginition.fitsize

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import org.nown.ciefq.R

import unnamed.ImageLoaderProxy
import unnamed.MarqueeItem
import unnamed.ResourceStrings

/**
 * Auto-scrolling vertical marquee
 * - Vertical RecyclerView with LinearSnapHelper
 * - Auto-scroll, stops at the last item and notifies the listener
 * - Ignores touch input
 */
class ViewTrackerHelperView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    // --- Public listener ---
    interface Listener {
        fun onRequestData()
    }



    // --- Adapter & data ---
    private lateinit var marqueeAdapter: MarqueeAdapter

    /**
     * Changes only when scrolling goes idle, or is reset to 0 by setItems with a non-empty list;
     * advance reads it to pick its target.
     */
    private var currentIndex = 0
    private var listener: Listener? = null

    private var itemClickCallback: ((MarqueeItem) -> Unit)? = null

    private val snapHelper = LinearSnapHelper()
    private val handler = Handler(Looper.getMainLooper())

    // --- Auto scroll ---
    private val intervalMillis = 3000L
    /**
     * autoScrollTask checks this flag on each run, so a task that is already queued returns
     * without reposting once the flag is false.
     */
    private var running = false
    /**
     * marqueeAdapter is lateinit and is assigned only in setItems; this guard keeps the timer and
     * index code from touching it earlier.
     */
    private fun hasAdapter() = this::marqueeAdapter.isInitialized
    /**
     * The task reposts itself after each advance, so one posted copy ticks every intervalMillis;
     * with one item or none it returns without reposting and the loop ends.
     */
    private val autoScrollTask = object : Runnable {
        override fun run() {
            if (!running || !hasAdapter() || marqueeAdapter.itemCount <= 1) return
            advance()
            handler.postDelayed(this, intervalMillis)
        }
    }

    /**
     * Runs once at construction, so layout, snapping and index tracking are in place before
     * setItems supplies data.
     */
    init {
        setupLayout()
        attachSnapHelper()
        attachScrollListener()
    }

    // --- Control ---
    fun isRunning(): Boolean = running

    /**
     * Leaves currentIndex and the adapter unchanged, so resuming continues from the same row.
     */
    fun stop() {
        running = false
        handler.removeCallbacks(autoScrollTask)
    }


    /**
     * Example with 5 items: at index 3 the target is 4; once the scroll settles, currentIndex
     * becomes 4, and the next tick sees 4+1 >= 5, pauses and calls the listener. run still reposts
     * once after that pause, and the reposted run returns because running is false.
     */
    private fun advance() {
        if (marqueeAdapter.itemCount <= 1) return
        if (currentIndex + 1 >= marqueeAdapter.itemCount) {
            // 停在这里
            pauseAutoScroll()

            // 如果有 listener，触发回调
            listener?.let {
                it.onRequestData()
            }

            return
        }

        val target = (currentIndex + 1) % marqueeAdapter.itemCount
        val smoothScroller = MarqueeScroller(context).apply {
            targetPosition = target
        }
        // currentIndex is not changed here; it moves only when the scroll settles and
        // updateCurrentIndex runs.
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    private fun notifyItemClicked(index: Int, item: MarqueeItem) {
        itemClickCallback?.invoke(item)
    }

    // --- Setup ---
    private fun setupLayout() {
        layoutManager = LinearLayoutManager(context, VERTICAL, false)
        setHasFixedSize(true)
        overScrollMode = OVER_SCROLL_NEVER
        setItemViewCacheSize(3)
    }

    private fun attachScrollListener() {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state updates the index, so positions passed during a scroll are
                // ignored.
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentIndex()
                }
            }
        })
    }


    private fun attachSnapHelper() = snapHelper.attachToRecyclerView(this)

    private fun updateCurrentIndex() {
        if (!hasAdapter()) return

        val lm = layoutManager as LinearLayoutManager

        // For LinearSnapHelper this is the child closest to the center of the list, or null when
        // nothing is laid out.
        val centerView = snapHelper.findSnapView(lm)

        val idx = if (centerView != null) {
            lm.getPosition(centerView)
        } else {
            // 兜底：没有找到就用第一个完全可见项
            lm.findFirstCompletelyVisibleItemPosition()
        }

        // A result of NO_POSITION, such as when no row is fully visible, leaves the index as it
        // was.
        if (idx != RecyclerView.NO_POSITION && idx != currentIndex) {
            currentIndex = idx
            marqueeAdapter.getItem(currentIndex)
        }
    }

    // --- Data API ---
    fun setItems(items: List<MarqueeItem>) {
        // The timer is stopped before the adapter is swapped, so no tick advances using the old
        // adapter.
        stop()
        marqueeAdapter = MarqueeAdapter(items)
        marqueeAdapter.setClickListener { idx, item -> notifyItemClicked(idx, item) }
        adapter = marqueeAdapter
        // An empty list leaves the timer stopped and currentIndex unchanged.
        if (items.isNotEmpty()) {
            currentIndex = 0
            resumeAutoScroll()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }
    fun setItemClickCallback(callback: ((MarqueeItem) -> Unit)?) {
        itemClickCallback = callback
    }


    /**
     * Removing before posting keeps only one copy of the task queued and restarts the full
     * three-second wait on each call.
     */
    fun startAutoScroll() {
        running = true
        handler.removeCallbacks(autoScrollTask)
        handler.postDelayed(autoScrollTask, intervalMillis)
    }

    fun resumeAutoScroll() {
        running = true
        handler.removeCallbacks(autoScrollTask)
        handler.postDelayed(autoScrollTask, intervalMillis)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
        // This clears every callback and message on this view's own handler, not only
        // autoScrollTask.
        handler.removeCallbacksAndMessages(null)
    }

    fun pauseAutoScroll() {
        stop() // stop 会停掉 autoScrollTask
    }

    /**
     * Keeps the list as given; positions index into it directly, and getItem returns null when a
     * position is out of range.
     */
    class MarqueeAdapter(private val items: List<MarqueeItem>) :
        RecyclerView.Adapter<MarqueeAdapter.ViewHolder>() {

        private var clickListener: ((Int, MarqueeItem) -> Unit)? = null

        fun getItem(index: Int): MarqueeItem? = items.getOrNull(index)

        companion object {
            /** A click on a row (ClickDispatcher4's marquee branch) goes to the click listener. */
            @JvmStatic
            fun onItemClick(adapter: MarqueeAdapter, position: Int, item: MarqueeItem, view: View) {
                // The view argument is ignored; the position and item go to the same listener that
                // row clicks use.
                adapter.clickListener?.invoke(position, item)
            }
        }

        fun setClickListener(listener: ((Int, MarqueeItem) -> Unit)?) {
            clickListener = listener
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val contentView: TextView = itemView.findViewById(R.id.mihaa_content)
            val avatarView: ImageView = itemView.findViewById(R.id.mihaa_avatar)
            fun bind(item: MarqueeItem) {

                // A null userId or rebateAmount is formatted as 0, and the result is then parsed
                // as HTML.
                val richText = String.format(
                    ResourceStrings.getString(R.string.mihaa_gift_rebate_content),
                    (item.userId ?: 0L).toString(),
                    (item.rebateAmount ?: 0L).toString()
                )

                contentView.setText(Html.fromHtml(richText))

                // A null avatarUrl is passed on as an empty string.
                ImageLoaderProxy.getInstance().displayInImageView(item.avatarUrl ?: "", avatarView)
            }
        }
         fun createItemView(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.mihaa_gift_marquee_item, parent, false)
            return ViewHolder(view)
        }

        fun bindItem(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.bind(item)
            // The listener captures the position and item at bind time; a reused holder gets a new
            // listener the next time it is bound.
            holder.itemView.setOnClickListener { clickListener?.invoke(position, item) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createItemView(parent, viewType)
        override fun onBindViewHolder(holder: ViewHolder, position: Int) = bindItem(holder, position)

        override fun getItemCount() = items.size
    }

    // --- Custom SmoothScroller ---
    class MarqueeScroller(context: Context) : LinearSmoothScroller(context) {

        // 垂直方向的对齐方式
        override fun getVerticalSnapPreference(): Int = SNAP_TO_END

        // 控制速度（越大越慢）
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // LinearSmoothScroller treats this value as milliseconds per pixel, regardless of
            // screen density, so scrolling 100 px takes about 150 ms.
            return 1.5f
        }
    }

    /**
     * Since this never intercepts, touches still reach the rows, so their click listeners keep
     * working.
     */
    override fun onInterceptTouchEvent(e: MotionEvent) = false

    override fun onTouchEvent(e: MotionEvent): Boolean {
        return false // 不拦截，自身不可滑动
    }

}
