/*
 * View model for a paged list of LessonInfo records tied to pageToken. load requests a page with
 * pageToken and forwards success or failure to the inherited notifyLoaded and notifyLoadFailed.
 * onUploadFinished puts a newly uploaded record at the top of listData. refreshStatus runs only
 * when pageToken matches the signed-in user and sets hasFollowers from a count in the reply, so
 * setPageToken must come before either request.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class PageHistoryFragment extends RecordHistoryViewModel {

    public transient long lastStamp;
    public transient int lastCount;
    public transient float lastRatio;

    /**
     * Serves two roles: the text argument of each page request and, converted to an int, the user
     * id checked in refreshStatus.
     */
    public String pageToken;

    /**
     * True when the status reply carries a positive count; unset until such a reply arrives.
     */
    public final MutableLiveData<Boolean> hasFollowers = new MutableLiveData<>();

    /**
     * On success with a non-null record, inserts it at index 0 of the current list, or of a new
     * list when none is set, then sets the value again so observers are notified; setValue must
     * run on the main thread.
     */
    @Override
    public void onUploadFinished(boolean success, int action, LessonInfo response, int page, Object tag) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        if (success && response != null) {
            MutableLiveData<List<LessonInfo>> liveData = listData;
            List<LessonInfo> list = liveData.getValue();
            if (list == null) {
                list = new ArrayList<>();
            }
            // The list from getValue is changed in place, so any holder of that list sees the new
            // record before setValue runs.
            list.add(0, response);
            liveData.setValue(list);
        }
    }

    /**
     * Returns 1 in every case, as measureSize does for any input.
     */
    public int getViewType() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public void setViewType(int viewType) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int measureSize(float axis, float spacing) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void load(boolean isRefresh, final int page) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HashMap<String, Object> messageParams = MessageParams.ofTextAndIndex(pageToken, page);
        HttpClient.requestPage(messageParams, page, new RequestCallback<ApiResponse2<List<LessonInfo>>>() {
            public transient char lastChar;
            public transient long lastStamp;

            @Override
            public void onSuccess(int code, ApiResponse2<List<LessonInfo>> webResult, int requestPage, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // data may be null and is passed on unchanged, with the requestPage the callback
                // reports.
                List<LessonInfo> lessonInfoList = webResult.data;
                PageHistoryFragment.this.notifyLoaded(isRefresh, requestPage, lessonInfoList);
            }

            @Override
            public void onFailure(int code, String message, int requestPage, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Forwards the error code and message together with the refresh flag and page.
                PageHistoryFragment.this.notifyLoadFailed(isRefresh, requestPage, code, message);
            }

            public void onKeyPair(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public int getState() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }
        });
    }

    public void refreshStatus() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Sends nothing unless the signed-in user's id equals pageToken converted by toIntSafe, so
        // another user's page never triggers the request.
        if (UserSession.getUserId() != UserBadgeUtils.toIntSafe(pageToken)) {
            return;
        }
        HashMap<String, Object> messageParams = MessageParams.empty();
        HttpClient.request(messageParams, new RequestCallback<ApiResponse2<Map<String, Object>>>() {
            public transient float lastRatio;
            public transient char lastChar;
            public transient long lastStamp;

            @Override
            public void onSuccess(int code, ApiResponse2<Map<String, Object>> webResult, int requestPage, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Only a Number value counts: 3 sets true, 0 or a negative sets false, and a
                // non-number such as the string "3" leaves hasFollowers unchanged.
                if (webResult != null && webResult.data != null && ((Map) webResult.data).get(StringDecoder.decode("DBcJXQEdNABa=")) != null) {
                    Object value = ((Map) webResult.data).get(StringDecoder.decode("DBcJXQEdNABa="));
                    if (value instanceof Number) {
                        // setValue throws unless called on the main thread, so this relies on the
                        // client delivering callbacks there.
                        PageHistoryFragment.this.hasFollowers.setValue(((Number) value).intValue() > 0);
                    }
                }
            }

            @Override
            public void onFailure(int code, String message, int requestPage, Object tag) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public void setRatio(float ratio) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public long combine(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1L;
            }

            public int getState() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }
        });
    }

    /**
     * Changing the token does not reload; the next load or refreshStatus call uses it.
     */
    public void setPageToken(String pageToken) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        this.pageToken = pageToken;
    }
}
