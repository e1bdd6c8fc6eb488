/*
 * View model for a paged record history built on three HTTP requests, whose callbacks publish into
 * LiveData. doLoad requests one page for pageIndex, publishes the raw page to cellData, and hands
 * its items, or an empty list, to the base class's success path; errors go to its failure path.
 * loadHistory fetches the item list only while historyItems is empty or unset. loadStatus
 * publishes whether the status answer succeeded into loadingFlag. setUserId replaces the pageIndex
 * value that later requests send.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordHistoryViewModel2 extends BaseViewModel<GiftAtlasItem> {

    /**
     * Set from UserSession.getUserId() when the model is created, and sent with every request
     * built afterwards.
     */
    public int pageIndex = UserSession.getUserId();

    public final MutableLiveData<List<ItemListParcel.ScoredItem>> historyItems = new MutableLiveData<List<ItemListParcel.ScoredItem>>();
    public final MutableLiveData<GiftPageResult> cellData = new MutableLiveData<GiftPageResult>();
    public final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<Boolean>();

    public RecordHistoryViewModel2() {
        super();
    }

    public final MutableLiveData<GiftPageResult> getCellData() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.cellData;
    }

    public final MutableLiveData<List<ItemListParcel.ScoredItem>> getHistoryItems() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.historyItems;
    }

    public final MutableLiveData<Boolean> getLoadingFlag() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.loadingFlag;
    }

    @Override
    public void doLoad(final boolean reset, final int page) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // reset and page are captured by the callback, so the result reaches the base class with
        // the arguments of the call that started it.
        HttpClient.send(RequestParams2.buildRangeParams(pageIndex, page), new RequestCallback() {
            public void onPageResult(int code, ApiResponse2<GiftPageResult> response, int requestCode, Object extras) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecordHistoryViewModel2 viewModel = RecordHistoryViewModel2.this;
                // cellData is set before the items are handed on, and receives null when the
                // response or its data is missing.
                viewModel.getCellData().setValue(response != null ? response.data : null);

                GiftPageResult data;
                List<GiftAtlasItem> items;
                // A missing response, data or item list gives an empty list, so onLoadSucceeded
                // never receives null items.
                if (response == null
                        || (data = response.data) == null
                        || (items = data.items) == null) {

                    items = new ArrayList<GiftAtlasItem>();
                }

                viewModel.onLoadSucceeded(reset, page, items);
            }
            @Override
            public void onResponse(int code, Object response, int requestCode, Object extras) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Routes the untyped result into the typed handler; the cast expects the client to
                // deliver an ApiResponse2.
                onPageResult(code, (ApiResponse2) response, requestCode, extras);
            }
            @Override
            public void onError(int code, String message, int requestCode, Object extras) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Passes the original reset and page along with the error code and message.
                RecordHistoryViewModel2.this.onLoadFailed(reset, page, code, message);
            }
        });
    }

    public final void loadHistory() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // historyItems may still be unset, so a missing value is treated as an empty list.
        List<ItemListParcel.ScoredItem> list = historyItems.getValue();
        if (list == null) {
            list = new ArrayList<ItemListParcel.ScoredItem>();
        }

        // A non-empty list stops a second fetch; only an empty or unset list triggers the request.
        if (!list.isEmpty()) {
            return;
        }

        // the callback refills this same list
        final List<ItemListParcel.ScoredItem> items = list;
        // Built from pageIndex with a fixed 0 as the second argument, so every call sends the same
        // request.
        HttpClient.fetch(RequestParams2.buildOrderParams(pageIndex, 0), new RequestCallback() {
            public void onItemsResult(int code, ApiResponse2<ItemListParcel> pageData, int requestCode, Object extras) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                List<ItemListParcel.ScoredItem> itemList = items;
                if (pageData != null) {
                    ItemListParcel data = pageData.data;
                    if (data != null) {
                        final List<ItemListParcel.ScoredItem> result = data.getItems();
                        // The contents are replaced only when a result list arrives; otherwise the
                        // captured list, which was empty when the request was sent, is published
                        // as is.
                        if (result != null) {
                            itemList.clear();
                            itemList.addAll(result);
                        }
                    }
                }

                // Publishes even when the result is missing, so observers receive a list; this may
                // be the same object that historyItems already holds.
                RecordHistoryViewModel2.this.getHistoryItems().setValue(itemList);
            }
            @Override
            public void onResponse(int code, Object pageData, int requestCode, Object extras) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                onItemsResult(code, (ApiResponse2) pageData, requestCode, extras);
            }
            @Override
            public void onError(int code, String message, int requestCode, Object extras) {
                // Errors are ignored, so the list stays empty and a later loadHistory call sends
                // the request again.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
    }

    public final void loadStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HttpClient.fetch(RequestParams2.buildRankParams(), new RequestCallback() {
            public void onStatusResult(int code, ApiResponse2<ApiResponse> data, int requestCode, Object extras) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // True only when every level is present and the inner answer succeeded; anything missing
                // gives false.
                RecordHistoryViewModel2.this.getLoadingFlag().setValue(data != null &&
                        data.data != null &&
                        data.data.isSuccessful());
            }
            @Override
            public void onResponse(int code, Object data, int requestCode, Object extras) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                onStatusResult(code, (ApiResponse2) data, requestCode, extras);
            }
            @Override
            public void onError(int code, String message, int requestCode, Object extras) {
                // Errors leave loadingFlag unchanged.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
    }

    public final void setUserId(int page) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Affects only requests built after this call; callbacks already pending keep the value
        // they were sent with.
        this.pageIndex = page;
    }

}
