/*
 * Shows a list of GiftTag images in a RecyclerView, one per row. setItems replaces the whole list
 * and redraws, onCreateViewHolder inflates the tag layout, and binding loads each item's image
 * into its ImageView through ImageLoaderProxy with one shared set of display options.
 */
package unnamed

import android.graphics.Bitmap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import org.nown.ciefq.R

/**
 * endAligned holds for every row for the adapter's lifetime, so recycled rows never need their
 * gravity reset.
 */
class GiftTagAdapter(private val endAligned: Boolean = false) :
    RecyclerView.Adapter<CellViewHolder>() {

    private val items = ArrayList<GiftTag>()
    /**
     * Built on the first bind and then reused for every row.
     */
    private val imageOptions by lazy { buildImageOptions() }

    override fun onBindViewHolder(holder: CellViewHolder, position: Int) {
        bindTagView(holder, position)
    }

    private fun bindTagView(holder: CellViewHolder, position: Int) {
        val item = items[position]
        val target = holder.getView(R.id.mihaa_tag) as ImageView
        if (endAligned) {
            // The tag ImageView's parent in the layout must be a FrameLayout, or this cast throws.
            val params = target.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.END
            target.layoutParams = params
        }

        when {
            // A non-empty URL takes precedence over imageRes; when the URL is empty and imageRes
            // is 0, no load is started for this position.
            item.imageUrl.isNotEmpty() ->
                ImageLoaderProxy.getInstance()
                    .displayWithTransform(item.imageUrl, target, imageOptions)

            item.imageRes != 0 ->
                ImageLoaderProxy.getInstance()
                    .displayWithTransform(item.imageRes, target, imageOptions)
        }
    }

    fun setItems(list: List<GiftTag>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        return createTagView(parent)
    }

    private fun createTagView(parent: ViewGroup): CellViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return CellViewHolder(inflater.inflate(R.layout.mihaa_room_gift_tag, parent, false))
    }

    companion object {
        private fun buildImageOptions(): DisplayOptions {
            return DisplayOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .overrideSize(Int.MIN_VALUE, Int.MIN_VALUE)
                .build()
        }
    }
}
