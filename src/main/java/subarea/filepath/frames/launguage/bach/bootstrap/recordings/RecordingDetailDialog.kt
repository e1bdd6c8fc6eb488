/*
 * Shows a dialog that previews one custom celebrity item passed in through the fragment arguments.
 * newInstance stores the item in the arguments bundle, and onViewCreated reads it back under the
 * same decoded key. onViewCreated then sizes the preview container, fills in the title,
 * description and time text, and starts a preview task that is built off the main thread. The view
 * binding and the task controller are both lazy, and the controller reads the binding's container,
 * so the binding is always built first. Dismissing stops the controller's task when it reports
 * itself prepared.
 */
package subarea.filepath.frames.launguage.bach.bootstrap.recordings

import android.content.DialogInterface
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.nown.ciefq.R
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity
import unnamed.BaseDialogFragment
import unnamed.CelebrityCustomItem
import unnamed.CelebrityCustomPreviewBinding
import unnamed.CellTypes
import unnamed.ClickTimeTracker
import unnamed.DensityUtils
import unnamed.Dimens2
import unnamed.DiscoveryTaskManager
import unnamed.GradientTextHelper
import unnamed.RecordingsInvoker
import unnamed.ResourceStrings
import unnamed.StringDecoder
import unnamed.TaskFactory
import unnamed.TimeFormatter

class RecordingDetailDialog : BaseDialogFragment() {

    companion object {

        fun newInstance(data: CelebrityCustomItem): RecordingDetailDialog {
            return RecordingDetailDialog().apply {
                this.arguments = Bundle().apply {
                    // The key must match the one read in onViewCreated, or the dialog dismisses
                    // itself at once.
                    putSerializable(StringDecoder.decode("CxMTTw==="), data)
                }
            }
        }

        /** The lazy values' initializers (RecordingsInvoker): the preview's binding and its task controller. */
        @JvmStatic
        fun initFirstLazyValue(dialog: RecordingDetailDialog): CelebrityCustomPreviewBinding =
            CelebrityCustomPreviewBinding.inflate(dialog.layoutInflater, null, false)

        /**
         * Reading dialog.binding here forces the binding's lazy value to build before the
         * controller exists.
         */
        @JvmStatic
        fun initSecondLazyValue(dialog: RecordingDetailDialog): DiscoveryTaskManager =
            DiscoveryTaskManager(
                dialog.requireActivity() as NewDiscoveryViewControllerActivity,
                dialog.binding.container
            )
    }

    private val binding by lazy(RecordingsInvoker(this, 0) as () -> CelebrityCustomPreviewBinding)
    private val controller by lazy(RecordingsInvoker(this, 1) as () -> DiscoveryTaskManager)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The first access inflates the binding, so onCreateView is where the layout is created.
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reading controller here builds it if nothing has read it yet.
        if (controller.isPrepared())
            controller.stopTask()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = arguments?.getSerializable(StringDecoder.decode("CxMTTw==="))
                as? CelebrityCustomItem
        // A missing item, or one of another type after the safe cast, closes the dialog before any
        // view is filled.
        if (data == null) {
            dismiss()
            return
        }

        // && binds tighter than ||, so the container becomes a fixed 259 dp square for levelTwo
        // items with customType 2 and for every levelThree item.
        if (data.cardType == CellTypes.levelTwo && data.customType == 2 || data.cardType == CellTypes.levelThree) {
            binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = DensityUtils.dpToPx(259)
                height = DensityUtils.dpToPx(259)
            }
        } else {
            val calcWidth = DensityUtils.dpToPx(259)
            // Height follows the screen's height-to-width ratio. For example, with a calcWidth of
            // 777 px on a 1080x2400 screen, the ratio is about 2.22 and the height is 1726 px.
            val calcHeight = ((Dimens2.getScreenHeight().toFloat() / Dimens2.getScreenWidth()) * calcWidth).toInt()
            binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = calcWidth
                height = calcHeight
            }
        }

        binding.titleView.text = data.name.orEmpty()
        // The title gets a gradient from three decoded colour entries, and CLAMP repeats the edge
        // colours past the gradient's ends.
        GradientTextHelper.apply(binding.titleView, arrayOf(StringDecoder.decode("TDQhaCgpMSho="), StringDecoder.decode("TDQhaCgsQloX="), StringDecoder.decode("TDQhaCgsQloX=")), false, null, 0, Shader.TileMode.CLAMP)
        binding.descriptionView.text = data.remark.orEmpty()
        // getTime is multiplied by 1000 before formatting, so a getTime of 5 becomes 5000, and a
        // null getTime formats as 0.
        binding.timeView.text = String.format(ResourceStrings.getString(R.string.mihaa_celebrity_custom_get_time), TimeFormatter.formatYearMonth((data.getTime ?: 0) * 1000))
        val closeButton = binding.closeButton
        closeButton.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 700ms 内的重复点击忽略
            if (currentTimeMillis - ClickTimeTracker.getLastClickTime(closeButton) > 700L || closeButton is Checkable) {
                ClickTimeTracker.setLastClickTime(closeButton, currentTimeMillis)
                dismissAllowingStateLoss()
            }
        }

        lifecycleScope.launch {
            val resourceUrl = data.resourceUrl.orEmpty()
            val svgaUrl = data.svgaUrl.orEmpty()
            // The task is created on the Default dispatcher, and the controller calls after it run
            // back in lifecycleScope's context.
            val workInfo = withContext(Dispatchers.Default) {
                TaskFactory.create(
                    resourceUrl,
                    svgaUrl
                )
            }

            // This is the same test as above, so square cards fit their content inside the square.
            if (data.cardType == CellTypes.levelTwo && data.customType == 2 || data.cardType == CellTypes.levelThree) {
                workInfo.scaleType = ImageView.ScaleType.FIT_CENTER
            }

            // The position is set to -1 before every start.
            controller.setPosition(-1)
            controller.startTask(workInfo)
        }
    }
}
