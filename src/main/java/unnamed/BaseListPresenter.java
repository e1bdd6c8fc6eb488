package unnamed;

/**
 * A presenter of one page list (RankPresenter): the MVP fragment hands itself in as view when it makes the
 * presenter (BaseMvpFragment), and loadData fetches the first page or the next one and reports to the view.
 */
public abstract class BaseListPresenter<V> extends BaseViewModel<Object> {
    public V view;

    public abstract void loadData(boolean isLoadMore);

    @Override
    public void doLoad(boolean keep, int page) {
        loadData(keep);
    }
}
