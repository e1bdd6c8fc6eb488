package unnamed;

/**
 * What FriendListAdapter tells the screen that shows it: a tap on a friend row, and that the last
 * row came into view while more friends may follow.
 */
public interface MessageVisibilityListener {
    void onItemClick(int section, int position);

    void onLoadMore();
}
