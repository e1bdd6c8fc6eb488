/*
 * Posts one HTTP request that looks up records for a comma-separated id string and stores the
 * results. The ids arrive prebuilt or are joined from a list of integers, and run builds a
 * parameter map and sends it through HttpClient. On a successful response with data, each item
 * goes to RecordDao through addAmount(item, 0), and then one TaskDispatcher event with code -636
 * carries the whole list; onFailure takes no action.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class ListQueryTask implements Runnable {
    public transient int count;

    public transient long elapsedMillis;

    /**
     * Returns 1.0 for any time; getScaleForSize and getRepeatCount likewise return fixed values.
     */
    public float getScaleForTime(long l) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public float getScaleForSize(int width, int height) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public int getRepeatCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public transient float scale;

    /**
     * Stays null when the list constructor gets an empty list, and run then sends nothing.
     */
    public String ids;

    /**
     * Puts a comma before each element after the first, so [3, 17, 42] gives 3,17,42; a null
     * element appends the text null.
     */
    public ListQueryTask(List<Integer> xsrcIds) {
        if (xsrcIds.size() > 0) {
            StringBuilder idsBuilder = new StringBuilder();
            for (int i = 0; i < xsrcIds.size(); i++) {
                if (idsBuilder.length() > 0) {
                    idsBuilder.append(",");
                }
                idsBuilder.append(xsrcIds.get(i));
            }

            if (idsBuilder.length() > 0) {
                ids = idsBuilder.toString();
            }
        }
    }

    /**
     * Taken as given; a null or empty string makes run return without sending a request.
     */
    public ListQueryTask(String ids) {
        this.ids = ids;
    }

    @Override
    public void run() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        String currentIds = ids;
        if (!TextUtils.isEmpty(currentIds)) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // Keys and values pass through StringDecoder or CallbackDispatcher helpers, and the
            // CallbackDispatcher helpers are also handed the map; the outermost helper's result is
            // used as this entry's key.
            map.put(CallbackDispatcher.putSecondAndDecode(CallbackDispatcher.putFirstAndDecode(StringDecoder.decode("GhsD="), "Gx0MSwA==", map), "DhETRwEB=", map),
                    StringDecoder.decode("GgECXEANFhpNCy4AEiQcFxVHAAkYOBw=="));
            map.put(StringDecoder.decode("Gx0SRwo=="), currentIds);
            HttpClient.post(map, new RequestCallback() {
                public transient int attempt;
                public transient float weight;

                @Override
                public void onFailure(int requestId, String errorMsg, int statusCode, Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                }

                public long computeDelay(int nextRetryNo, int retryCount) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1L;
                }

                public float getWeight() {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    return 1.0F;
                }

                public void onSuccess(int requestId, ApiResponse2<List<SearchResultItem>> result, int statusCode, Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    // A successful but empty list skips the loop yet still dispatches the event.
                    if (result.isSuccess() && result.data != null) {
                        for (int i = 0; i < result.data.size(); i++) {
                            SearchResultItem item = result.data.get(i);
                            RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(item, 0);
                        }
                        // Dispatched once, after addAmount has been called for every item.
                        TaskDispatcher.Event event = new TaskDispatcher.Event(-636);
                        event.data = result.data;
                        TaskDispatcher.getInstance().dispatch(event);

                    }
                }

                // Casts the raw result to ApiResponse2 and forwards it; a result of any other type
                // throws ClassCastException.
                @Override
                public void onResponse(int requestId, Object result, int statusCode, Object extra) {
                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                    onSuccess(requestId, (ApiResponse2) result, statusCode, extra);
                }
            });
        }
    }
}
