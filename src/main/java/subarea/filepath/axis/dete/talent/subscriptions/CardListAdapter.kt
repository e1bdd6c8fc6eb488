package subarea.filepath.axis.dete.talent.subscriptions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseRecyclerAdapter
import unnamed.BaseViewHolder

class CardListAdapter : BaseRecyclerAdapter() {
    override fun getPageSize(): Int {
        // Each page holds 20 items.
        return 20
    }

    override fun onCreateHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return this.createHolder(
            group, i
        )
    }

    fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every holder is built without a view, whatever the view type.
        return BaseViewHolder(null as View?)
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, any: Any?) {
        return this.bindItem(
            holder as BaseViewHolder, any
        )
    }

    /**
     * Binding leaves the holder untouched for every item.
     */
    fun bindItem(
        holder: BaseViewHolder, any: Any?
    ) {
        // 不绑定任何数据
    }
}
