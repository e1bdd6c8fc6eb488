package unnamed;

/** A paged list screen: its adapter calls startLoading for the next page; the screen hears when loading stopped or no more data comes. */
public interface LoadableView {
    void startLoading();

    void stopLoading();

    void onLoadStopped();

    void onNoMoreData();
}
