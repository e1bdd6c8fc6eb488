package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of [spanCount] columns: every cell gets [columnSpacing] on both sides (so two
 * neighbours are 2 x columnSpacing apart) and [rowSpacing] below; the first row also gets
 * [rowSpacing] above.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val top = if (position in 0 until spanCount) rowSpacing else 0
        outRect.set(columnSpacing, top, columnSpacing, rowSpacing)
    }
}
