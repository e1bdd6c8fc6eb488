package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide

/**
 * Opens the preview of a custom gift card (the custom centre's items, the gift editor's preview button): the
 * card's picture (its first image source, else its video, else its resource) in the card's scale type, and its
 * texts below.
 */
class PreviewNavigator private constructor() {

    fun showPreview(manager: FragmentManager, request: PublishRequest) {
        PreviewDialog().also { it.request = request }.show(manager, "PreviewNavigator")
    }

    class PreviewDialog : DialogFragment() {
        var request: PublishRequest? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val content = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
            // A dialog rebuilt by the system has lost its request and shows nothing.
            val card = request ?: return AlertDialog.Builder(requireContext()).create().also { dismissAllowingStateLoss() }
            val image = ImageView(requireContext()).apply {
                scaleType = card.scaleType
                adjustViewBounds = true
            }
            content.addView(image)
            val source = card.imageSources.values.firstOrNull()?.path ?: card.videoPath.ifEmpty { card.resourceUrl }
            Glide.with(this).load(source).into(image)
            for (text in card.textSources.values) {
                content.addView(TextView(requireContext()).apply {
                    this.text = text.text
                    setTextColor(text.color)
                })
            }
            return AlertDialog.Builder(requireContext()).setView(content).create()
        }
    }

    companion object {
        private val instance = PreviewNavigator()

        @JvmStatic
        fun getInstance(): PreviewNavigator = instance
    }
}
