/*
 * Shows a full-screen dialog fragment that lists prize items and then plays a two-stage animation
 * on its content. A caller passes a list and a confirm flag to post, which hands the work to
 * ThreadPool. From there it reads the top activity, and only when that activity is a
 * NewDiscoveryViewControllerActivity does it build and show the dialog on the UI thread. The list
 * and flag are plain fields set before show, and onViewCreated reads them to fill the count text,
 * button labels and adapter. After a 1000 ms delay an intro animator scales the container and
 * light image from 0 to 1. When it ends, a second, endless 8000 ms animator starts on the light
 * image, and onDestroyView cancels both.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import org.nown.ciefq.R

import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class RushingResultDialog : BaseDialogFragment() {

    /**
     * Each view is looked up lazily through requireView(), so none may be read before onCreateView
     * has returned a view; onViewCreated is the first reader and the animator callbacks come
     * later.
     */
    private val containerLayout by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        requireView().findViewById<ConstraintLayout>(R.id.mihaa_ctlLayout)
    }

    private val lightEffectView by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        requireView().findViewById<ImageView>(R.id.mihaa_iv_light_effect)
    }

    private val bgImageView by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        requireView().findViewById<ImageView>(R.id.mihaa_ivBg)
    }

    private val titleView by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        requireView().findViewById<TextView>(R.id.mihaa_tvTitle)
    }

    private val recyclerView by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        requireView().findViewById<RecyclerView>(R.id.mihaa_recyclerView)
    }

    private val countView by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        requireView().findViewById<TextView>(R.id.mihaa_tvDesc)
    }

    private val cancelView by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        requireView().findViewById<TextView>(R.id.mihaa_tvCancel)
    }

    private val submitView by lazy {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        requireView().findViewById<TextView>(R.id.mihaa_tvSubmit)
    }

    /**
     * One adapter per dialog; it is attached in onViewCreated and filled from prizeList.
     */
    private val prizeAdapter = PrizeAdapter()

    /**
     * Read only once, in onViewCreated: null skips both the count text and setItems, while an
     * empty list skips only the count text.
     */
    var prizeList: List<HistoryRecord4.HistoryItem>? = null

    /**
     * Created on the first startIntroAnimation call and reused after that; cancelled in
     * onDestroyView.
     */
    private var introAnimator: ValueAnimator? = null

    /**
     * Stays null until the intro animator ends, because it is created only in that end callback.
     */
    var rotationAnimator: ValueAnimator? = null

    /**
     * True hides cancel, labels submit as confirm and makes submit dismiss; false shows cancel and
     * makes submit launch RushingDialogFragment while this dialog stays open.
     */
    var confirmMode = false

    private fun dismissDialog(view: View) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        dismissAllowingStateLoss()
    }

    private fun onConfirmClicked(view: View) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Clicks do nothing unless isActive is true.
        if (isActive) {
            if (confirmMode) {
                dismissAllowingStateLoss()
            } else {
                RushingDialogFragment.Launcher.showOnCurrentActivity()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Only the window size is changed here; everything else about the dialog comes from
        // BaseDialogFragment.
        val onCreate = super.onCreateDialog(savedInstanceState)
        val window = onCreate.window
        if (window != null) {
            // The dialog window fills the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return onCreate
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // attachToRoot is false, so the fragment machinery adds the inflated view itself.
        return inflater.inflate(R.layout.mihaa_fragment_rushing_res, container, false)
    }

    override fun onDestroyView() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Both animators are stopped before the view is torn down; the second one repeats without
        // end and would otherwise keep running.
        introAnimator?.cancel()
        rotationAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onViewCreated(view, savedInstanceState)
        titleView.setText(getStringRes(R.string.mihaa_pay_to_get_gift_bag))
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_pay_rushing_res_bg, bgImageView)
        recyclerView.layoutManager = PanDownloadSettingHeaderManager(getActivity(), 0, false)
        recyclerView.adapter = prizeAdapter
        // Cancel gets a transparent fill and a stroke whose colour comes from a decoded string,
        // using the shared corner radius and stroke width.
        ViewStyler.of(cancelView).withStroke(getColor3(R.color.mihaa_transparent),
            DimensionUtils.cornerRadius, DimensionUtils.strokeWidth, Color.parseColor(StringDecoder.decode("TDRWHShfRw===")))
        // Confirm mode hides the cancel button, so submit is
        // the only way out.
        cancelView.visibility = if (confirmMode) View.GONE else View.VISIBLE
        cancelView.text = getStringRes(R.string.mihaa_cancel)
        cancelView.setOnClickListener { dismissDialog(it) }
        // Submit gets a three-stop top-to-bottom gradient whose first and last stops use the same
        // decoded colour string.
        ViewStyler.of(submitView).drawShape(intArrayOf(Color.parseColor(StringDecoder.decode("TDQhbVdZRg===")),
            Color.parseColor(StringDecoder.decode("TDYkHVdfRw===")), Color.parseColor(StringDecoder.decode("TDQhbVdZRg==="))),
            GradientDrawable.Orientation.TOP_BOTTOM, 0, DimensionUtils.cornerRadius, 0, 0)
        submitView.text = getStringRes(if (confirmMode) R.string.mihaa_confirm else R.string.mihaa_pay_more_rewards)
        submitView.setOnClickListener { onConfirmClicked(it) }
        // Copying the var property to a local lets Kotlin smart-cast it after the null check.
        val list = prizeList
        if (list != null) {
            if (list.isNotEmpty()) {
                // Only the first item's priority feeds the count text; for example, a first item
                // with priority 3 formats the gift-bag string with 3, whatever the list length.
                countView.text = UserBadgeUtils.formatSafe(getStringRes(
                    R.string.mihaa_pay_gift_bag_num), list[0].priority)
            }
            prizeAdapter.setItems(list)
        }
        ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_light_effect, lightEffectView)
        // The light image becomes a square as wide as the screen; a 1080 px wide screen gives 1080
        // x 1080.
        val layoutParams: ViewGroup.LayoutParams = lightEffectView.layoutParams
        val iH = DimensionUtils.screenWidth()
        layoutParams.width = iH
        layoutParams.height = iH
        // Started last, so every view it touches has already been set up.
        startIntroAnimation()
    }

    private fun startIntroAnimation() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The animator is created only when missing, but its duration, delay and listeners are
        // applied on every call.
        if (introAnimator == null) {
            introAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        }
        introAnimator?.apply {
            // With a 1000 ms delay and a 320 ms duration, the scale-in runs from about 1.0 s to
            // 1.32 s after start.
            duration = 320L
            startDelay = 1000L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    super.onAnimationStart(animation)
                    // Like every callback here, it touches views only while isActive is true, so
                    // no view is touched once that check fails.
                    if (isActive) {
                        containerLayout.visibility = View.VISIBLE
                        lightEffectView.visibility = View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                    super.onAnimationEnd(animation)
                    if (isActive) {
                        if (rotationAnimator == null) {
                            // The second stage starts only after the intro has ended. It animates
                            // the light image property named by a decoded string from 0 to 360
                            // over 8000 ms and repeats indefinitely.
                            rotationAnimator = ObjectAnimator.ofFloat(lightEffectView,
                                StringDecoder.decode("HR0TTxoGGAA=="), 0.0f, 360.0f)
                        }
                        rotationAnimator?.apply {
                            duration = 8000L
                            repeatCount = ValueAnimator.INFINITE
                            start()
                        }
                    }
                }
            })
            // Each frame hands the current value to onIntroUpdate.
            addUpdateListener { onIntroUpdate(it) }
            start()
        }
    }

    private fun onIntroUpdate(animation: ValueAnimator) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The value is a Float because the animator was built with ofFloat; about 160 ms into the
        // 320 ms run, the default interpolator gives 0.5.
        val floatValue = animation.animatedValue as Float
        if (isActive) {
            // Container and light share one scale, so they grow together from nothing to full
            // size.
            containerLayout.scaleX = floatValue
            containerLayout.scaleY = floatValue
            lightEffectView.scaleX = floatValue
            lightEffectView.scaleY = floatValue
        }
    }

    /**
     * Items are typed as Any and cast to HistoryRecord4.HistoryItem when bound, so setItems must
     * receive only those items or null; any other type throws a ClassCastException.
     */
    class PrizeAdapter : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {
        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return createItemHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any?) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Holders from onCreateDefViewHolder come from createItemHolder, which returns
            // BaseViewHolder, so the cast matches them.
            bindItem(holder as BaseViewHolder, data as HistoryRecord4.HistoryItem?)
        }

        override fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // The item background is loaded once per created holder rather than on each bind,
            // since every item uses the same drawable.
            val holder = BuilderFinisher.inflateHolder(parent, "parent",
                parent, R.layout.mihaa_recy_item_rushing_res)
            ImageLoader.getInstance().displayInImageView(R.drawable.mihaa_pay_rushing_res_item,
                holder.getView(R.id.mihaa_imageBg) as ImageView)
            return holder
        }

        fun bindItem(holder: BaseViewHolder, item: HistoryRecord4.HistoryItem?) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // A null item binds nothing and leaves the holder's views as they were.
            if (item != null) {
                // description is the image source and priority the count; priority 5 formats the
                // x-num string with 5.
                ImageLoader.getInstance().displayInImageView(item.description,
                    holder.getView(R.id.mihaa_image) as ImageView)
                holder.setText(R.id.mihaa_tvCount, UserBadgeUtils.formatSafe(
                    ResourceUtils.getString(R.string.mihaa_x_num), item.priority))
            }
        }
    }

    companion object {
        @JvmStatic
        fun post(list: List<HistoryRecord4.HistoryItem>, confirmMode: Boolean) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // Work moves to ThreadPool and from there to the activity's UI thread, so showDialog
            // runs on the main thread whatever thread called post.
            ThreadPool.execute { showDialogOnUi(list, confirmMode) }
        }

        private fun showDialogOnUi(
            list: List<HistoryRecord4.HistoryItem>, confirmMode: Boolean
        ) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // If there is no top activity, or it is of any other type, nothing is shown and the
            // call ends there.
            val activity: Activity? = ActivityRouter.getTopActivity()
            val target = if (activity is NewDiscoveryViewControllerActivity) activity else null
            target?.runOnUiThread { showDialog(list, confirmMode, target) }
        }

        private fun showDialog(
            list: List<HistoryRecord4.HistoryItem>, confirmMode: Boolean,  activity: NewDiscoveryViewControllerActivity
        ) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // The arguments Bundle stays empty; the list and flag reach the dialog only through
            // the fields set below, before show.
            val bundle = Bundle()
            val dialog = RushingResultDialog()
            dialog.prizeList = list
            dialog.confirmMode = confirmMode
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, StringDecoder.decode("HQcURgcBEDFcBho=="))
        }
    }
}
