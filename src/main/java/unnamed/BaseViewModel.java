package unnamed;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the paged list view models. doLoad fetches one page and reports back through
 * onLoadSucceeded or onLoadFailed; data holds the items loaded so far, state the outcome of the
 * last load: -2 a continued load failed, -1 a first load failed (with its message), 1 no more
 * data, 0 an empty first load.
 */
public abstract class BaseViewModel<T> extends BaseViewModel2 implements Presenter2 {
    public int page = 1;
    public final MutableLiveData<List<T>> data = new MutableLiveData<>();
    public final MutableLiveData<Pair<Integer, String>> state = new MutableLiveData<>();

    public MutableLiveData<List<T>> getData() {
        return data;
    }

    public MutableLiveData<Pair<Integer, String>> getState() {
        return state;
    }

    /** Loads the first page again, or the next page when keep is set. */
    public void reload(boolean keep) {
        if (!keep) {
            page = 1;
        }
        doLoad(keep, page);
    }

    public abstract void doLoad(boolean keep, int page);

    /** A list view model keeps no screen; BasePresenter keeps it. */
    @Override
    public void bind(Object view) {
    }

    /** The screen closed: release what the view model holds. */
    @Override
    public void destroy() {
        onCleared();
    }

    public void onLoadFailed(boolean keep, int page, int code, String msg) {
        state.setValue(keep ? Pair.create(-2, "") : Pair.create(-1, msg));
    }

    public void onLoadSucceeded(boolean keep, int page, List<T> list) {
        if (list == null || list.isEmpty()) {
            if (!keep) {
                data.setValue(new ArrayList<>());
            }
            state.setValue(Pair.create(keep ? 1 : 0, ""));
            return;
        }
        this.page = page + 1;
        List<T> items = data.getValue();
        if (items == null) {
            items = new ArrayList<>();
        }
        if (!keep) {
            items.clear();
        }
        items.addAll(list);
        data.setValue(items);
    }
}
