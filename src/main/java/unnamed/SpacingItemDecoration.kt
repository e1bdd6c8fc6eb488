/*
 * Adds 7.34 dp of spacing on the left and right and 10.67 dp below each item of the list it
 * decorates, with none above.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(Dimens2.dpToPx(7.34f), 0, Dimens2.dpToPx(7.34f), Dimens2.dpToPx(10.67f))
    }
}
