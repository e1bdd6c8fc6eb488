package unnamed;

/**
 * A list presenter that the MVP fragment starts: setLoading(true) loads the next page, setLoading(false) the first
 * page again (RankRoomFragment: on showing and after a region change).
 */
public interface LoadingPresenter {
    void loadData(boolean isLoadMore);

    default void setLoading(boolean isLoadMore) {
        loadData(isLoadMore);
    }
}
