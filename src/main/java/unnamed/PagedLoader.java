/*
 * Loads data page by page. reload picks the page number, the subclass fetches that page in doLoad,
 * and it reports back through onLoadSucceeded or onLoadFailed. Those two methods update the
 * inherited page, data and state values.
 */
package unnamed;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public abstract class PagedLoader<T> extends BaseViewModel<T> {
    /**
     * 重载
     *
     */
    @Override
    public void reload(boolean keep) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // With keep, loading continues from the current page; otherwise it restarts at 1. Example:
        // reload(false) loads page 1, and each successful page then adds 1, so after two pages
        // reload(true) calls doLoad(true, 3).
        int value = keep ? page : 1;
        page = value;
        doLoad(keep, value);
    }

    @Override
    public abstract void doLoad(boolean keep, int page);

    /**
     * 加载失败处理
     *
     * @param keep 是否是继续加载
     * @param page 页码,判断对应数据
     * @param code 错误代码
     * @param msg  错误信息
     */
    @Override
    public void onLoadFailed(boolean keep, int page, int code, String msg) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Results for any page other than the current one are dropped, so a late response cannot
        // overwrite newer state.
        if (this.page != page) return;

        if (keep) {
            // State codes: -2 with an empty message for a failed continuation, and -1 with the
            // error message for a failed fresh load.
            state.setValue(Pair.create(-2, ""));
        } else {
            state.setValue(Pair.create(-1, msg));
        }
    }

    /**
     * 加载成功
     *
     * @param keep 是否是继续加载
     * @param page 对应的页码
     * @param list 数据
     */
    @Override
    public void onLoadSucceeded(boolean keep, int page, List<T> list) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        if (this.page != page) return;

        // A null or empty page sets state 1 when continuing and 0 on a fresh load, without
        // advancing page or changing data.
        if (list == null || list.size() == 0) {
            if (keep) {
                state.setValue(Pair.create(1, ""));
            } else {
                state.setValue(Pair.create(0, ""));
            }
            return;
        }
        MutableLiveData<List<T>> dataList = this.data;
        List<T> lx = dataList.getValue();
        // page advances only on a non-empty result, so the next reload(true) asks for the
        // following page.
        this.page++;
        if (lx == null) lx = new ArrayList<>();
        // A fresh load clears the old items first. The same list is changed in place and then set
        // back into the LiveData.
        if (!keep) {
            lx.clear();
        }
        lx.addAll(list);
        dataList.setValue(lx);
    }

}
