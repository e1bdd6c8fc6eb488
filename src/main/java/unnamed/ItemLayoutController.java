/*
 * Contract for an item layout that exposes item states, child views, column, row, page and cell
 * sizes, and scroll and selection positions. It also has hooks to measure, bind and attach a view
 * at an index, and to compute an offset or an index from a spec, a padding and a dimension.
 */
package unnamed;

import android.view.View;

import java.util.List;

public interface ItemLayoutController {
    void addItem(ItemLayoutState state);

    void attachView(int index, View view);

    void bindItem(View view, int index, int indexInLine, ItemLayoutState state);

    int computeOffset(int spec, int padding, int dimension);

    int getCellHeight();

    int getCellWidth();

    View getChildAt(int index);

    int getColumnCount();

    int getCurrentScrollOffset();

    int getFirstVisiblePosition();

    List<ItemLayoutState> getItems();

    int getItemCount();

    int getLastVisiblePosition();

    int getMaxPosition();

    int getPageCount();

    int getRowCount();

    int getScrollState();

    int getSelectedIndex();

    int getViewType(View view);

    boolean isAnimating();

    int measureChild(View view, int index, int indexInLine);

    int resolveIndex(int spec, int padding, int dimension);

}
