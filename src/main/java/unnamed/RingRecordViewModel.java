/*
 * Holds the screen state for one ring: its detail, its record list, member data, a title and two
 * status streams. Each load method builds parameters from ringId through RequestParams3, sends
 * them through HttpClient, and writes the callback result into a LiveData. setRingId must come
 * before load, loadRecord, loadRecordList and updateRing's reload, because they read ringId, which
 * is 0 until then. updateRing switches the ring and then reloads the list, whose parse step sets
 * selectedIndex. setSelectedRecord caches a pending name and shows it in the title. updateName
 * sends that name and, on success, writes it into the current record.
 */
package unnamed;

import okhttp3.Response;
import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class RingRecordViewModel extends ListViewModel<RecordItem> {

    public final MutableLiveData<Record> deviceState = new MutableLiveData<>();
    public final MutableLiveData<List<RecordParcel>> recordList = new MutableLiveData<>();
    public final MutableLiveData<RingDetail> currentRecord = new MutableLiveData<>();
    public final MutableLiveData<RecordParcel> selectedRing = new MutableLiveData<>();
    public final MutableLiveData<CpInfo> memberData = new MutableLiveData<>();
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<Record> checkInRecord = new MutableLiveData<>();

    public final SingleEventLiveData<Integer> ringStatus = new SingleEventLiveData<>(); // 是否换铃中 0-ing 1-success 2-failed
    public final SingleEventLiveData<Integer> loadStatus = new SingleEventLiveData<>(); // 0-ing 1-done 2-failed

    /**
     * Position of the first record with status 1, set while loadRecordList parses a response; it
     * keeps its old value when no record has that status.
     */
    public int selectedIndex;
    /**
     * Pending name choice. Null means none is pending, and updateName then reports done without a
     * request.
     */
    public ProductPage.Product selectedRecord;
    public int ringId;

    // region Getters
    public final MutableLiveData<String> getTitle() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return title;
    }

    public final MutableLiveData<RingDetail> getCurrentRecord() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return currentRecord;
    }

    public final MutableLiveData<Record> getCheckInRecord() {
        return checkInRecord;
    }

    public final MutableLiveData<Record> getDeviceState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return deviceState;
    }

    public final MutableLiveData<CpInfo> getMemberData() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return memberData;
    }

    public final MutableLiveData<List<RecordParcel>> getRecordList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return recordList;
    }

    public final MutableLiveData<RecordParcel> getSelectedRing() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.selectedRing;
    }

    public final int getSelectedIndex() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        selectedIndex = index;
    }

    public final SingleEventLiveData<Integer> getRingStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.ringStatus;
    }

    public final SingleEventLiveData<Integer> getLoadStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.loadStatus;
    }

    // endregion

    @Override
    public void load(boolean reset, int page) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Map<String, Object> params = RequestParams3.buildPairParams(ringId, page);

        HttpClient.requestPage(params, page, new RequestCallback<ApiResponse2<TypedListParcelable>>() {
            @Override
            public void onSuccess(int statusCode, ApiResponse2<TypedListParcelable> body, int reqCode, Object request) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Items are null when the body or its data is null, and that null is passed to
                // onLoadSucceeded rather than treated as a failure.
                List<RecordItem> data = body != null && body.data!= null ? body.data.items :null;
                onLoadSucceeded(reset, page, data);
            }

            @Override
            public void onFailure(int code, String message, int reqCode, Object request) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                onLoadFailed(reset, page, code, message);
            }
        });
    }

    public final void loadRecord() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Map<String, Object> params = RequestParams3.buildIdParams(ringId);

        HttpClient.request(params, new RequestCallback<ApiResponse2<RingDetail>>() {
            @Override
            public void onSuccess(int statusCode, ApiResponse2<RingDetail> body, int reqCode, Object request) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Only non-null data replaces the current record. A null body, null data or a
                // failure leaves the previous value in place.
                if (body != null && body.data != null) {
                    RingDetail data = body.data;
                    getCurrentRecord().setValue(data);
                }
            }

            @Override
            public void onFailure(int code, String message, int reqCode, Object result) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
    }

    public final void loadMembers() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Map<String, Object> params = RequestParams3.buildBaseParams();

        HttpClient.requestData(params, new RequestCallback<ApiResponse2<CpInfo>>() {

            @Override
            public void onSuccess(int statusCode, ApiResponse2<CpInfo> body, int reqCode, Object request) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Unlike loadRecord, a null body writes null, clearing any earlier member data.
                CpInfo data = body != null ? body.data : null;
                getMemberData().setValue(data);
            }

            @Override
            public void onFailure(int code, String message, int reqCode, Object result) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A failed member load is reported through loadStatus, the same stream updateName
                // uses.
                getLoadStatus().postValue(2);
            }
        });
    }

    public final void loadRecordList() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        Map<String, Object> params = RequestParams3.buildTypeParams(ringId);

        HttpClient.request(params, new RequestCallback<ApiResponse2<ItemListParcel2>>() {

            @Override
            public ApiResponse2<ItemListParcel2> parse(Response httpResponse) throws Throwable {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                ApiResponse2<ItemListParcel2> response = (ApiResponse2<ItemListParcel2>) RequestCallback.super.parse(httpResponse);
                if (response != null && response.data != null && response.data.records != null) {
                    Iterator<RecordParcel> iterator = response.data.records.iterator();
                    // cnt is the position of the item being checked. Example: statuses 0, 0, 1, 1
                    // set selectedIndex to 2, and the loop stops at that first match.
                    int cnt = 0;
                    while (true) {
                        // A list with no status-1 item, including an empty one, leaves
                        // selectedIndex as it was.
                        if (!iterator.hasNext()) {
                            break;
                        }
                        boolean isCurrent = iterator.next().status == 1;
                        if (isCurrent) {
                            setSelectedIndex(cnt);
                        }
                        cnt++;
                        if (isCurrent) {
                            break;
                        }
                    }
                }
                // A null parse result fails here with NullPointerException instead of reaching
                // onSuccess. A non-null one without records is returned unchanged.
                Intrinsics.checkNotNull(response);
                return response;
            }
            @Override
            public void onSuccess(int statusCode, ApiResponse2<ItemListParcel2> body, int reqCode, Object request) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A missing body, data or record list leaves recordList untouched.
                if (body != null && body.data != null && body.data.records != null) {
                        List<RecordParcel> bodyItems = body.data.records;
                        List<RecordParcel> items = getRecordList().getValue();
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        // The list already held by recordList is cleared and refilled in place,
                        // then posted again so observers are notified. Example: a held list of 3
                        // records and a response of 2 leave that same list object holding the 2
                        // new records.
                        items.clear();
                        items.addAll(bodyItems);
                        getRecordList().postValue(items);
                    }
            }

            @Override
            public void onFailure(int code, String message, int reqCode, Object result) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
    }

    public final void setRingId(int value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.ringId = value;
    }

    // 换铃
    public final void updateRing(RecordParcel ringInfo) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Posted before the request, so observers see the in-progress state first.
        ringStatus.postValue(0);

        // ringInfo must not be null; its id builds the request.
        Map<String, Object> params = RequestParams3.buildSortParams(ringInfo.id);

        HttpClient.request(params, new RequestCallback<ApiResponse2<ApiResponse>>() {
            @Override
            public void onSuccess(int statusCode, ApiResponse2<ApiResponse> body, int reqCode, Object request) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                ApiResponse data = body != null ? body.data : null;
                // A null or unsuccessful result sets status 2, as a failed request does.
                if (data != null && data.isSuccess()) {
                    getRingStatus().postValue(1);

                    // The held RingDetail is changed in place without posting currentRecord, so
                    // its observers are not notified. The change is announced only through
                    // selectedRing.
                    RingDetail mdl = getCurrentRecord().getValue();
                    if (mdl != null) {
                        mdl.ring = ringInfo;
                    }

                    getSelectedRing().postValue(ringInfo);

                    // Reloads the list so the statuses, and selectedIndex from the parse step,
                    // follow the new ring.
                    loadRecordList();
                } else {
                    getRingStatus().postValue(2);
                }
            }

            @Override
            public void onFailure(int code, String message, int reqCode, Object result) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                getRingStatus().postValue(2);
            }
        });

    }

    // region 修改名称
    public final String getRecordName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        RingDetail mdl = getCurrentRecord().getValue();
        String name = mdl != null ? mdl.name : null;
        // A null detail, a null name and an empty name all return null.
        return name == null || name.length() == 0 ? null : name;
    }

    public final void updateName() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        ProductPage.Product product = selectedRecord;
        if (product != null) {
            // setValue publishes state 0 at once, before the request starts.
            loadStatus.setValue(0);

            Map<String, Object> params = RequestParams3.buildFilterParams(product.id);

            HttpClient.request(params, new RequestCallback<ApiResponse2<ApiResponse>>() {
                @Override
                public void onSuccess(int statusCode, ApiResponse2<ApiResponse> result, int reqCode, Object request) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    RingDetail mdl = getCurrentRecord().getValue();
                    if (mdl != null) {
                        // Any onSuccess counts as success, because the result body is not
                        // inspected. The name goes into the held RingDetail in place, without
                        // posting currentRecord.
                        mdl.name = product.name;
                    }
                    loadStatus.postValue(1);
                }

                @Override
                public void onFailure(int code, String message, int reqCode, Object result) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    loadStatus.postValue(2);
                }
            });
        } else {
            // With no pending choice, no request is sent and the status goes straight to 1.
            loadStatus.setValue(1);
        }
    }

    // 外部操作设置选择的名字，先放缓存中，修改成功后再设置
    public final void setSelectedRecord(ProductPage.Product selectedRecord) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.selectedRecord = selectedRecord;
        // Clearing the choice restores the title to the saved record name, which may be null. A
        // new choice shows its name at once, before updateName sends it.
        if (selectedRecord == null) {
            title.postValue(getRecordName());
        } else {
            title.setValue(selectedRecord.name);
        }
    }
    // endregion
}
