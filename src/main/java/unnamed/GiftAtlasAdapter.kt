/*
 * Binds gift-atlas cells laid out three per row. createItemView sizes each cell and its image and
 * margins from the parent's measured width. onBindViewHolder casts its arguments and hands them to
 * bindGiftCell, which uses getLevelIconRes for the level badge and styles the cell as lit or
 * unlit.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.nown.ciefq.R

public class GiftAtlasAdapter : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {
    /**
     * Used only for unlit gifts: the default logo stands in while loading, on error and for a null
     * source, and the image is drawn as a circle.
     */
    private val imageOptions: DisplayOptions = DisplayOptions.Builder()
        .placeholder(R.drawable.mihaa_default_diagram_logo)
        .error(R.drawable.mihaa_default_diagram_logo)
        .fallback(R.drawable.mihaa_default_diagram_logo)
        .circle(true)
        .build()

    /**
     * Width over height is 120/144, so height = width / aspectRatio = width × 1.2.
     */
    private val aspectRatio = 120f / 144f  // 宽高比
    /**
     * Image side length as a fraction of cell width.
     */
    private val imageRatio = 0.6181818f  // 图片/整体宽
    /**
     * Applied to cell height to get both the image's top margin and the name's bottom margin.
     */
    private val marginRatio = 10f / 120f   // 间距/整体高 = 10/120

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemView(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, data: Any) {
        // Every item must be a GiftAtlasItem and every holder a BaseViewHolder, or these casts
        // throw ClassCastException.
        val baseViewHolder = holder as BaseViewHolder
        bindGiftCell(baseViewHolder, data as GiftAtlasItem)
    }

    fun bindGiftCell(holder: BaseViewHolder, data: GiftAtlasItem) {
        holder.setText(R.id.mihaa_tvGiftName, data.name)
        //设置等级图标
        val levelVersionImage = getLevelIconRes(data.level, data.lit)
        ImageLoader.getInstance().displayInImageView(levelVersionImage, holder.findViewById(R.id.mihaa_ivGiftLv))
        //未点亮和点亮
        if (data.lit) {
            ImageLoader.getInstance().displayInImageView(data.imageUrl, holder.findViewById(R.id.mihaa_ivGift))
            // Lit gifts below level 1 get the lit caption and brown text. Lit gifts at level 1 or
            // above get white names and an empty caption. Unlit gifts get white text and the
            // not-lit caption.
            if (data.level < 1) {
                holder.setText(R.id.mihaa_tvGiftDesc, ResourceUtils.getString(R.string.mihaa_gift_atlas_lit))
                holder.setTextColorRes(R.id.mihaa_tvGiftDesc, R.color.mihaa_color_935735_50)
                holder.setTextColorRes(R.id.mihaa_tvGiftName, R.color.mihaa_color_935735)
            } else {
                holder.setTextColorRes(R.id.mihaa_tvGiftName, R.color.mihaa_pure_white)
                holder.setText(R.id.mihaa_tvGiftDesc, "")
            }
        } else {
            holder.setTextColorRes(R.id.mihaa_tvGiftDesc, R.color.mihaa_pure_white_50)
            holder.setTextColorRes(R.id.mihaa_tvGiftName, R.color.mihaa_pure_white)
            // Only unlit images use imageOptions, so only they get the circle crop and the logo
            // fallbacks.
            ImageLoader.getInstance().displayWithTransform(data.imageUrl, holder.findViewById(R.id.mihaa_ivGift), imageOptions)
            holder.setText(R.id.mihaa_tvGiftDesc, ResourceUtils.getString(R.string.mihaa_gift_not_lit))
        }
    }


    override fun createItemView(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = BaseViewHolder.createViewHolder(parent, R.layout.mihaa_gift_recy_item_gift_atlas)
        // Example with a parent width of 1080: itemWidth 360, itemHeight 432, imageSize (222.5…) →
        // 222, margin 36. A parent that has not been measured yet reports 0, which gives
        // zero-sized cells.
        val screenWidth = parent.getMeasuredWidth()
        // Integer division drops the remainder, so a width of 1081 still gives 360.
        val itemWidth = screenWidth / 3
        val itemHeight = itemWidth / aspectRatio

        val params = ViewGroup.LayoutParams(itemWidth, itemHeight.toInt())
        view.itemView.layoutParams = params
        val imageSize = (itemWidth * imageRatio).toInt()
        view.itemView.findViewById<View>(R.id.mihaa_ivGift)?.let { imageView ->
            val imageParams = imageView.layoutParams
            imageParams.width = imageSize
            imageParams.height = imageSize
            imageView.layoutParams = imageParams
        }
        val margin = (itemHeight * marginRatio).toInt()

        // 设置图片上方间距
        view.itemView.findViewById<View>(R.id.mihaa_ivGift)?.let { imageView ->
            val params = imageView.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = margin
            imageView.layoutParams = params
        }

        // 设置文字下方间距
        view.itemView.findViewById<View>(R.id.mihaa_tvGiftName)?.let { textView ->
            val params = textView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = margin
            textView.layoutParams = params
        }
        return view
    }

    /**
     * Levels 1–3 get their own badge whether lit or not. Any other level, including 0, negatives
     * and values above 3, falls back to the lv0 badge when lit and the "no" badge when unlit.
     */
    fun getLevelIconRes(level: Int, isLight: Boolean): Int {
        return when (level) {
            3 -> R.drawable.mihaa_gift_gift_atlas_lv3
            2 -> R.drawable.mihaa_gift_gift_atlas_lv2
            1 -> R.drawable.mihaa_gift_gift_atlas_lv1
            else -> if (isLight) {
                R.drawable.mihaa_gift_gift_atlas_lv0
            } else {
                R.drawable.mihaa_gift_gift_atlas_no
            }
        }
    }

}
