/*
 * Adapter for record cells that are each half the parent's width. It binds each record's name,
 * index badge and medal icon, and loads images only once the cell is attached to a window.
 * Selection is not tracked from clicks. Each bind adds the position to selectedPositions when the
 * record's status is above -1 and removes it otherwise. So refreshSelectedItems reaches only
 * positions that have been bound at least once.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.LinkedHashSet

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.frames.recoginition.fitsize.greating.AnimationPlayer

class PhotoGridAdapter(val multiSelect: Boolean = false) : BaseRecyclerAdapter<RecordInfo, CellViewHolder>() {

    companion object {
        /**
         * Fallback display style used when a record's second part is not played as a URL.
         */
        val DEFAULT_STYLE = AnimationPlayer.PlayDynamicInfo(null, null, AnimationPlayer.ShowInfo(DisplayOptions.DEFAULT, null, false))
    }

    /**
     * Set on the first createItemViewHolder call and never recomputed, so a parent measured at
     * width 0 at that moment fixes every cell at 0 by 0.
     */
    var thumbSize: Pair<Int, Int>? = null
    val aspectRatio: Float = 1.0658683f

    /**
     * LinkedHashSet keeps positions in insertion order and ignores the duplicates that repeated
     * binds add.
     */
    val selectedPositions = LinkedHashSet<Int>()

    private fun updateSelection(item: RecordInfo, position: Int) {
        if (item.getStatus() > -1) {
            selectedPositions.add(position)
        } else {
            selectedPositions.remove(position)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (thumbSize == null) {
            // Example: a 1080-pixel parent gives width 540 and height 575, since 1.0658683 × 540 ≈
            // 575.57 is truncated.
            val width = parent.width / 2
            var height = (aspectRatio * width).toInt()
            thumbSize = Pair(width, height)
        }

        val binding = PhotoItemBinding.inflate(inflater).apply {
            root.layoutParams =
                ViewGroup.MarginLayoutParams(thumbSize?.first ?: 0, thumbSize?.second ?: 0)
            MedalIcons.applyItemStyle(root)
        }
        return PhotoViewHolder(binding, multiSelect)
    }

    override fun bindItem(holder: CellViewHolder, data: RecordInfo?) {
        if (holder is PhotoViewHolder) {
            // A null record returns here before the selection set is touched.
            holder.bindData(data ?: return)
            updateSelection(data, holder.absoluteAdapterPosition)
        }
    }

    override fun setList(list: List<RecordInfo>?) {
        setNewData(list)
    }

    fun refreshSelectedItems() {
        selectedPositions.forEach { notifyItemChanged(it) }
    }

    class PhotoViewHolder(val viewBind: PhotoItemBinding, val selectedMode: Boolean) :
        CellViewHolder(viewBind.root) {
        @SuppressLint("SetTextI18n")
        fun bindData(data: RecordInfo) {
            with(itemView) {
                // Removes the listener left by an earlier bind of this recycled view, so only the
                // current record loads on attach; the tag must hold nothing but that listener or
                // the cast fails.
                tag?.let { removeOnAttachStateChangeListener(it as View.OnAttachStateChangeListener) }
                object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        loadImages(data)
                    }
                    override fun onViewDetachedFromWindow(v: View) {
                        viewBind.mihaaAnimView.stop()
                    }
                }.also {
                    addOnAttachStateChangeListener(it)
                    tag = it
                }
            }

            viewBind.run {
                mihaaTvName.text = data.code
                ViewVisibility.setVisible(mihaaIvPreview, !selectedMode)
                ViewVisibility.setVisible(mihaaTvIndex, selectedMode)
                val curPreview = if (data.getStatus() > -1) {
                    // Selected records show status + 1 in the index badge; an empty text picks the
                    // unselected background below.
                    StringDecoder.decode("AhsPTw8wVF8IUg===", data.getStatus() + 1)
                } else ""
                mihaaTvIndex.text = curPreview
                mihaaTvIndex.setBackgroundResource(
                    if (curPreview.isNotEmpty()) R.drawable.mihaa_shape_medal_wear_index_sel
                    else R.drawable.mihaa_shape_medal_wear_index
                )
                mihaaIvMedal.setImageResource(MedalIcons.getIconRes(data.getLevel()))
            }
        }

        fun loadImages(data: RecordInfo) {
            val hasPicIndex: Boolean = data.count > 0
            // A positive count selects the parts for that index, otherwise subType does; the
            // result needs at least two entries.
            val parts = data.getPartsForIndex(if (hasPicIndex) data.count else data.subType)
            val first = parts[0]
            val second = parts[1]
            if (!SnsCapaAlbumExport.isApprovalEnabled() && !UserBadgeUtils.isBlank(second)) {
                viewBind.mihaaAnimView.playUrl(second, data.key)
            } else {
                viewBind.mihaaAnimView.startAnimation(first, DEFAULT_STYLE)
            }
            // The lock overlay shows only when count is zero or negative.
            ViewVisibility.setVisible(viewBind.mihaaLayoutLock, !hasPicIndex)
        }
    }
}
