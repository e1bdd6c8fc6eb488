/*
 * A paged list view model for LessonInfo. load sends a request for one page of pageSize entries
 * and reports the outcome through notifyLoaded or notifyLoadFailed from ListViewModel. The refresh
 * flag and page given to load are captured by the anonymous callback, so each outcome is reported
 * against the call that made it.
 */
package unnamed;

import java.util.List;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordListLoader extends ListViewModel<LessonInfo> {

    public transient int counter;
    public transient float ratio;
    /**
     * Entries per page; it is fixed at construction and sent with every request.
     */
    public final int pageSize;


    public RecordListLoader(int pageSize) {
        this.pageSize = pageSize;
    }

    public float defaultRatio() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1.0F;
    }

    public int defaultCount(float f) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public void load(boolean refresh, int page) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // page goes both into the built request and to send. Success is reported with the id the
        // callback receives, while failures use the captured page.
        HttpClient.send(RequestBuilder.build(pageSize, page), page, new RequestCallback() {
                    public transient long elapsed;
                    public transient int attempts;
                    public transient float weight;

                    @Override
                    public void onFailure(int type, String message, int id, Object o) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // On a transport failure, the message is passed on together with the
                        // captured refresh flag and page.
                        RecordListLoader.this.notifyLoadFailed(refresh, page, type, message);
                    }

                    public float defaultWeight() {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1.0F;
                    }

                    public long delayFor(int i) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1L;
                    }

                    public long delayBetween(float f, float f1) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        return 1L;
                    }

                    public void handleResult(int type, ApiResponse2<SerializableHolder> apiResponse2, int id, Object o) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // A response that is unsuccessful or has no data is reported through
                        // notifyLoadFailed, so the list always gets a callback.
                        if (apiResponse2.isSuccess() && null != apiResponse2.data) {
                            List<LessonInfo> list = apiResponse2.data.entries;
                            RecordListLoader.this.notifyLoaded(refresh, id, list);
                        } else {
                            // This failure path passes a null message, unlike onFailure, which
                            // forwards the transport's message.
                            RecordListLoader.this.notifyLoadFailed(refresh, page, type, null);
                        }
                    }

                    @Override
                    public void onResult(int type, Object o, int id, Object o1) {
                        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                        // The raw result is treated as an ApiResponse2 and passed with its type
                        // and id unchanged.
                        handleResult(type, (ApiResponse2) o, id, o1);
                    }
                });
    }
}
