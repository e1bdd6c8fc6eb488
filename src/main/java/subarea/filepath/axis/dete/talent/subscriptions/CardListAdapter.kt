/*
 * A RecyclerView adapter that shows items of any type in blank holders. The base adapter's create
 * and bind calls are forwarded to createHolder and bindItem, and neither of these uses the item.
 */
package subarea.filepath.axis.dete.talent.subscriptions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseRecyclerAdapter
import unnamed.BaseViewHolder

class CardListAdapter : BaseRecyclerAdapter<Any, RecyclerView.ViewHolder>() {
    fun getPageSize(): Int {
        return 20
    }

    override fun onCreateItemHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return this.createHolder(
            group, i
        )
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every holder is built with an empty view, whatever the view type.
        return BaseViewHolder(View(parent.context))
    }

    /**
     * The cast to BaseViewHolder works because every holder this adapter hands out comes from
     * createHolder.
     */
    override fun onBindItem(holder: RecyclerView.ViewHolder, any: Any?) {
        return this.bindItem(
            holder as BaseViewHolder, any
        )
    }

    fun bindItem(
        holder: BaseViewHolder, any: Any?
    ) {
        // 不绑定任何数据
    }
}
