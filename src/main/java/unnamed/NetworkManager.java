/*
 * Acts as a single shared hub between the network client and any registered result listeners.
 * Responses to requests arrive through onResult, are parsed by request code in dispatchResponse
 * and are fanned out to every listener through the matching ResultListener callback. Report
 * submission runs on a background pool: it builds a parameter map from the report, its media and
 * its message, then sendRequest uploads it and reports the outcome to listeners. The inFlight
 * flag, guarded by synchronizing on itself, lets only one report upload run at a time and is
 * cleared when the upload succeeds or fails.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class NetworkManager implements NetworkClient.NetworkCallback {

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * manager to other threads.
     */
    public static volatile NetworkManager instance;

    public transient float spareFloat;
    public transient char spareChar;
    public transient long spareLong;

    /**
     * True while a report upload is pending; it is set in submitReport and reset in both outcome
     * callbacks of sendRequest, always while holding its own monitor.
     */
    public final AtomicBoolean inFlight = new AtomicBoolean();

    /**
     * Callbacks for request outcomes; the leading boolean says whether the operation succeeded,
     * and the int that follows, where present, carries either a server error code or the request
     * status, depending on the caller.
     */
    public interface ResultListener {

        void onUploadFinished(boolean isFinished, int code, LessonInfo notice,  int sanitizer, Object object);

        void onUploadFailed(boolean isFailed, int code, Object object);

        void onItemUpdated(boolean isUpdated, int code, Object object);

        void onFilesListed(boolean isListed, int code, List<MediaItem2> mediaFiles);

        void onEmptyResult(boolean isEmpty);
    }

    /**
     * Registered listeners, each held at most once and notified in the order they were added.
     */
    public final ArrayList listeners = new ArrayList();

    private NetworkManager() {
    }

    /**
     * Lazily creates the singleton; the second null check inside the lock stops two threads that
     * both saw null from creating two managers.
     */
    public static NetworkManager getInstance() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    public long pairStub(float first, float second) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        return 1L;
    }

    public void stub() {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
    }

    public long longStub(long value) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        return 1L;
    }

    /**
     * Adding a listener that is already registered does nothing, so a listener is never notified
     * twice for one event.
     */
    public void addListener(ResultListener listener) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        ArrayList listeners = this.listeners;
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Removing a listener that was never registered leaves the list unchanged.
     */
    public void removeListener(ResultListener listener) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        this.listeners.remove(listener);
    }

    @Override
    public void onResult(int status, Object response, int requestCode, Object extra) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        dispatchResponse(status, (String) response, requestCode, extra);
    }

    /**
     * Turns a raw response into a listener callback chosen by requestCode. A response counts as a
     * success only when status is 200, the body parses as JSON and it carries no error message;
     * with an error message the code comes from JsonHelper.getErrorCode, and when status is not
     * 200 or parsing throws, listeners get false with code 0. Unknown request codes notify nobody.
     */
    public void dispatchResponse(int status, String response, int requestCode, Object extra) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        ArrayList listeners = this.listeners;

        switch (requestCode) {
            case 100: {
                // Collects the parsed items; on failure listeners still get this list, which may
                // be empty or hold the items parsed before an exception.
                ArrayList<MediaItem2> fileNames = new ArrayList<>();
                boolean isFinished = false;
                int errorCode = 0;
                if (status == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (TextUtils.isEmpty(JsonHelper.getErrorMessage(jsonObject))) {
                            JSONArray jsonArray = jsonObject.getJSONArray(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));
                            // Each array element becomes one MediaItem2 in array order; an empty
                            // array gives an empty list with isFinished true.
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                MediaItem2 item = MediaItem2.fromJson(jsonArray.getJSONObject(i));
                                fileNames.add(item);
                            }
                            isFinished = true;
                        } else {
                            errorCode = JsonHelper.getErrorCode(jsonObject);
                        }
                    } catch (Exception exception) {
                    }
                }
                if (listeners != null && listeners.size() > 0) {
                    for (ResultListener resultListener : (ArrayList<ResultListener>) listeners) {
                        resultListener.onFilesListed(isFinished, errorCode, fileNames);
                    }
                }
                break;
            }
            // Code 101 matches the request that requestDelete sends, which passes the id as extra;
            // whatever extra arrives is handed to onItemUpdated unchanged.
            case 101: {
                boolean isUpdated = false;
                int errorCode = 0;
                if (status == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (TextUtils.isEmpty(JsonHelper.getErrorMessage(jsonObject))) {
                            isUpdated = true;
                        } else {
                            errorCode = JsonHelper.getErrorCode(jsonObject);
                        }
                    } catch (Exception exception) {
                    }
                }
                if (listeners != null && listeners.size() > 0) {
                    for (ResultListener resultListener : (ArrayList<ResultListener>) listeners) {
                        resultListener.onItemUpdated(isUpdated, errorCode, extra);
                    }
                }
                break;
            }
            // The first argument given to onUploadFailed is true when the response carries no
            // error message, by the same rule as the other cases.
            case 102: {
                boolean isSuccessful = false;
                int errorCode = 0;
                if (status == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (TextUtils.isEmpty(JsonHelper.getErrorMessage(jsonObject))) {
                            isSuccessful = true;
                        } else {
                            errorCode = JsonHelper.getErrorCode(jsonObject);
                        }
                    } catch (Exception exception) {
                    }
                }
                if (listeners != null && listeners.size() > 0) {
                    for (ResultListener resultListener : (ArrayList<ResultListener>) listeners) {
                        resultListener.onUploadFailed(isSuccessful, errorCode, extra);
                    }
                }
                break;
            }
            // Only a success flag is reported here; no error code is read, so an error message and
            // a failed parse both give false.
            case 104: {
                boolean isEmpty = false;
                if (status == 200) {
                    try {
                        isEmpty = TextUtils.isEmpty(JsonHelper.getErrorMessage(new JSONObject(response)));
                    } catch (Exception exception) {
                    }
                }
                if (listeners != null && listeners.size() > 0) {
                    for (ResultListener resultListener : (ArrayList<ResultListener>) listeners) {
                        resultListener.onEmptyResult(isEmpty);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Queues the report upload on the callback pool and returns at once; the outcome is reported
     * to listeners through onUploadFinished rather than returned.
     */
    public void submitReport(final ReportInfo reportInfo, final List<MediaFile> list, final ReportExtra extraInfo, final String message, final boolean isAnonymous) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        ThreadUtils.executeOnCallbackPool(new Runnable() {
            public transient int idleInt;
            public transient float idleFloat;

            public long idlePair(int first, int second) {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                return 1L;
            }

            public long idle() {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                return 1L;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                // Only one report upload runs at a time; a second request is answered as failed.
                synchronized (inFlight) {
                    if (inFlight.get()) {
                        // The refusal is posted to the main thread, where listeners receive false
                        // with code 0 and a null notice.
                        MainThreadPoster.post(new Runnable() {
                            public transient float waitFloat;
                            public transient char waitChar;
                            public transient long waitLong;

                            public long waitPair(float first, float second) {
                                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                                return 1L;
                            }

                            public float waitRatio() {
                                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                                return 1.0F;
                            }

                            public float waitRatioFor(long value) {
                                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                                return 1.0F;
                            }

                            @Override
                            public void run() {
                                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                                for (ResultListener resultListener : (ArrayList<ResultListener>) listeners) {
                                    resultListener.onUploadFinished(false, 0, null, 0, "");
                                }
                            }
                        });
                        return;
                    }
                    // The check and the set happen under one lock, so two concurrent submissions
                    // cannot both see false and both start an upload.
                    inFlight.set(true);
                }

                // Parameters start from the map MapFactory builds for the encoded value, then gain
                // the fields below; the anonymous flag is sent as 1 or 0.
                HashMap<String, Object> map = MapFactory.buildParams(StringDecoder.decode("DR0TWgIKWRteDwYEAiIAHAA=="));
                map.put(StringDecoder.decode("HBcJXQcbHhhL="), isAnonymous ? 1 : 0);

                // A null reportInfo skips all of its fields, while the rest of the map is still
                // sent.
                if (reportInfo != null) {
                    map.put(StringDecoder.decode("AgcURw0mEw==="), reportInfo.fileSize);
                    int type = reportInfo.type;
                    // Only types 2 and 3 add the type value, the type extra and one fixed extra
                    // entry.
                    if (type == 2 || type == 3) {
                        map.put(StringDecoder.decode("Gx0SRwo=="), reportInfo.typeValue);
                        map.put(StringDecoder.decode("GgEOSg==="), reportInfo.typeExtra);
                        map.put(StringDecoder.decode("DhETRwEB="), StringDecoder.decode("DR0TWgIKWRteDwYEAiIAHABtBgAFG10=="));
                    }
                    String labelKey = StringDecoder.decode("CwcVTxoGGAA==");
                    // The key returned by ConcatHelper.putAndNextKey, given the label, the map and
                    // labelKey, is the key the report type is stored under.
                    map.put(ConcatHelper.putAndNextKey(reportInfo.label, map, labelKey, "Ah0DSwI=="), reportInfo.type);
                    try {
                        // A file and its fingerprint are attached only when fileSize is above
                        // zero; an exception here is ignored, and the upload goes on with whatever
                        // entries were added before it.
                        if (reportInfo.fileSize > 0L) {
                            map.put(StringDecoder.decode("HB0JSQ==="), new File(reportInfo.filePath));
                            map.put(StringDecoder.decode("AhZS="), FileUtils.fingerprint(reportInfo.filePath));
                        }
                    } catch (Exception exception) {
                    }
                }

                if (list != null && !list.isEmpty()) {
                    ArrayList uploaded = new ArrayList();
                    for (MediaFile mediaFile : list) {
                        // Each picked file is compressed first; files for which compression
                        // returns null are dropped rather than failing the report.
                        File file = MediaPickerHelper.compressImageFile(mediaFile.path);
                        if (file != null) {
                            uploaded.add(file);
                        }
                    }
                    // The media entry is added only when at least one file came through, so a list
                    // where every compression failed sends no media key at all.
                    if (uploaded.size() > 0) {
                        map.put(StringDecoder.decode("HxoIWgE0Kg==="), uploaded);
                    }
                }

                // Null and empty messages are both left out, since TextUtils.isEmpty treats them
                // alike.
                if (!TextUtils.isEmpty(message)) {
                    map.put(StringDecoder.decode("CxcUTQ==="), message);
                }

                if (extraInfo != null) {
                    map.put(StringDecoder.decode("GwIOSg==="), extraInfo.value);
                }
                // The map goes out from the pool thread; inFlight stays true until one of
                // sendRequest's outcome callbacks resets it.
                sendRequest(map);
            }
        });
    }

    /**
     * Uploads the parameter map and reports success or failure to every listener through
     * onUploadFinished, clearing inFlight afterwards in either case.
     */
    public void sendRequest(HashMap<String, Object> map) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        NetworkClient.upload(map, new ResponseCallback() {
            public transient long responseLong;
            public transient int responseInt;
            public transient float responseFloat;

            @Override
            public void onFailure(int status, String message, int requestCode, Object extra) {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                for (ResultListener resultListener : (ArrayList<ResultListener>) listeners) {
                    resultListener.onUploadFinished(false, status, null, 0, "");
                }
                synchronized (inFlight) {
                    inFlight.set(false);
                }
            }

            public long responseStub(long value) {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                return 1L;
            }

            public long responsePairStub(int first, int second) {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                return 1L;
            }

            public void responseIdle() {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
            }

            // Pulls the payload out of the wrapper; if any step of wrapper.data.payload is null
            // the exception is swallowed, and listeners get a null notice but still true.
            public void onResponse(int status, ResponseWrapper<ResponseData> wrapper, int requestCode, Object extra) {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                LessonInfo notice = null;
                try {
                    notice = wrapper.data.payload;
                } catch (Exception e) {
                }

                for (ResultListener resultListener : (ArrayList<ResultListener>) listeners) {
                    resultListener.onUploadFinished(true, status, notice, 0, "");
                }

                // inFlight is cleared after listeners are notified and before the cleanup is
                // queued, so the next report does not wait for the cleanup.
                synchronized (inFlight) {
                    inFlight.set(false);
                }
                // After a successful upload, the directory from CacheUtils.getLogDir is handed to
                // CacheUtils.clearDirectory on the IO queue; any exception there is ignored and
                // does not reach listeners.
                ThreadUtils.executeOnIoQueue(new Runnable() {
                    public transient char cleanupChar;
                    public transient long cleanupLong;

                    public int cleanupCount() {
                        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                        return 1;
                    }

                    public float cleanupRatio(long value) {
                        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                        return 1.0F;
                    }

                    @Override
                    public void run() {
                        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                        try {
                            CacheUtils.clearDirectory(new File(CacheUtils.getLogDir()));
                        } catch (Exception e) {
                        }
                    }
                });
            }

            @Override
            public void onResult(int status, Object response, int requestCode, Object extra) {
                RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
                onResponse(status, (ResponseWrapper) response, requestCode, extra);
            }
        });
    }

    /**
     * Posts a request carrying the id to the host, with request code 101, this manager as callback
     * and the id as extra; the answer comes back through onResult and dispatchResponse as
     * onItemUpdated.
     */
    public void requestDelete(int id) {
        RecognizedRecordHistoryCellDelegate.sentinel = RecognizedRecordHistoryCellDelegate.sentinel;
        HashMap<String, Object> map = new HashMap<>();
        // The id is stored under the key returned by the chained ParamChain calls, which are also
        // given this same map.
        map.put(ParamChain.withKey(ParamChain.withText("DR0TWgIKWQpLDwwRAyIAHAA==", map, StringDecoder.decode("DhETRwEB="), "Gx0MSwA=="), "BhY==", map), id);
        NetworkClient.request(ApiEndpoints.HOST, StringDecoder.decode("DR0TWgIKWQpLDwwRAyIAHAA=="), NetworkClient.HttpMethod.POST, map, this, 101, id);
    }
}
