package unnamed;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged list view model that PagedListFragment and RefreshRecyclerFragment drive: load(false)
 * loads the first page again (pull-to-refresh), load(true) the next one. listData holds the items loaded so far and
 * loadState the outcome the fragments read: -1 a first load failed (with its message), 0 an empty
 * first load, 1 no more data, -2 a further load failed.
 */
public abstract class ListViewModel<M> extends BaseViewModel<M> {
    public final MutableLiveData<List<M>> listData = data;
    public final MutableLiveData<List<M>> listLiveData = data;
    public final MutableLiveData<Pair<Integer, String>> loadState = state;

    /** Fetches one page and answers through onLoadSucceeded / onLoadFailed. */
    public abstract void load(boolean refresh, int page);

    public void load(boolean more) {
        reload(more);
    }

    @Override
    public void doLoad(boolean keep, int page) {
        load(!keep, page);
    }

    @Override
    public void onLoadFailed(boolean refresh, int page, int code, String msg) {
        loadState.setValue(refresh ? Pair.create(-1, msg) : Pair.create(-2, ""));
    }

    @Override
    public void onLoadSucceeded(boolean refresh, int page, List<M> list) {
        if (list == null || list.isEmpty()) {
            if (refresh) {
                listData.setValue(new ArrayList<>());
            }
            loadState.setValue(Pair.create(refresh ? 0 : 1, ""));
            return;
        }
        this.page = page + 1;
        List<M> items = refresh ? null : listData.getValue();
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        listData.setValue(items);
    }

    /** A page failed, in the form of the loaders that page by themselves (EventHistoryLoader): refresh is a continued load. */
    public void onPageFailed(boolean refresh, int page, int code, String msg) {
        onLoadFailed(!refresh, page, code, msg);
    }

    public void notifyLoadFailed(boolean refresh, int page, int code, String msg) {
        onLoadFailed(refresh, page, code, msg);
    }

    public void notifyLoaded(boolean refresh, int page, List<M> list) {
        onLoadSucceeded(refresh, page, list);
    }

    /** Drops what the model holds on to; runs when the model is cleared. */
    public void destroy() {
    }

    @Override
    public void onCleared() {
        destroy();
    }
}
