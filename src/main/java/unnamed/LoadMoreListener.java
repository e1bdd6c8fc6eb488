package unnamed;

/**
 * Called by BaseRecyclerAdapter when its list has been scrolled to the last item and more data may be loaded.
 */
public interface LoadMoreListener {
    void onLoadMore();
}
