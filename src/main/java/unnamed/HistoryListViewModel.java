/*
 * Holds the page number and sort order for a history list and loads its items through
 * NetworkClient. doLoad builds a list request from page, offset and sortOrder, then hands either
 * the failure or the extracted items to the base class through onLoadFailed or onLoadSucceeded.
 * requestPage is a separate request: it sets isRefreshing to true, clears it when a response
 * arrives, publishes the Boolean result in isLoading, and reloads the list only when that result
 * is true. setSortOrder stores the order and reloads at once, while setPage only stores the page
 * for the next load.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 历史记录列表的 ViewModel：分页加载、排序，以及 requestPage 请求的状态。
 */
public final class HistoryListViewModel extends BaseViewModel<HistoryItem> {

    // 默认排序方式
    public static final String DEFAULT_SORT = StringDecoder.decode("CxcBTxsDAw===");
    // 第二排序字段
    public static final String SECOND_SORT_KEY = StringDecoder.decode("Ax0ARwAbHgNL=");

    // 第一排序字段
    public static final String FIRST_SORT_KEY = StringDecoder.decode("CAAIWRoHKBhPDxwAORUKAQQ==");

    // 当前页码
    public int page;

    // 当前排序方式，默认为 DEFAULT_SORT
    public String sortOrder = DEFAULT_SORT;

    // requestPage 的状态：isRefreshing 表示请求进行中，isLoading 保存请求返回的结果
    public final MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Backs Companion.getFirstSortKey, so both access paths return the same constant.
     */
    public static final String firstSortKey() {
        return FIRST_SORT_KEY;
    }

    public static final String secondSortKey() {
        return SECOND_SORT_KEY;
    }

    /**
     * 实现抽象方法：执行真正的数据加载逻辑
     * @param refresh 是否为刷新操作
     * @param offset  分页偏移量，用于接口分页
     */
    @Override
    public void doLoad(final boolean refresh, final int offset) {
        // page and sortOrder are read when this call is made, so changing them while a request is
        // in flight only affects later loads.
        NetworkClient.execute(
                PagedRequestFactory.createListRequest(page, offset, sortOrder),
                new ResponseCallback() {
                    @Override
                    public void onFailure(int code, String message, int errorType, Object params) {
                        // 数据加载失败，通知父类做处理
                        onLoadFailed(refresh, offset, code, message);
                    }

                    // Not an override; it is reached only through onResult's cast. A null
                    // response, null data or null list becomes an empty ArrayList, so
                    // onLoadSucceeded never receives null; for example, a successful response
                    // without a list counts as an empty page.
                    public void onSuccess(int code, ResponseWrapper<HistoryListResponse> response, int successType, Object params) {
                        // 提取返回数据
                        List<HistoryItem> result = (response == null || response.data == null || response.data.list == null) ?
                                new ArrayList<>() : response.data.list;
                        // 数据加载成功，通知父类做处理
                        onLoadSucceeded(refresh, offset, result);
                    }

                    @Override
                    public void onResult(int code, Object response, int successType, Object params) {
                        // This is a raw cast, so a response object that is not a ResponseWrapper
                        // throws ClassCastException here instead of reaching either handler.
                        onSuccess(code, (ResponseWrapper) response, successType, params);
                    }
                }
        );
    }

    /**
     * 按页码发起请求；请求返回 true 时重新加载列表
     * @param page 要请求的页码
     */
    public final void requestPage(final int page) {
        // setValue updates observers synchronously and, per LiveData rules, must run on the main
        // thread, whereas the callbacks use postValue, which may be called from any thread.
        isRefreshing.setValue(true);
        NetworkClient.execute(
                PagedRequestFactory.createPageRequest(page),
                new ResponseCallback() {
                    @Override
                    public void onFailure(int code, String message, int errorType, Object params) {
                        // 加载失败，重置刷新和加载状态
                        isRefreshing.postValue(false);
                        // Failure leaves both flags false, which matches what a successful
                        // response with false or null data produces.
                        isLoading.postValue(false);
                    }

                    public void onSuccess(int code, ResponseWrapper<Boolean> response, int successType, Object params) {
                        // 刷新状态结束，设置加载状态
                        isRefreshing.postValue(false);
                        // Null-safe unboxing: a null wrapper or null data gives false rather than
                        // a NullPointerException.
                        isLoading.postValue(response != null && response.data != null && response.data);
                        // Uses the same test as the value posted above, so a reload happens
                        // exactly when isLoading is set to true.
                        if (response != null && Intrinsics.areEqual(response.data, true)) {
                            reload(false);
                        }

                    }

                    @Override
                    public void onResult(int code, Object response, int successType, Object params) {
                        onSuccess(code, (ResponseWrapper) response, successType, params);
                    }
                }
        );
    }

    /**
     * 设置当前页码
     * @param targetPage 目标页码
     */
    public final void setPage(final int targetPage) {
        // Triggers no load; the new value is used by the next doLoad request.
        this.page = targetPage;
    }

    /**
     * 获取请求进行中状态的 LiveData
     */
    public final MutableLiveData<Boolean> getRefreshing() {
        return isRefreshing;
    }

    /**
     * 获取请求结果的 LiveData
     */
    public final MutableLiveData<Boolean> getLoading() {
        return isLoading;
    }

    /**
     * 设置排序方式，并重新加载数据（非刷新模式）
     * @param sortOrder 新的排序规则字符串
     */
    public final void setSortOrder(final String sortOrder) {
        // Rejects null before the field is overwritten, so sortOrder never becomes null through
        // this setter.
        Intrinsics.checkNotNullParameter(sortOrder, "sort");
        this.sortOrder = sortOrder;
        // Runs after the assignment so that the reload's request uses the new order.
        this.reload(false);
    }

    /**
     * Companion 对象，供外部访问排序字段常量
     */
    public static final class Companion {
        private Companion() {
        }

        // 获取第一排序字段常量
        public final String getFirstSortKey() {
            return HistoryListViewModel.firstSortKey();
        }

        // 获取第二排序字段常量
        public final String getSecondSortKey() {
            return HistoryListViewModel.secondSortKey();
        }

        /**
         * Used only by the static companion field, which passes null as the marker.
         */
        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    // 伴生对象，提供外部访问 ViewModel 静态常量接口
    public static final Companion companion = new Companion(null);
}
