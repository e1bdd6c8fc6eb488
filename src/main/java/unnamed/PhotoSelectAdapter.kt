/*
 * Shows picked photos followed by an optional add cell. setItems stores the MediaFiles and appends
 * a null while fewer than 9 are picked. getItemViewType maps that null to type 1 and photos to
 * type 0, and createPhotoHolder sets each holder up once for its type. bindPhoto then loads the
 * image path and indents the first item, and delete taps on photo cells reach onItemClickListener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.nown.ciefq.R
import subarea.filepath.frames.recoginition.fitsize.VFVideoContentGoodsStoreNewFloatingCardCellLayout

class PhotoSelectAdapter : BaseRecyclerAdapter<Any?, RecyclerView.ViewHolder>() {
    /**
     * Number of real photos from the last setItems call, not counting the null add cell.
     */
    var photoCount: Int = 0

    /**
     * Converted to pixels once, when the adapter is created.
     */
    private val startMargin = Dimens2.dpToPx(13.33f)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, item: Any?) {
        bindPhoto(holder as CellViewHolder, item as MediaFile?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createPhotoHolder(parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) != null) 0 else 1
    }

    fun bindPhoto(holder: CellViewHolder, item: MediaFile?) {
        item?.also {
            ImageLoaderProxy.getInstance().displayInImageView(it.path, holder.itemView.findViewById<ImageView>(R.id.mihaa_ivPhoto))
        }
        // Other positions get a margin of 0 because a recycled holder may have been at position 0
        // before.
        holder.itemView.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).marginStart = if (holder.position == 0) startMargin else 0
        }
    }

    fun createPhotoHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        val viewHolder = CellViewHolder.ViewHolderCreator.createViewHolder(parent,
            R.layout.mihaa_dynamic_recy_item_publish_photo_select
        )
        viewHolder.itemView.findViewById<VFVideoContentGoodsStoreNewFloatingCardCellLayout>(R.id.mihaa_rootLayout).setAspectRatio(1f)
        // Type 1 holders get the add icon and no delete button. bindPhoto skips null items, so
        // that icon stays.
        if (viewType == 1) {
            viewHolder.itemView.findViewById<ImageView>(R.id.mihaa_ivPhoto).setImageResource(R.drawable.mihaa_dynamic_publish_photo_add)
            viewHolder.itemView.findViewById<View>(R.id.mihaa_ivDelete).visibility = View.GONE
        } else {
            viewHolder.itemView.findViewById<View>(R.id.mihaa_ivDelete).visibility = View.VISIBLE

            viewHolder.itemView.findViewById<View>(R.id.mihaa_ivDelete).setOnClickListener {
                notifyDeleteClick(this, viewHolder, it)
            }
        }
        return viewHolder
    }

    @JvmName("setPhotoItems")
    fun setItems(datas: List<MediaFile>) {
        photoCount = datas.size
        val newItems = ArrayList<MediaFile?>()
        newItems.addAll(datas)
        // a trailing null item shows the "add photo" cell while fewer than 9 photos are picked
        if (photoCount < 9) {
            newItems.add(null)
        }
        // toList passes a new list, so later changes to newItems do not reach the adapter.
        setNewData(newItems.toList())
    }

    companion object {
        private fun notifyDeleteClick(adapter: PhotoSelectAdapter, holder: CellViewHolder, view: View) {
            // holder.position is read at tap time, so the reported position follows the holder
            // after it is rebound.
            adapter.onItemClickListener?.onItemClick(adapter, view, holder.position)
        }
    }
}
