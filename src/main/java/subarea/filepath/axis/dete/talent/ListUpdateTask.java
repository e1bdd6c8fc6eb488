/*
 * Merges one server response into the activity's rows and pushes the result through refreshList.
 * It copies the current row references, updates matching rows' enabled flag and fileName from the
 * response items, and then refreshes. Because the copy shares the row objects, the adapter's items
 * change before the refresh arrives.
 */
package subarea.filepath.axis.dete.talent;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.ApiResponse2;
import unnamed.RecorderSettings;
import unnamed.FeedItem;

public final class ListUpdateTask implements Runnable {
    public transient long stamp;
    public transient int count;
    public transient float ratio;
    public final ListCallback callback;
    public final ApiResponse2 response;

    public ListUpdateTask(ListCallback callback, ApiResponse2 response) {
        this.callback = callback;
        this.response = response;
    }

    /**
     * Returns 1 whatever the argument.
     */
    public int compareStamp(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Returns 1 whatever the range.
     */
    public int compareRange(int start, int end) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    /**
     * Returns 1.0F.
     */
    public float currentScale() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;

        try {
            // When data is null, no refresh happens and the rows stay as they were.
            List<FeedItem> data = (List<FeedItem>) response.data;
            if (data != null) {
                List<RecorderSettings> listData = new ArrayList<RecorderSettings>();
                listData.addAll(callback.activity.adapter.getData());

                // For each response item, only the first row whose frameRate equals getMaxValue is
                // updated; items that match no row are ignored.
                for (int i = 0; i < data.size(); i++) {
                    FeedItem entity = data.get(i);
                    for (int j = 0; j < listData.size(); j++) {
                        RecorderSettings data1 = listData.get(j);
                        if (data1 != null) {
                            if (entity.getMaxValue() == data1.frameRate) {
                                // A level of 1 or 2 enables the row; 0, 3 or any other value
                                // disables it.
                                data1.enabled = (entity.getLevelValue() == 2) || (entity.getLevelValue() == 1);
                                data1.fileName = entity.getAvatarUrl();
                                break;
                            }
                        }
                    }
                }

                // applyList posts to the main thread and dismisses the loading dialog again.
                ClickMessageTabLoginManagerProtocolActivity.refreshList(callback.activity, listData);
            }
        } catch (Exception e) {
            // A null item in data, for example, throws on getMaxValue and ends up here with no
            // refresh.
            Log.e("ListUpdateTask", "List update failed", e);
        }
    }
}
