package unnamed;

/**
 * The page hooks of a list screen (a tab page or a list activity): selection and visibility of the page, list
 * loading and refresh, and item clicks. A screen overrides the hooks it uses; the others do nothing.
 */
public interface PageLifecycle {
    default void onPageSelected(int position) {
    }

    default void onPageShown() {
    }

    default void onPageChanged(int pageIndex) {
    }

    default void setVisibleToUser(boolean visible) {
    }

    default void onRetry() {
    }

    default void reloadCurrent() {
    }

    default void onListRefreshed() {
    }

    default void onLoadMore() {
    }

    default void onLoadState(boolean loading) {
    }

    default void onReset() {
    }

    default void onItemClick(int viewType, int position) {
    }

    default void onItemClicked(int viewType, int position) {
    }

    default void onItemSelected(int index, int position) {
    }

    default void onItemCountChanged(int count) {
    }

    default void reportRoomClick(int eventType, int position) {
    }
}
