package unnamed;

/**
 * Receives the clicks of list rows: the id of the clicked view and the row's position. A screen overrides the
 * one form it handles; a click, child click or country pick reaches onItemClick, and onItemClick reaches
 * onItemAction.
 */
public interface RankPageListener {
    default void onItemAction(int viewId, int position) {
    }

    default void onItemClick(int viewId, int position) {
        onItemAction(viewId, position);
    }

    default void onItemChildClick(int viewId, int position) {
        onItemClick(viewId, position);
    }

    default void onCountrySelected(int viewId, int position) {
        onItemClick(viewId, position);
    }

    default void onItemLongPress(int position) {
    }

    /** The page at this index of the pager that holds the list became the selected one. */
    default void onPageSelected(int page) {
    }
}
