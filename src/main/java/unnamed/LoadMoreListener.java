package unnamed;

/**
 * Called by BaseRecyclerAdapter when its list has been scrolled to the last item and more data may be loaded.
 */
public interface LoadMoreListener {
    void onLoadMore();

    /** Whether the list asks for more when its last item shows; a listener that pages by itself answers false. */
    default boolean isLoadingEnabled() {
        return true;
    }
}
