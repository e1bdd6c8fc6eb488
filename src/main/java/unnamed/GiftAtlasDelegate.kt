/*
 * Adapts gift atlas items into fixed-size cells for a RecyclerView. All cell geometry comes from
 * the constructor width: lazy fields derive the cell height, the square image side and a text
 * margin from it on first use. createGiftView applies these sizes once per new holder, and
 * bindGift then fills in the name, level badge, image and description for each bound item. View
 * types at or above TYPE_HEADER are handed to the base adapter.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import org.nown.ciefq.R

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

/**
 * size is the cell width in pixels; with the default of 0, every derived dimension is also 0.
 */
class GiftAtlasDelegate(private val size: Int = 0) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {
    private val placeholderOptions: DisplayOptions by lazy { defaultPlaceholderOptions() }
    private val aspectRatio = 0.83f
    private val sizeRatio = 0.618f
    private val marginRatio = 0.068f

    /**
     * Example for size 300: 300 / 0.83 ≈ 361.45, which is laid out as 361 after truncation.
     */
    private val itemHeight: Float by lazy { itemHeightOf(this) }

    /**
     * Reads itemHeight, so that lazy value is computed first; for size 300, 361.45 × 0.068 ≈
     * 24.58, truncated to 24.
     */
    private val textGap by lazy { textGapOf(this) }
    /**
     * Side of the square gift image, e.g. 300 × 0.618 = 185.4, truncated to 185.
     */
    private val imageSize by lazy { itemWidthOf(this) }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, anyItem: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Both casts throw ClassCastException if another holder or item type reaches this method.
        bindGift(viewHolder as CellViewHolder, anyItem as GiftAtlasItem)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // View types at or above TYPE_HEADER go to the base adapter; all lower types get a gift
        // cell.
        if (viewType >= TYPE_HEADER) return super.onCreateViewHolder(parent, viewType)
        return createGiftView(parent, viewType)
    }


    private fun giftLevelDrawable(level: Int, isLit: Boolean): Int {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        // Levels 1 to 3 use their own badge whether lit or not; any other level, including 0 and
        // negatives, chooses its badge by the lit flag alone.
        return when (level) {
            1 -> R.drawable.mihaa_gift_gift_atlas_lv1
            2 -> R.drawable.mihaa_gift_gift_atlas_lv2
            3 -> R.drawable.mihaa_gift_gift_atlas_lv3
            else -> if (isLit) R.drawable.mihaa_gift_gift_atlas_lv0 else R.drawable.mihaa_gift_gift_atlas_no
        }
    }

    fun bindGift(holder: CellViewHolder, data: GiftAtlasItem) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        holder.setText(R.id.mihaa_tvGiftName, data.name)

        ImageLoaderProxy.getInstance()
            .displayInImageView(
                giftLevelDrawable(data.level, data.lit), holder.getView(R.id.mihaa_ivGiftLv) as ImageView
            )

        // Every branch sets the name color and the description text, so a recycled holder keeps
        // neither from its previous item.
        if (data.lit) {
            ImageLoaderProxy.getInstance()
                .displayInImageView(data.imageUrl, holder.getView(R.id.mihaa_ivGift) as ImageView)
            // Lit items below level 1 show the lit caption; from level 1 upward, the caption is
            // emptied and only the level badge differs.
            if (data.level < 1) {
                holder.setText(R.id.mihaa_tvGiftDesc, ResourceStrings.getString(R.string.mihaa_gift_atlas_lit))
                holder.setTextColor(R.id.mihaa_tvGiftDesc, R.color.mihaa_color_935735_50)
                holder.setTextColor(R.id.mihaa_tvGiftName, R.color.mihaa_color_935735)
            } else {
                holder.setTextColor(R.id.mihaa_tvGiftName, R.color.mihaa_pure_white)
                holder.setText(R.id.mihaa_tvGiftDesc, "")
            }
        } else {
            holder.setTextColor(R.id.mihaa_tvGiftDesc, R.color.mihaa_pure_white_50)
            holder.setTextColor(R.id.mihaa_tvGiftName, R.color.mihaa_pure_white)
            // Unlit items load through the placeholder options, so the default logo shows while
            // loading, on error or when there is no image.
            ImageLoaderProxy.getInstance().displayWithTransform(
                data.imageUrl, holder.getView(R.id.mihaa_ivGift) as ImageView, placeholderOptions
            )
            holder.setText(R.id.mihaa_tvGiftDesc, ResourceStrings.getString(R.string.mihaa_gift_not_lit))
        }
    }



    fun createGiftView(parent: ViewGroup, type: Int): CellViewHolder {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        val holder = CellViewHolder(parent, R.layout.mihaa_gift_recy_item_gift_atlas)
        // The cell is sized to size by the truncated itemHeight, e.g. 300 by 361.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(size, itemHeight.toInt())
        holder.itemView.findViewById<View>(R.id.mihaa_ivGift)?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = imageSize
            layoutParams.height = imageSize
            it.layoutParams = layoutParams
        }
        holder.itemView.findViewById<View>(R.id.mihaa_ivGift)?.let {
            // Precondition: the image's layout params must be MarginLayoutParams, or this cast
            // throws.
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = textGap
            it.layoutParams = layoutParams
        }
        holder.itemView.findViewById<View>(R.id.mihaa_tvGiftName)?.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = textGap
            it.layoutParams = layoutParams
        }
        return holder
    }

    companion object {
        private fun defaultPlaceholderOptions(): DisplayOptions {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // One logo drawable covers the loading, error and empty states, and loaded images are
            // kept in the memory cache.
            return DisplayOptions.Builder()
                .loadingImage(R.drawable.mihaa_default_diagram_logo)
                .errorImage(R.drawable.mihaa_default_diagram_logo)
                .emptyImage(R.drawable.mihaa_default_diagram_logo)
                .cacheInMemory(true)
                .build()
        }
        private fun itemHeightOf(adapter: GiftAtlasDelegate): Float{ RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; val w = adapter.size; return w / adapter.aspectRatio }
        private fun itemWidthOf(adapter: GiftAtlasDelegate): Int { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return (adapter.size * adapter.sizeRatio).toInt() }
        private fun textGapOf(adapter: GiftAtlasDelegate): Int { RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo; return (adapter.itemHeight * adapter.marginRatio).toInt() }
    }
}
