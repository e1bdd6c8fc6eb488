/*
 * Loads paged records and a topic label over HttpClient for observers. doLoad requests the given
 * page with a size argument of 1. It hands the resulting list, or the failure, back to PagedLoader
 * through onLoadSucceeded or onLoadFailed, and forwards the refresh flag and request code.
 * requestTopic runs a separate request and publishes the returned text through the topics
 * LiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import java.util.ArrayList;

import subarea.filepath.frames.fecth.moderation.AdSplashMediatorRequestSerializer;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class RecordTopicLoader extends PagedLoader<SplashAdItem> {

    public final MutableLiveData<SplashAdItem> records = new MutableLiveData<>();

    public final MutableLiveData<String> topics = new MutableLiveData<>();

    @Override
    public void doLoad(final boolean refresh, int page) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // refresh is captured by the anonymous callback below, which is why the parameter is
        // final.
        HttpClient.load(MapFactory.ListParams.listByPageAndSize(page, 1), page, new RequestCallback<ResponseWrapper<AdSplashMediatorRequestSerializer>>() {
            @Override
            public void onSuccess(int code, ResponseWrapper<AdSplashMediatorRequestSerializer> response, int requestCode, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // A null response calls neither onLoadSucceeded nor onLoadFailed, so PagedLoader
                // gets no result for this request.
                if (response != null) {
                    AdSplashMediatorRequestSerializer body = response.data;
                    // A missing body or list is reported to PagedLoader as a successful empty
                    // page, not as a failure.
                    if (body == null || body.data_list == null) {
                        RecordTopicLoader.this.onLoadSucceeded(refresh, requestCode, new ArrayList<>());
                    } else {
                        RecordTopicLoader.this.onLoadSucceeded(refresh, requestCode, body.data_list);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg, int requestCode, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                RecordTopicLoader.this.onLoadFailed(refresh, requestCode, code, msg);
            }
        });
    }

    public final MutableLiveData<String> getTopics() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.topics;
    }

    public final MutableLiveData<SplashAdItem> getRecords() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return this.records;
    }

    public final void requestTopic(String type, String topic_id) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        HttpClient.request(MapFactory.ItemParams.itemsByKeyword(type, topic_id), new RequestCallback<ResponseWrapper<TopicInfo>>() {
            @Override
            public void onSuccess(int code, ResponseWrapper<TopicInfo> responseWrapper, int requestCode, Object extra) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                TopicInfo info;
                String topic;
                // Returns silently when the wrapper, its data or its text is null, so topics keeps
                // whatever value it held before.
                if (responseWrapper == null || (info = responseWrapper.data) == null || (topic = info.text) == null) {
                    return;
                }
                // postValue can be called from any thread and delivers on the main thread; if
                // several posts happen before delivery, only the latest is kept.
                getTopics().postValue(topic);
            }

            @Override
            public void onFailure(int code, String msg, int requestCode, Object extra) {
                // Failures are ignored here, so topics stays unchanged and no error reaches
                // observers.
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }
        });
    }
}
