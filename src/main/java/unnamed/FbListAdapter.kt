package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The bindable FB accounts of V55IntValueSelectorActivity, one row each showing the account's name
 * (versionName); a tap hands the row's item to the activity, which binds by its versionCode.
 */
class FbListAdapter : BaseRecyclerAdapter<UpdateInfo, CellViewHolder>() {

    override fun createHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        val row = TextView(parent.context)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = Dimens2.dp(16f)
        row.setPadding(padding, padding, padding, padding)
        row.textSize = 16f
        return CellViewHolder(row)
    }

    override fun bindItem(holder: CellViewHolder, item: UpdateInfo) {
        (holder.itemView as TextView).text = item.versionName
    }
}
