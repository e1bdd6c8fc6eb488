/*
 * Shows medals as square grid cells, each with a name, a level label and an image. Creation runs
 * through createMedalHolder, and binding runs onBindViewHolder, then bindMedal, then
 * MedalViewHolder.bind. Bind registers a ViewAttachListener, kept in itemView.tag, that loads the
 * medal image whenever the cell is attached to a window and clears it when the cell is detached. A
 * rebind removes the old listener first, so a recycled cell follows only its current medal.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.nown.ciefq.R

import subarea.filepath.axis.SnsCapaAlbumExport
import subarea.filepath.frames.recoginition.fitsize.greating.RMSquareBtnManagerView
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate

class MedalListAdapter2(private val context: Context) : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {
    /**
     * -1 means not yet measured. The first holder created sets this from the parent's width, and
     * every later holder reuses that value.
     */
    private var columnWidth = -1

    class MedalViewHolder(view: View) : BaseViewHolder(view) {
        val medalIcon: RMSquareBtnManagerView = view.findViewById(R.id.mihaa_iv_medal)
            get() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                return field
            }
        private val nameView: TextView = view.findViewById(R.id.mihaa_tv_medal_name)
        private val labelIcon: ImageView = view.findViewById(R.id.mihaa_iv_label)
        private val rootView: View = view

        fun bind(medal: Medal) {
            RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
            // The tag holds the listener from this view's previous bind. Removing it stops a
            // recycled cell from reloading the old medal's image when it is next attached. The
            // cast assumes nothing else writes this tag.
            if (itemView.tag != null)
                itemView.removeOnAttachStateChangeListener(itemView.tag as View.OnAttachStateChangeListener)
            val listener = ViewAttachListener(medal, this)
            itemView.addOnAttachStateChangeListener(listener)
            // A listener added to a view that is already attached gets no callback until the next
            // attach, so the image load is started here directly.
            if (itemView.isAttachedToWindow)
                listener.onViewAttachedToWindow(itemView)
            itemView.tag = listener
            nameView.text = medal.name
            labelIcon.setImageResource(MedalIcons.labelIconRes(medal.level()))
        }

        /**
         * Ties the image to window attachment: it loads on attach and is cleared on detach.
         */
        class ViewAttachListener(private val medal: Medal, private val holder: MedalViewHolder) : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                // Uses the local animation by imageId when the flag is on or the URL is blank;
                // only otherwise is the URL loaded.
                if (SnsCapaAlbumExport.isEnabled() || UserBadgeUtils.isBlank(medal.imageUrl)) {
                    holder.medalIcon.loadAnimation(medal.imageId)
                } else {
                    holder.medalIcon.loadUrl(medal.imageUrl)
                }
            }

            override fun onViewDetachedFromWindow(view: View) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
                holder.medalIcon.clear()
            }

        }
    }

    /**
     * Both casts throw if the holder is of another type or the item is not a Medal, including
     * null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any?) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        bindMedal(holder as MedalViewHolder, item as Medal)
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        return createMedalHolder(group, i)
    }

    fun bindMedal(holder: MedalViewHolder, medal: Medal) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        holder.bind(medal)
    }

    /**
     * The view type i is not used, so every cell gets the same layout. With a parent 1080 px wide,
     * each cell is 360 × 360.
     */
    fun createMedalHolder(parent: ViewGroup, i: Int): MedalViewHolder {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo
        if (columnWidth == -1)
            columnWidth = parent.width / 3
        val view = LayoutInflater.from(context).inflate(R.layout.mihaa_activity_medal_for_user_item, parent, false)
        view.layoutParams = ViewGroup.LayoutParams(columnWidth, columnWidth)
        MedalIcons.styleItemView(view as ViewGroup)
        return MedalViewHolder(view)
    }
}
