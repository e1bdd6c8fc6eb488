/*
 * Shows Album.Track items as rows with an avatar, a name, a days-since-login label, a checked
 * state and a nested strip of badges. createItemHolder builds each row once, giving it its own
 * TitleAdapter and click handlers. bindItem fills the row and rebuilds the badge list on every
 * bind. TitleAdapter chooses a layout and a binding branch from each RankLabelItem's type. Clicks
 * on the select icon or the avatar go to onItemClickListener with a header-adjusted position.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import org.nown.ciefq.R
import subarea.filepath.axis.deadline.PanDownloadSettingHeaderManager
import subarea.filepath.frames.recoginition.fitsize.WealthLevelView

class LoginHistoryAdapter : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // These casts assume every item is an Album.Track or null, and that every holder was built
        // by createItemHolder.
        bindItem(holder as CellViewHolder, item as Album.Track?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    fun formatLastLoginLabel(lastLoginTime: Long): String {
        // Both dates are cut to local midnight, so the difference counts calendar days rather than
        // 24-hour spans: yesterday at 23:59 compared with today at 00:01 gives 1.
        val target = Calendar.getInstance().apply {
            timeInMillis = lastLoginTime
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Rounding absorbs 23- or 25-hour days around daylight-saving changes; for example,
        // 172,800,000 ms divided by 86,400,000 gives 2.
        val dayDiff = Math.round((today.timeInMillis - target.timeInMillis) / (24 * 60 * 60 * 1000.0)).toInt()
        if (dayDiff == 0) {
            // 当天登录
            return ResourceStrings.getString(R.string.mihaa_today)
        }
        // 天数超出 0..99 时显示 99
        val shownDays: Int = when {
            // A timestamp in the future gives a negative difference and is also shown as 99.
            dayDiff < 0 -> 99
            dayDiff > 99 -> 99
            else -> dayDiff
        }
        return UserBadgeUtils.formatSafe(
            ResourceStrings.getString(R.string.mihaa_previous_login_num),
            shownDays
        )
    }

    fun bindItem(holder: CellViewHolder, item: Album.Track?) {
        // For a null item the method returns at once, so the row keeps whatever it showed before.
        item ?: return
        ImageLoaderProxy.getInstance().displayInImageView(
            item.artistName,
            holder.getView(R.id.mihaa_ivAvatar) as ImageView
        )
        holder.setText(R.id.mihaa_tvName, item.title)
        // durationMs is multiplied by 1000 and then treated as milliseconds, so the value is read
        // as seconds: 1,700,000,000 becomes 1,700,000,000,000 ms.
        holder.setText(R.id.mihaa_tvStatus, formatLastLoginLabel(item.durationMs * 1000))
        holder.setChecked(R.id.mihaa_ivSelect, item.explicit)
        // The badge list is rebuilt on every bind, so a recycled row keeps no earlier badges; the
        // order is the noble badge, then the genres, then the wealth level.
        val itemDataList = ArrayList<Any>()
        val level = item.size
        if (level > 0) {
            // 添加贵族图标
            val nobleBadgeIcon = UserBadgeUtils.getNobleBadgeIcon(level)
            // Type 4 has no dedicated branch in TitleAdapter, so these entries use the image
            // layout and load through imageUrl.
            itemDataList.add(RankLabelItem(4, nobleBadgeIcon))
        }
        item.genres?.let {
            it.forEach { tag ->
                itemDataList.add(RankLabelItem(4, tag))
            }
        }
        //财富等级
        val wealthLevel = item.playCount
        if (wealthLevel > 0) {
            // 添加财富图标
            val urlWealthLevel = WealthLevelView.createLevelInfo(wealthLevel)
            // TitleAdapter casts every element to RankLabelItem and takes both its layout and its
            // binding branch from the element's type.
            itemDataList.add(urlWealthLevel)
        }
        ((holder.getView(R.id.mihaa_recyclerView) as RecyclerView).adapter as TitleAdapter).setItems(
            itemDataList
        )
    }

    override fun createItemHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        val holder = CellViewHolder(parent, R.layout.mihaa_family_recy_item_apply)
        val recyclerTitle = holder.getView(R.id.mihaa_recyclerView) as RecyclerView
        // Each row's nested adapter is created once here, and binding only replaces its items.
        recyclerTitle.adapter = TitleAdapter()
        recyclerTitle.layoutManager = PanDownloadSettingHeaderManager(
            recyclerTitle.context,
            0, false
        )
        holder.setOnClickListener(R.id.mihaa_ivSelect, View.OnClickListener {
            // adapterPosition is read when the click happens, not when the holder is created, so
            // it reflects the row's current place; subtracting headerCount turns it into an index
            // into the data.
            val position = holder.adapterPosition - headerCount
            if (null != onItemClickListener) {
                onItemClickListener!!.onItemClick(this@LoginHistoryAdapter, it, position)
            }
        })
        holder.setOnClickListener(R.id.mihaa_ivAvatar, View.OnClickListener {
            val position = holder.adapterPosition - headerCount
            if (null != onItemClickListener) {
                onItemClickListener!!.onItemClick(this@LoginHistoryAdapter, it, position)
            }
        })
        return holder
    }

    class TitleAdapter : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {
        /**
         * This holds a color resource id, not a color value, and is applied to the title of every
         * nested row.
         */
        val titleColor =
            R.color.mihaa_pure_white
        /**
         * Used for images that are not http links, and crops them to a circle.
         */
        val roundOptions = DisplayOptions
            .Builder()
            .circle(true)
            .build()
        /**
         * Used when the image URL is an http link, and decodes it as ARGB_8888.
         */
        val argbOptions = DisplayOptions
            .Builder()
            .config(Bitmap.Config.ARGB_8888)
            .build()

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
            bindRow(holder as CellViewHolder, item as RankLabelItem?)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return createRowHolder(parent, viewType)
        }

        override fun getItemViewType(position: Int): Int {
            // The same type value must choose matching cases in createRowHolder and bindRow, or a
            // branch looks up views that its layout lacks.
            return (data[position] as RankLabelItem).type
        }

        fun bindRow(holder: CellViewHolder, item: RankLabelItem?) {
            val itemView: View = holder.itemView
            item ?: return
            // Only types 0, 1 and 3 have their own branches; every other value, including 2 and 4,
            // loads an image into the medal view.
            when (item.type) {
                0 -> {
                    holder.setImageResource(R.id.mihaa_ivIcon, item.iconRes)
                    holder.setText(R.id.mihaa_tvTitle, item.title)
                    itemView.setBackgroundResource(item.backgroundRes)
                }

                1 -> {
                    (holder.getView(R.id.mihaa_wealthLevelView) as WealthLevelView?)
                        ?.setContent(item.iconRes, item.backgroundRes, item.title)
                }

                3 -> {
                    itemView.setBackgroundResource(item.backgroundRes)
                    holder.setText(R.id.mihaa_tvTitle, item.title)
                }

                else -> {
                    ImageLoaderProxy.getInstance().displayWithTransform(
                        item.imageUrl,
                        holder.getView(R.id.mihaa_ivMedal) as ImageView,
                        if (UserBadgeUtils.isHttpLink(item.imageUrl)) argbOptions else roundOptions
                    )
                }
            }
        }

        fun createRowHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
            val layoutRes = when (viewType) {
                0 -> R.layout.mihaa_kroom_recy_item_user_title
                1 -> R.layout.mihaa_kroom_recy_item_user_wealth_level_view
                3 -> R.layout.mihaa_kroom_recy_item_user_title_txt
                else -> R.layout.mihaa_kroom_recy_item_user_title_imge
            }
            val holder = CellViewHolder(parent, layoutRes)
            holder.setTextColor(R.id.mihaa_tvTitle, titleColor)
            holder.setTextSize(R.id.mihaa_tvTitle, 11f)
            val itemView = holder.itemView
            // The wealth layout (type 1) keeps its own height and only gets a top margin, while
            // every other type gets a fixed height; both cases assume the parent produced
            // MarginLayoutParams.
            if (viewType != 1) {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).height = Dimens2.itemHeight
            } else {
                (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Dimens2.itemTopMargin
            }
            return holder
        }
    }
}
