/*
 * Lets the user pick a local video, checks it against type, size and resolution limits, and
 * previews it with scale and sound options kept in a view model shared at activity scope.
 * onViewCreated sets the width of the video box, fills the labels, sets the toggle buttons and
 * player listeners, then collects the view model's selected-video flow. Each non-null item from
 * that flow is stored in selectedVideo and loaded into the player through updatePlayer. A picked
 * video comes back in onActivityResult, where validateVideo throws a RuntimeException with a
 * localized message; that message is shown as a toast and the uri is not passed to the view model.
 * The companion's helpers build listeners and forward calls into the fragment's private members.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class GiftCustomVideoFragment : ProgressFragment() {

    private val binding by lazy { GiftCustomEditVideoBinding.inflate(layoutInflater) }

    /**
     * Shared with the hosting activity, so the 0/1 flags in width, height and mode outlive this
     * fragment; here width means stretch, height means original sound on, and mode means template
     * sound on.
     */
    private val viewModel: PublishSheetCellViewModel by activityViewModels()

    /**
     * Matched in onActivityResult so that only results from launchVideoPicker are handled.
     */
    private val pickRequestCode = 1200

    /**
     * Written only by the flow collector; while it is null, updatePlayer applies scale and mute
     * but loads no video.
     */
    private var selectedVideo: VideoItem? = null

    /**
     * Compared against contentResolver.getType, so a uri whose type resolves to null fails the
     * check too.
     */
    private val allowedMimeTypes = arrayOf(StringDecoder.decode("GRsDSwFAGh4a="), StringDecoder.decode("GRsDSwFAGgFY="))
    /**
     * Compared in bytes against the descriptor's statSize, which is 52,428,800 here.
     */
    private val maxFileSize = 50 * 1024 * 1024L // 50MB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        super.onViewCreated(view, savedInstanceState)
        // Posted rather than run directly because the runnable reads videoLayout.measuredHeight,
        // which only has a value after the layout pass.
        scheduleVideoWidthAdjust()
        setupTexts()
        setupCheckboxes()
        setupListeners()
        observeSelectedVideo()
    }

    private fun setupTexts() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        with(binding) {
            mihaaClipCenter.text = getResString(R.string.mihaa_txt_gift_custom_center)
            mihaaClipStretch.text = getResString(R.string.mihaa_txt_gift_custom_stretch)
            mihaaVideoOpen.text = getResString(R.string.mihaa_txt_gift_custom_open_sound)
            mihaaRadioClose.text = getResString(R.string.mihaa_txt_gift_custom_mute)
            mihaaTempOpen.text = getResString(R.string.mihaa_txt_gift_custom_open_sound)
            mihaaTempClose.text = getResString(R.string.mihaa_txt_gift_custom_mute)

            // Integer division drops the fraction, e.g. 15500 ms gives 15, which fills both
            // placeholders of the tip string.
            val seconds = viewModel.durationMs / 1000
            mihaaTextview.text = UserBadgeUtils.formatSafe(getResString(R.string.mihaa_txt_gift_custom_video_tip), seconds, seconds)
            mihaaVideoTxt.text = getResString(R.string.mihaa_txt_gift_custom_original_video_sound)
            mihaaTempTxt.text = getResString(R.string.mihaa_txt_gift_custom_template_sound)
            mihaaClipTxt.text = getResString(R.string.mihaa_txt_gift_custom_clip_way)
        }
    }

    private fun setupCheckboxes() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        with(binding) {
            // Each option is a pair of buttons: value 1 checks the "on" button and any other value
            // checks its partner.
            if (viewModel.width == 1) {
                mihaaClipStretch.isChecked = true
            } else {
                mihaaClipCenter.isChecked = true
            }

            if (viewModel.height == 1) {
                mihaaVideoOpen.isChecked = true
            } else {
                mihaaRadioClose.isChecked = true
            }

            if (viewModel.mode == 1) {
                mihaaTempOpen.isChecked = true
            } else {
                mihaaTempClose.isChecked = true
            }

            // Listeners are attached only after the starting states are set, so setting up the
            // screen does not write back into the view model or reload the player. Only the "on"
            // button of each pair has a listener, and its checked state becomes 1 or 0 through
            // booleanToInt.
            mihaaClipStretch.setOnCheckedChangeListener(onScaleModeChanged(this@GiftCustomVideoFragment))
            mihaaVideoOpen.setOnCheckedChangeListener(onSoundModeChanged(this@GiftCustomVideoFragment))
            mihaaTempOpen.setOnCheckedChangeListener(onOriginalSoundChanged(this@GiftCustomVideoFragment))
        }
    }

    private fun setupListeners() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        with(binding) {
            videoLayout.setOnClickListener(onPickVideoClick(this@GiftCustomVideoFragment))
            mihaaVideoPlay.setOnClickListener(onPlayerCloseClick(this))
            // The prepared, completion and error callbacks all show the play button again, so it
            // comes back after each run or failure.
            videoView.setOnPreparedListener { showFragmentPlayButton(this@GiftCustomVideoFragment) }
            videoView.setOnCompletionListener { showPlayButtonAction(this) }
            videoView.setOnErrorListener { showPlayButtonOnSelection(this, it) }
        }
    }

    private fun scheduleVideoWidthAdjust() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        binding.root.post(adjustVideoWidth(this))
    }


    /**
     * Turns a toggle state into the 0/1 flag form the view model fields use.
     */
    fun booleanToInt(value: Boolean): Int {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return if (value) 1 else 0
    }

    private fun launchVideoPicker() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // The chooser result comes back in onActivityResult under pickRequestCode.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = StringDecoder.decode("GRsDSwFAXQ===") }
        startActivityForResult(intent, pickRequestCode)
    }

    private fun observeSelectedVideo() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        lifecycleScope.launch {
            // Null items are skipped. openSubmitState and ensureVideoItem run only when the item
            // has a uri, but the player is refreshed for every non-null item.
            fetchViewModel(this@GiftCustomVideoFragment).getSelectedVideoStateFlow().collect { videoItem ->
                videoItem?.let {
                    setSelectedVideo(this@GiftCustomVideoFragment, it)
                    if (it.uri != null) {
                        fetchViewModel(this@GiftCustomVideoFragment).openSubmitState()
                        fetchViewModel(this@GiftCustomVideoFragment).ensureVideoItem()
                    }
                    refreshPlayerAfterCollect(this@GiftCustomVideoFragment)
                }
            }
        }
    }

    private fun updatePlayer() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // CENTER_CROP is the default and is replaced by FIT_XY when stretch is on, so width 0
        // crops and width 1 stretches.
        binding.videoView.setControlsEnabled(false)
        binding.videoView.setScaleType(PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView.ScaleMode.CENTER_CROP)
        if (viewModel.width != 0) {
            binding.videoView.setScaleType(PgcPlayerVideoLeaterTrailerServiceSkipModelWrapperView.ScaleMode.FIT_XY)
        }
        binding.videoView.setMuted(viewModel.height == 0)
        // Returns after scale and mute have been applied, so the toggles still take effect before
        // any video has been chosen.
        val videoItem = selectedVideo ?: return
        val uri = Uri.parse(videoItem.path)
        binding.videoView.setVideoUri(uri)
    }

    /**
     * The checks run in order and the first one that fails throws. A wrong type, a descriptor that
     * cannot be opened and bad dimensions all give the same format message, while the size and
     * side limits each have their own message.
     */
    private fun validateVideo(context: Context, uri: Uri) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val invalidFormatMessage = getResString(R.string.mihaa_txt_gift_custom_upload_video_format_non)

        // 校验文件类型
        val mimeType = context.contentResolver.getType(uri)
        if (mimeType !in allowedMimeTypes) {
            throw RuntimeException(invalidFormatMessage)
        }

        // 校验文件大小
        val fileSize = context.contentResolver.openFileDescriptor(uri, StringDecoder.decode("HQ==="))?.use {
            it.statSize
        } ?: throw RuntimeException(invalidFormatMessage)

        if (fileSize > maxFileSize) {
            throw RuntimeException(getResString(R.string.mihaa_txt_gift_custom_upload_video_limit_size))
        }

        // Zero or negative dimensions mean the size could not be read, so the file is rejected as
        // an invalid format.
        val (width, height) = viewModel.getVideoSize(context, uri)
        if (width <= 0 || height <= 0) {
            throw RuntimeException(invalidFormatMessage)
        }

        // Non-square videos are limited by side length: 1920x1080 gives long 1920 and short 1080
        // and passes; 3000x1000 fails the 2520 long-side limit; 2400x1200 fails the 1080
        // short-side limit.
        val (shortSide, longSide) = if (width < height) width to height else height to width
        if (width != height) {
            if (longSide > 2520) {
                throw RuntimeException(getResString(R.string.mihaa_txt_gift_custom_upload_video_limit_longer))
            }
            if (shortSide > 1080) {
                throw RuntimeException(getResString(R.string.mihaa_txt_gift_custom_upload_video_limit_shorter))
            }
        } else if (width > 1080) {
            throw RuntimeException(getResString(R.string.mihaa_txt_gift_custom_upload_video_limit_side))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        @Suppress("DEPRECATION") super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                // A result with no uri is ignored without any message.
                val uri = data?.data ?: return@launch

                try {
                    validateSelectedVideo(this@GiftCustomVideoFragment, requireContext(), uri)
                } catch (e: RuntimeException) {
                    ToastUtil2.show(requireContext(), e.message)
                    return@launch
                }

                // The uri reaches the view model only after it has passed every check.
                fetchViewModel(this@GiftCustomVideoFragment).selectVideo(requireContext(), uri)
            }
        }
    }

    companion object {
        private fun showPlayButtonAction(binding: GiftCustomEditVideoBinding) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            binding.mihaaVideoPlay.show()
        }

        /**
         * The clicked play button hides itself and playback starts. The prepared, completion and
         * error listeners show the button again.
         */
        private fun onPlayerCloseClick(binding: GiftCustomEditVideoBinding) = View.OnClickListener {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            it.hide()
            binding.videoView.start()
        }

        private fun showFragmentPlayButton(fragment: GiftCustomVideoFragment) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            fragment.binding.mihaaVideoPlay.show()
        }

        // Scales the video container so it keeps the screen's aspect ratio at its measured height
        private fun adjustVideoWidth(fragment: GiftCustomVideoFragment): Runnable = Runnable {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val height = fragment.binding.videoLayout.measuredHeight
            // The width is the screen's width-to-height ratio times the box height. For example, a
            // 1080x2340 screen and a height of 600 give 1080/2340*600 ≈ 276.9, which becomes 276.
            val scaledWidth = (Dimens2.screenWidth().toFloat() / Dimens2.getScreenHeight() * height).toInt()
            fragment.binding.videoLayout.apply {
                updateLayoutParams {
                    width = scaledWidth
                }
            }
        }

        private fun onScaleModeChanged(fragment: GiftCustomVideoFragment): CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // A scale change calls updatePlayer, which applies the scale type and sets the video
            // uri again.
            fragment.viewModel.width = fragment.booleanToInt(isChecked)
            fragment.updatePlayer()
        }

        private fun onSoundModeChanged(fragment: GiftCustomVideoFragment): CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            fragment.viewModel.height = fragment.booleanToInt(isChecked)
            // A sound change only toggles mute on the current player and does not reload the
            // video.
            fragment.binding.videoView.setMuted(fragment.viewModel.height == 0)
        }

        private fun onOriginalSoundChanged(fragment: GiftCustomVideoFragment): CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // The template-sound flag is only stored; the preview player does not use it.
            fragment.viewModel.mode = fragment.booleanToInt(isChecked)
        }

        /**
         * Used by the error listener; it shows the play button and does not read the error text.
         */
        private fun showPlayButtonOnSelection(binding: GiftCustomEditVideoBinding, it: String) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            binding.mihaaVideoPlay.show()
        }

        private fun onPickVideoClick(fragment: GiftCustomVideoFragment) = View.OnClickListener {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            fragment.launchVideoPicker()
        }

        /**
         * Lets the companion's listeners and the coroutine reach the private activity-scoped view
         * model.
         */
        private fun fetchViewModel(fragment: GiftCustomVideoFragment): PublishSheetCellViewModel {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return fragment.viewModel
        }

        private fun setSelectedVideo(fragment: GiftCustomVideoFragment, it: VideoItem) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            fragment.selectedVideo = it
        }

        private fun refreshPlayerAfterCollect(fragment: GiftCustomVideoFragment) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            fragment.updatePlayer()
        }

        private fun validateSelectedVideo(fragment: GiftCustomVideoFragment, requireContext: Context, uri: Uri) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            fragment.validateVideo(requireContext, uri)
        }
    }
}
