package subarea.filepath.axis.dete.talent.subscriptions

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import subarea.filepath.frames.recoginition.fitsize.greating.PageJumpTaskSystemParamsView
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate
import unnamed.BaseViewHolder
import unnamed.ImageItem
import unnamed.ImageLoader
import unnamed.NamedItem
import unnamed.ViewUtils

class AudioKit6AKDripActivity {

    private class ImageGridAdapter(
            private val activity: AudioKit6AKDripActivity,
            private val items: List<String>) : RecyclerView.Adapter<ViewHolder>() {

        override fun getItemCount(): Int {
            // Every entry point reads and rewrites the shared delegate flag.
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            return items.size
        }

        override fun getItemId(position: Int): Long {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // The id equals the position, so ids change if the order of items changes.
            return position.toLong()
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val data = items[position]
            ImageLoader.getInstance()
                .displayInImageView(data, viewHolder.itemView as ImageView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            val applicationContext =
                activity.applicationContext
            val imageView = ImageView(applicationContext)
            val viewHolder = BaseViewHolder(imageView)
            imageView.scaleType = ScaleType.CENTER_CROP
            // -1 is MATCH_PARENT in both directions; with CENTER_CROP the image fills the whole
            // cell and its overflow is cropped.
            imageView.layoutParams =
                LayoutParams(-1, -1)

            // The holder itself is captured, not the bound position, so the preview index is read
            // from it when the click happens.
            imageView.setOnClickListener { view -> onViewClicked(activity, viewHolder, view) }

            return viewHolder
        }

        companion object {
            private fun onViewClicked(
                activity: AudioKit6AKDripActivity,
                viewHolder: BaseViewHolder,
                view: View
            ) {
                launchPreview(activity, viewHolder, view)
            }

            private fun launchPreview(
                activity: AudioKit6AKDripActivity,
                viewHolder: BaseViewHolder,
                view: View
            ) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                val images = ArrayList<ImageItem>()
                val size = accessTags(activity).size
                // One ImageItem per tag, carrying only its name; no tags gives an empty list. The
                // size is read once, so the tags must not shrink during the loop.
                for (i in 0 until size) {
                    val item = ImageItem()
                    // Throws ClassCastException if any tag is not a NamedItem.
                    item.name = (accessTags(activity).get(i) as NamedItem).getName()
                    images.add(item)
                }
                openPreviewAt(activity, images, viewHolder.absoluteAdapterPosition)
            }
        }
    }

    private class FrameRemovalCoroutine(private val activity: AudioKit6AKDripActivity, activity2: ViewGroup) {
        private val group: ViewGroup = activity2

        fun run() {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            refreshWealthStatic(activity)
            val playerView = getPlayerView(activity)
            if (playerView != null) {
                // Cancelled before hiding and detaching, so nothing keeps running on a view that
                // is leaving the hierarchy.
                playerView.cancel()
                ViewUtils.hide(playerView)
                // Removal is posted so it runs on a later UI-thread pass rather than during the
                // current one; the view is already hidden, so it vanishes at once.
                group.post { detachView(group, playerView) }
            }
        }

        companion object {
            private fun detachView(
                activity2: ViewGroup,
                activity: PageJumpTaskSystemParamsView
            ) {
                removeChildView(activity2, activity)
            }

            private fun removeChildView(
                activity2: ViewGroup,
                activity: PageJumpTaskSystemParamsView
            ) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                activity2.removeView(activity)
            }
        }
    }


}
