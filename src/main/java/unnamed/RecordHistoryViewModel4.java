/*
 * Keeps the record history screen's state: the current page, sort order and total count, plus live
 * data for history and favorite records, the selected record, page totals and a loading flag. Each
 * network call goes through HttpClient.enqueue with an anonymous RequestCallback, whose results
 * are written back into that live data. Two child view models are fetched lazily from a
 * ViewModelStoreOwner and cached. setCurrentPage pushes the page to whichever child exists, and
 * each getter hands the current page to a child when it first creates it. Adding or removing a
 * record wraps the request in the isLoading flag and edits the cached arrays to match.
 */
package unnamed;

import okhttp3.Response;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import android.util.SparseArray;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class RecordHistoryViewModel4 extends BaseViewModel2 {
    /**
     * Created lazily by getRecordListModel; until then it is null, and setCurrentPage and
     * sortRecords skip it.
     */
    public HistoryListViewModel recordListModel;
    /**
     * Created lazily by getFavoriteListModel; while it is null, setCurrentPage skips it.
     */
    public RecordHistoryViewModel5 favoriteListModel;
    /**
     * Starts at 1 and is replaced from the info block of each successful loadRecords response.
     */
    public int sortOrder = 1;
    /**
     * Set by loadSelectedRecordInfo to the role from the profile's role info when its page matches
     * currentPage, and to 0 otherwise.
     */
    public final MutableLiveData<Integer> totalPagesLiveData = new MutableLiveData<>(0);
    /**
     * Set alongside totalPagesLiveData from the profile's pageNumber. It is set to 0 on a page
     * mismatch and left alone when the response, profile or role info is missing.
     */
    public final MutableLiveData<Integer> pageNumberLiveData = new MutableLiveData<>(0);
    /**
     * Both record arrays are keyed by HistoryItem.index. Add and remove updates change the held
     * array in place and then publish it again; a load publishes a new array.
     */
    public final MutableLiveData<SparseArray<HistoryItem>> historyRecords = new MutableLiveData<>();
    public final MutableLiveData<SparseArray<HistoryItem>> favoriteRecords = new MutableLiveData<>();
    /**
     * Posted from the info block of loadRecords, which can carry a null selected record.
     */
    public final MutableLiveData<HistoryItem> selectedRecord = new MutableLiveData<>();
    /**
     * Written by loadRecords through setTotalCount.
     */
    public int totalCount = 0;
    /**
     * Posted true before an add or remove request and set false in that request's failure or
     * success callback.
     */
    public final SingleEventLiveData<Boolean> isLoading = new SingleEventLiveData<>();
    /**
     * The page sent with loadRecords and compared with the role info page in
     * loadSelectedRecordInfo; changed through setCurrentPage.
     */
    public int currentPage = 0;

    /**
     * Stores the page and pushes it to each child model that already exists. A child created later
     * gets the page from its getter instead, so either way a child starts from currentPage.
     */
    public final void setCurrentPage(int page) {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        this.currentPage = page;
        HistoryListViewModel historyListViewModel = this.recordListModel;
        if (historyListViewModel != null) {
            historyListViewModel.setPage(page);
        }
        RecordHistoryViewModel5 recordHistoryViewModel5 = this.favoriteListModel;
        if (recordHistoryViewModel5 != null) {
            recordHistoryViewModel5.onItemChanged(page);
        }
    }

    public final void setTotalCount(int count) {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        this.totalCount = count;
    }

    /**
     * Returns the cached favorite model, creating it from the owner on the first call and handing
     * it the current page. Later calls ignore the owner. If the lookup yields null, checkNotNull
     * throws NullPointerException.
     */
    public final RecordHistoryViewModel5 getFavoriteListModel(ViewModelStoreOwner viewModelStoreOwner) {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "owner");
        if (this.favoriteListModel == null) {
            RecordHistoryViewModel5 recordHistoryViewModel5 = ViewModelUtils.get(viewModelStoreOwner, RecordHistoryViewModel5.class);
            this.favoriteListModel = recordHistoryViewModel5;
            if (recordHistoryViewModel5 != null) {
                recordHistoryViewModel5.onItemChanged(this.currentPage);
            }
        }
        RecordHistoryViewModel5 model = this.favoriteListModel;
        Intrinsics.checkNotNull(model);
        return model;
    }

    /**
     * Asks the server to add the item, then on success moves it between the cached lists by its
     * role. Role 2 goes into favorites and leaves history, role 3 goes into history and leaves
     * favorites, and any other role leaves both untouched. On failure only the loading flag
     * changes.
     */
    public final void addRecord(final HistoryItem historyItem) {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        Intrinsics.checkNotNullParameter(historyItem, "info");
        // postValue may be called from any thread; the callbacks below clear the flag with
        // setValue.
        this.isLoading.postValue(Boolean.TRUE);
        HttpClient.enqueue(PagedRequestFactory.createAddRequest(historyItem.id, historyItem.role, historyItem.index), new RequestCallback() {
            @Override
            public void onFailure(int code, String message, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
                // setValue is a main-thread LiveData call, so each callback here that uses it must
                // run on the main thread.
                RecordHistoryViewModel4.this.getIsLoading().setValue(Boolean.FALSE);
            }

            public void onSuccess(int code, ApiResponse2<Object> response, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
                RecordHistoryViewModel4 viewModel = RecordHistoryViewModel4.this;
                viewModel.getIsLoading().setValue(Boolean.FALSE);
                HistoryItem item = historyItem;
                int type = item.role;
                int index = 0;
                if (type == 2) {
                    SparseArray<HistoryItem> value = viewModel.getFavoriteRecordsLiveData().getValue();
                    if (value == null) {
                        value = new SparseArray<>();
                    }
                    // Keyed by the item's index, replacing any favorite already at that index.
                    value.put(item.index, item);
                    viewModel.getFavoriteRecordsLiveData().setValue(value);
                    SparseArray<HistoryItem> value2 = viewModel.getHistoryRecordsLiveData().getValue();
                    if (value2 == null) {
                        value2 = new SparseArray<>();
                    }
                    // Searches by id, not by key, because valueAt walks positions. Example:
                    // history keys 4 and 9 hold ids 11 and 12; adding a favorite with id 12 stops
                    // at position 1, and removeAt(1) drops key 9. Only the first match is removed,
                    // and history is republished only when a match was found.
                    int size = value2.size();
                    while (true) {
                        if (index >= size) {
                            index = -1;
                            break;
                        }
                        HistoryItem candidate = value2.valueAt(index);
                        if (candidate != null && candidate.id == item.id) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1) {
                        value2.removeAt(index);
                        viewModel.getHistoryRecordsLiveData().setValue(value2);
                    }
                    return;
                }
                if (type == 3) {
                    SparseArray<HistoryItem> value3 = viewModel.getHistoryRecordsLiveData().getValue();
                    if (value3 == null) {
                        value3 = new SparseArray<>();
                    }
                    // Keyed by the item's index, so an existing history entry at that index is
                    // replaced.
                    value3.put(item.index, item);
                    viewModel.getHistoryRecordsLiveData().postValue(value3);
                    SparseArray<HistoryItem> value4 = viewModel.getFavoriteRecordsLiveData().getValue();
                    if (value4 == null) {
                        value4 = new SparseArray<>();
                    }
                    // Same id search as in the role 2 branch, over favorites instead; index is
                    // still 0 here because the role 2 branch returns before reaching this point.
                    int size2 = value4.size();
                    while (true) {
                        if (index >= size2) {
                            index = -1;
                            break;
                        }
                        HistoryItem candidate = value4.valueAt(index);
                        if (candidate != null && candidate.id == item.id) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1) {
                        value4.removeAt(index);
                        viewModel.getFavoriteRecordsLiveData().setValue(value4);
                    }
                    return;
                }
            }

            @Override
            public void onResponse(int code, Object result, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
                // Casts whatever arrives to ApiResponse2 and forwards it to onSuccess; a result of
                // another type throws ClassCastException. The other callbacks forward the same
                // way.
                onSuccess(code, (ApiResponse2) result, what, extra);
            }
        });
    }

    public final int getSortOrder() {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        return this.sortOrder;
    }

    public final int getCurrentPage() {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        return this.currentPage;
    }

    public final MutableLiveData<Integer> getPageNumberLiveData() {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        return this.pageNumberLiveData;
    }

    public final MutableLiveData<HistoryItem> getSelectedRecordLiveData() {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        return this.selectedRecord;
    }

    public final MutableLiveData<Integer> getTotalPagesLiveData() {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        return this.totalPagesLiveData;
    }

    public final MutableLiveData<SparseArray<HistoryItem>> getHistoryRecordsLiveData() {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        return this.historyRecords;
    }

    public final MutableLiveData<SparseArray<HistoryItem>> getFavoriteRecordsLiveData() {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        return this.favoriteRecords;
    }

    public final void onPageChanged(int page) {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
    }

    /**
     * Requests the record list for currentPage. The cached state is updated inside parse, which
     * the callback's parseResponse override calls.
     */
    public final void loadRecords() {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        HttpClient.enqueue(PagedRequestFactory.createListRequest(this.currentPage), new RequestCallback() {
            @Override
            public void onFailure(int code, String message, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
            }

            public void onSuccess(int code, ApiResponse2<RecordPage> response, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
            }

            // Parses with the interface's default parser. For a successful response with data, it
            // applies the info block and rebuilds both record arrays. An unsuccessful response, or
            // one without data, leaves every cached value as it was, and the parsed response is
            // returned either way.
            public ApiResponse2<RecordPage> parse(Response httpResponse) throws Throwable {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
                ApiResponse2 response = (ApiResponse2) RequestCallback.super.parseResponse(httpResponse);
                if (response.isSuccess()) {
                    RecordPage page = (RecordPage) response.data;
                    if (page != null) {
                        RecordPage.Info info = page.info;
                        RecordHistoryViewModel4 viewModel = RecordHistoryViewModel4.this;
                        // A missing info block skips the sort order, total count and selected
                        // record, but the lists below still refresh.
                        if (info != null) {
                            viewModel.setSortOrder(info.sortOrder);
                            viewModel.onPageChanged(info.page);
                            viewModel.setTotalCount(info.totalCount);
                            // Uses postValue, as do both list updates below, which LiveData allows
                            // from any thread.
                            viewModel.getSelectedRecordLiveData().postValue(info.selected);
                        }
                        // Filled into a fresh array so entries from an earlier load do not linger.
                        // Items that share an index keep the last one.
                        SparseArray<HistoryItem> value = new SparseArray<>();
                        Iterable favorites = page.favorites;
                        if (favorites != null) {
                            for (HistoryItem historyItem : (Iterable<HistoryItem>) favorites) {
                                value.put(historyItem.index, historyItem);
                            }
                        }
                        viewModel.getFavoriteRecordsLiveData().postValue(value);
                        SparseArray<HistoryItem> value2 = new SparseArray<>();
                        Iterable histories = page.histories;
                        if (histories != null) {
                            for (HistoryItem historyItem2 : (Iterable<HistoryItem>) histories) {
                                value2.put(historyItem2.index, historyItem2);
                            }
                        }
                        viewModel.getHistoryRecordsLiveData().postValue(value2);
                    }
                }
                Intrinsics.checkNotNull(response);
                return response;
            }

            @Override
            public void onResponse(int code, Object result, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
                onSuccess(code, (ApiResponse2) result, what, extra);
            }

            @Override
            public Object parseResponse(Response httpResponse) throws Throwable {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
                return parse(httpResponse);
            }
        });
    }

    public final int getTotalCount() {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        return this.totalCount;
    }

    public final SingleEventLiveData<Boolean> getIsLoading() {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        return this.isLoading;
    }

    /**
     * Fetches the profile for UserSession's user id and sets the page totals from its role info.
     */
    public final void loadSelectedRecordInfo() {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        HttpClient.enqueue(PagedRequestFactory.createUserRequest(UserSession.getUserId()), new RequestCallback() {
            @Override
            public void onFailure(int code, String message, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
            }

            public void onSuccess(int code, ApiResponse2<UserProfile> response, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
                // Has three outcomes. Role info for the current page sets totalPages to its role
                // and pageNumber to the profile's pageNumber. Role info for another page sets both
                // to 0. A missing response, profile or role info sets only totalPages to 0.
                // Example: currentPage 2 with role info page 2 and role 5 gives totalPages 5.
                RecordHistoryViewModel4 viewModel = RecordHistoryViewModel4.this;
                Integer zero = 0;
                if (response != null) {
                    UserProfile profile = response.data;
                    if (profile != null) {
                        FamilyRoleInfo familyRoleInfo = profile.roleInfo;
                        if (familyRoleInfo != null) {
                            if (viewModel.getCurrentPage() == familyRoleInfo.page) {
                                viewModel.getTotalPagesLiveData().setValue(familyRoleInfo.role);
                                MutableLiveData<Integer> pageNumberLiveData = viewModel.getPageNumberLiveData();
                                UserProfile latest = response.data;
                                pageNumberLiveData.setValue(latest != null ? Integer.valueOf(latest.pageNumber) : null);
                                return;
                            }
                            viewModel.getTotalPagesLiveData().setValue(zero);
                            viewModel.getPageNumberLiveData().setValue(zero);
                            return;
                        }
                    }
                }
                viewModel.getTotalPagesLiveData().setValue(zero);
            }

            @Override
            public void onResponse(int code, Object result, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
                onSuccess(code, (ApiResponse2) result, what, extra);
            }
        });
    }

    /**
     * Forwards the sort string only once the record list model exists; before that the call has no
     * effect. The int sortOrder stays unchanged.
     */
    public final void sortRecords(String sort) {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        Intrinsics.checkNotNullParameter(sort, "sort");
        HistoryListViewModel historyListViewModel = this.recordListModel;
        if (historyListViewModel != null) {
            historyListViewModel.setSortOrder(sort);
        }
    }

    public final void setSortOrder(int order) {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        this.sortOrder = order;
    }

    /**
     * Same lazy pattern as getFavoriteListModel: the model is created from the owner on the first
     * call and given currentPage through setPage. Later calls ignore the owner, and a null lookup
     * makes checkNotNull throw.
     */
    public final HistoryListViewModel getRecordListModel(ViewModelStoreOwner viewModelStoreOwner) {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "owner");
        if (this.recordListModel == null) {
            HistoryListViewModel historyListViewModel = ViewModelUtils.get(viewModelStoreOwner, HistoryListViewModel.class);
            this.recordListModel = historyListViewModel;
            if (historyListViewModel != null) {
                historyListViewModel.setPage(this.currentPage);
            }
        }
        HistoryListViewModel model = this.recordListModel;
        Intrinsics.checkNotNull(model);
        return model;
    }

    /**
     * Asks the server to remove the item by id, then on success deletes it by its index key from
     * the list matching its role. Role 2 removes it from favorites, role 3 from history, and any
     * other role from neither. Removing a key that is absent leaves the array unchanged but still
     * republishes it.
     */
    public final void removeRecord(final HistoryItem historyItem) {
        int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
        Intrinsics.checkNotNullParameter(historyItem, "info");
        this.isLoading.postValue(Boolean.TRUE);
        HttpClient.enqueue(PagedRequestFactory.createRemoveRequest(historyItem.id), new RequestCallback() {
            @Override
            public void onFailure(int code, String message, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
                RecordHistoryViewModel4.this.getIsLoading().setValue(Boolean.FALSE);
            }

            public void onSuccess(int code, ApiResponse2<Object> response, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
                RecordHistoryViewModel4.this.getIsLoading().setValue(Boolean.FALSE);
                HistoryItem item = historyItem;
                int type = item.role;
                if (type != 2) {
                    if (type != 3) {
                        return;
                    }
                    SparseArray<HistoryItem> value = RecordHistoryViewModel4.this.getHistoryRecordsLiveData().getValue();
                    if (value == null) {
                        value = new SparseArray<>();
                    }
                    value.remove(item.index);
                    RecordHistoryViewModel4.this.getHistoryRecordsLiveData().postValue(value);
                    return;
                }
                SparseArray<HistoryItem> value2 = RecordHistoryViewModel4.this.getFavoriteRecordsLiveData().getValue();
                if (value2 == null) {
                    value2 = new SparseArray<>();
                }
                value2.remove(item.index);
                RecordHistoryViewModel4.this.getFavoriteRecordsLiveData().setValue(value2);
            }

            @Override
            public void onResponse(int code, Object result, int what, Object extra) {
                int marker = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecognizedRecordHistoryCellDelegate.mihaaBoo = marker;
                onSuccess(code, (ApiResponse2) result, what, extra);
            }
        });
    }
}
