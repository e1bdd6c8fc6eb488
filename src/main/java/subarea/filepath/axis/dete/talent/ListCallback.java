/*
 * Receives the result of the id report from reportIds. On success, the raw response is cast and
 * handed to a ListUpdateTask on the IO queue, which merges it into the activity's rows. Failures
 * are ignored, so rows keep the enabled state set while loading.
 */
package subarea.filepath.axis.dete.talent;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ApiResponse2;
import unnamed.RequestCallback;
import unnamed.ThreadUtils;
import unnamed.FeedItem;

public final class ListCallback implements RequestCallback {
    public transient int pendingCount;
    public transient float pendingRatio;
    /**
     * Gives ListUpdateTask access to the adapter and to refreshList.
     */
    public final ClickMessageTabLoginManagerProtocolActivity activity;

    public ListCallback(ClickMessageTabLoginManagerProtocolActivity activity) {
        this.activity = activity;
    }

    public void onListLoaded(int total, ApiResponse2<List<FeedItem>> response, int callCount, Object data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // The merge runs on the IO queue, not on the thread that delivered the response.
        ThreadUtils.executeOnIoQueue(new ListUpdateTask(this, response));
    }

    @Override
    public void onFailure(int total, String errorMessage, int callCount, Object data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    /**
     * Returns 1L.
     */
    public long checkState() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1L;
    }

    public void applyScale(float scale) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    @Override
    public void onSuccess(int total, Object response, int callCount, Object data) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // A response that is not an ApiResponse2 throws ClassCastException here, outside any
        // catch.
        onListLoaded(total, (ApiResponse2) response, callCount, data);
    }
}
