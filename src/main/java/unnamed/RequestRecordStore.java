/*
 * Collects and sends app telemetry: it starts the CrashReport and SensorsDataAPI SDKs, posts JSON
 * log events and GET statistic requests through NetworkClient, and uploads SDK log files. Records
 * passed to recordEvent are filtered against allowedEvents and buffered in pendingEvents on a
 * dedicated HandlerThread. They are then flushed as one JSON array through reportLog, either when
 * batchSize is reached or when a delayed message 2 fires after flushIntervalMs. fetchRemoteConfig
 * refreshes those limits, the event allow list and disabledKeys, so until it succeeds
 * allowedEvents is empty and recordEvent drops every record. Many entry points return early when
 * SnsCapaAlbumExport.isEnabled() is true or the user id is 1.
 */
package unnamed;

import okhttp3.Response;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.common.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import subarea.filepath.axis.SnsCapaAlbumExport;
import kotlin.Unit;
import subarea.filepath.frames.registery.spalsh.mosss.VideoEngineMediaFitterInfoActivity;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class RequestRecordStore {

    /**
     * Sent as the source field by reportLog and as a parameter by uploadFile; nothing in this
     * class assigns it.
     */
    public static String appKey;
    /**
     * Set once by initSensors; trackEvent, setAutoTrack, onUserLogin, onUserLogout and
     * registerUserProperties do nothing while it is false.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Keys whose events and file uploads are skipped; replaced wholesale by fetchRemoteConfig and
     * read under its own lock by isDisabledKey.
     */
    public static final HashSet disabledKeys = new HashSet();

    /**
     * Number of buffered records that makes recordEvent flush at once; overwritten from remote
     * config, with 10 when the field is absent.
     */
    public static int batchSize  = 10;
    /**
     * Delay before the timed flush message. It starts at 30000 ms, while a remote config without
     * the field sets 60 * 1000 = 60000 ms.
     */
    public static long flushIntervalMs = 30000L;



    /**
     * Record titles that recordEvent accepts; while the set is empty every record is rejected.
     */
    public static final HashSet allowedEvents = new HashSet();


    /**
     * JSON entries awaiting a flush; added under the class lock on the worker thread and cleared
     * by flushPendingEvents on that same thread.
     */
    public static final ArrayList pendingEvents = new ArrayList();
    /**
     * Single worker thread that serialises recordEvent, allow-list updates and flushes; message
     * code 2 means flush the buffer.
     */
    public static final Handler workHandler;

    static {
        HandlerThread worker = new HandlerThread(StringDecoder.decode("HRcXQRwb="));
        worker.start();
        workHandler = new Handler(worker.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only code 2 is handled; recordEvent schedules it with a delay and removes it
                // when it flushes early.
                if (msg.what == 2) {
                    RequestRecordStore.flushPendingEvents();
                }
            }
        };
    }


    /**
     * Absolute paths of files with an upload in progress, so the same file is not sent twice at
     * the same time.
     */
    public static final HashSet uploadingFiles = new HashSet();

    /**
     * Registers crash reporting with the app id from ApiEndpoints, then tags reports with the
     * current user id and device model; skipped when SnsCapaAlbumExport.isEnabled() is true.
     */
    public static void initCrashReport() {
        if (SnsCapaAlbumExport.isEnabled()) {
            return;
        }
        CrashReport.initCrashReport(SnsCapaAlbumExport.requireInstance(), ApiEndpoints.crashAppId, false);
        CrashReport.setUserId(String.valueOf(UserSession.getUserId()));
        CrashReport.setDeviceModel(SnsCapaAlbumExport.requireInstance(), Build.MODEL);
    }

    public static void initSensors() {
        if (SnsCapaAlbumExport.isEnabled()) {
            return;
        }
        // getAndSet makes repeated or concurrent calls return here, so the SDK starts only once.
        // It also opens the initialized gate before setAutoTrack and registerUserProperties run
        // below, which would otherwise return immediately.
        if (initialized.getAndSet(true)) {
            return;
        }
        SAConfigOptions options = new SAConfigOptions(ApiEndpoints.saServerUrl);
        options.enableLog(false);
        options.enableJavaScriptBridge(true);
        options.enableTrackAppCrash();
        SensorsDataAPI.startWithConfigOptions(SnsCapaAlbumExport.requireInstance(), options);
        setAutoTrack(true);
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        registerUserProperties(UserSession.getUserId());
    }

    /**
     * Coroutine entry point that only delegates; the result is always null.
     */
    public static Object uploadLogsTask(CoroutineScope scope, Continuation continuation) {
        return RequestRecordStore.uploadLocalLogs(scope, continuation);
    }

    private static Object uploadLocalLogs(CoroutineScope coroutineScope, Continuation continuation) {
        // Only logged-in users (id above 0) upload. The file name is a prefix, the current hour
        // and minute from TimeFormatter and a suffix, looked up in the SDK log directory and
        // uploaded only if it exists.
        if (UserSession.getUserId() > 0) {
            String base = SystemUtil.getSDKLogPath();
            if (UserBadgeUtils.isBlank(base)) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("Bh8USgUwNDE=="));
            sb.append(TimeFormatter.formatHourMinute(System.currentTimeMillis()));
            sb.append(StringDecoder.decode("QQoLQQk=="));
            File logFile = new File(base, sb.toString());
            if (logFile.exists()) {
                RequestRecordStore.uploadFile(StringDecoder.decode("Bh8USgU=="), logFile);
            }
        }
        return null;
    }

    /**
     * Builds one JSON log event from device, app and user details plus the caller's source, kind
     * and extra, and posts it to endpoint, with StatsUploadCallback logging the reply. Blank or
     * disabled kinds and user id 1 are dropped. If a put throws, the stack trace is printed and
     * the partly filled object is still sent.
     */
    private static Object sendEvent(String kind, String source,
                                    String extra, String endpoint, CoroutineScope coroutineScope, Continuation continuation) {
        if (UserBadgeUtils.isBlank(kind) || isDisabledKey(kind)) {
            return null;
        }
        if (UserSession.getUserId() == 1) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode("DgIXQA8CEg==="), source);
            object.put(StringDecoder.decode("Hx4GWggABQM=="), StringDecoder.decode("DhwDXAEGEw==="));
            object.put(StringDecoder.decode("GhsD="), String.valueOf(UserSession.getUserId()));
            object.put(StringDecoder.decode("DAYOQws=="), TimeFormatter.parseChineseDate(System.currentTimeMillis()));
            object.put(StringDecoder.decode("AAQCXB0GGAA=="), Build.VERSION.RELEASE);
            object.put(StringDecoder.decode("HwQCXB0GGAA=="), AppInfo.getVersionName(SnsCapaAlbumExport.requireInstance()));
            object.put(StringDecoder.decode("CxcRRw0KHgo=="), DeviceInfo.getDeviceId(SnsCapaAlbumExport.requireInstance()));
            object.put(StringDecoder.decode("Ax0AQA8CEg==="), kind);
            object.put(StringDecoder.decode("Ax0ARwAbDh5L="), String.valueOf(UserSession.getUserType()));
            object.put(StringDecoder.decode("DhEEQRsBAw==="), UserSession.getAccount());
            RoomSeatState seatState = RoomSeatManager.current();
            // Without a current seat state the tag field is sent as an empty string.
            String tag = seatState != null ? seatState.tag : "";
            object.put(StringDecoder.decode("ARcT="), tag);
            object.put(StringDecoder.decode("BhwBQQ==="), DeviceInfo.getBuildInfo());
            object.put(StringDecoder.decode("CxMTTw==="), extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkClient.post(endpoint, object.toString(), null, new StatsUploadCallback(), 0, null);
        return null;
    }

    /**
     * Synchronised read, because fetchRemoteConfig clears and refills the set from a network
     * callback.
     */
    private static boolean isDisabledKey(String key) {
        synchronized (disabledKeys) {
            return disabledKeys.contains(key);
        }
    }

    /**
     * Uploads a file to ApiEndpoints.musicUrl as parameters carrying the app key, user id, token,
     * keyName and the file itself.
     */
    public static void uploadFile(final String keyName, final File folder) {
        if (SnsCapaAlbumExport.isEnabled()) {
            return;
        }
        HashMap params = new HashMap();
        params.put(StringDecoder.decode("DgIXQA8CEg==="), appKey);
        params.put(StringDecoder.decode("GhsD="), String.valueOf(UserSession.getUserId()));
        params.put(StringDecoder.decode("Gx0MSwA=="), String.valueOf(UserSession.getToken()));
        params.put(StringDecoder.decode("DQcURwAKBB0=="), keyName);
        params.put(StringDecoder.decode("DB0JWgsBAw==="), folder);
        // A blank or disabled key name, a null file or a missing file ends the call without any
        // request.
        if (UserBadgeUtils.isBlank(keyName) || isDisabledKey(keyName) || folder == null) {
            return;
        }
        if (!folder.exists()) {
            return;
        }
        HashSet set = uploadingFiles;
        synchronized (set) {

            // The check and the add share one synchronised block, so two callers with the same
            // path cannot both start an upload; existence is checked again inside it.
            if (set.contains(folder.getAbsolutePath()) || !folder.exists()) {
                return;
            }
            set.add(folder.getAbsolutePath());
        }
        NetworkClient.upload(ApiEndpoints.musicUrl, params, new ResponseCallback() {
            @Override
            public String parseResponse(Response response) throws Throwable {
                // Reads the body through the interface's default parser and parses it as JSON
                // before releasing the path.
                String pform = (String) ResponseCallback.super.parseResponse(response);

                JSONObject json = new JSONObject(pform);
                json.optBoolean(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));

                // Removing the path after the response lets the same file be uploaded again later;
                // onFailure does the same, so a failed upload does not block later attempts.
                synchronized (RequestRecordStore.uploadingFiles) {
                    RequestRecordStore.uploadingFiles.remove(folder.getAbsolutePath());
                }

                return pform;
            }

            @Override
            public void onFailure(int code, String message, int retryCount, Object ctx) {
                synchronized (RequestRecordStore.uploadingFiles) {
                    RequestRecordStore.uploadingFiles.remove(folder.getAbsolutePath());
                }
            }

            @Override
            public void onResult(int code, Object message, int retryCount, Object ctx) {
                // The result is not used; it is only required to be a String.
                String result = (String) message;
            }
        });
    }

    /**
     * Sends every buffered entry as one JSON array string via reportLog and empties the buffer; an
     * empty buffer sends nothing. Because calls from other threads return at once, pendingEvents
     * is only read and cleared where recordEvent adds to it.
     */
    public static void flushPendingEvents() {
        // Only runs on the worker thread.
        if (workHandler.getLooper().getThread() != Thread.currentThread()) {
            return;
        }
        try {
            ArrayList list = pendingEvents;
            // The array is built from a copy of the list, and the list is cleared afterwards
            // whether or not anything was sent.
            JSONArray array = new JSONArray(new ArrayList(list));
            if (array.length() > 0) {
                RequestRecordStore.reportLog(StringDecoder.decode("BwYTXjECGABHFwYX="), array.toString());
            }
            list.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs fetchRemoteConfig on a background coroutine via ThreadUtils.launchDefault.
     */
    public static void scheduleConfigFetch() {
        ThreadUtils.launchDefault((scope, continuation) -> {
            fetchRemoteConfig();
            return Unit.INSTANCE;
        });
    }

    /**
     * Sends a GET for the current user, skipped for user id 1; the reply is only logged.
     */
    public static void reportSession(final int userId, final int status, final int opId, int method, final int roomId) {
        if (UserSession.getUserId() == 1) {
            return;
        }
        HashMap params = new HashMap();
        // Each nested helper call receives params, a value and a key. userId, status and opId are
        // passed in, then roomId when opId is 1 and method otherwise. Finally roomId is put under
        // the key that the whole chain returns.
        params.put(IntParamOutline.put(opId == 1 ? roomId : method, params,
                IntParamOutline.put(opId, params,
                IntParamOutline.put(status, params,
                IntParamOutline.put(userId, params,
                ParamOutline.append(ParamOutline.begin("DR0TWgIKWR5CAhAjDx8GAQ8==", params, StringDecoder.decode("DhETRwEB="), "Gx0MSwA=="),
                "GgEOSg===", params),
                "Gx0SRwo=="), "CRsJRx0H="), "Hx4GVzEcEg1BDQ0=="), "Gx0TTwIwBAtNDAcB="), roomId);
        NetworkClient.request(ApiEndpoints.cacheDirPath, StringDecoder.decode("DR0TWgIKWR5CAhAjDx8GAQ8=="), NetworkClient.HttpMethod.GET, params, new NetworkClient.NetworkCallback() {
            @Override
            public void onResult(int code, Object message, int retryCount, Object ctx) {
                Logger2.debugAsync(StringDecoder.decode("DR0TWgIKWR5CAhAjDx8GAQ8U="), (String) message);
            }
        }, 0, null);
    }

    /**
     * Sends a GET to durationReportUrl with key, count and a flag of 1 or 2 taken from
     * AppSettings. It needs a logged-in user (id above 0) other than 1, and the reply is only
     * logged.
     */
    public static void reportDuration(final String key, final long count) {
        if (UserSession.getUserId() == 1) {
            return;
        }
        if (UserSession.getUserId() <= 0) {
            return;
        }
        HashMap params = new HashMap();
        params.put(StringDecoder.decode("HBcW="), key);
        // ParamOutline.appendKey receives the user id key and params, and count is stored under
        // the key it returns.
        params.put(ParamOutline.appendKey(StringDecoder.decode("GhsD="), "AhcUXQ8IEjFaDg===", params), count);
        params.put(StringDecoder.decode("BgE4SAcdBBpxDwYCDx8=="), AppSettings.getInstance().getBoolean(false) ? 1 : 2);
        NetworkClient.request(ApiEndpoints.durationReportUrl, "", NetworkClient.HttpMethod.GET, params, new NetworkClient.NetworkCallback() {
            @Override
            public void onResult(int code, Object message, int retryCount, Object ctx) {
                Logger2.debugAsync(StringDecoder.decode("HRcXQRwbJxtdCyoJDxIESA==="), (String) message);
            }
        }, 0, null);
    }

    /**
     * Same request shape as reportDuration, but without the settings flag and without the
     * positive-id check, so a user id of 0 still reports.
     */
    public static void reportCounter(final String key, final long count) {
        if (UserSession.getUserId() == 1) {
            return;
        }
        HashMap params = new HashMap();
        params.put(StringDecoder.decode("HBcW="), key);
        params.put(ParamOutline.appendKey(StringDecoder.decode("GhsD="), "AhcUXQ8IEjFaDg===", params), count);
        NetworkClient.request(ApiEndpoints.counterReportUrl, "", NetworkClient.HttpMethod.GET, params, new NetworkClient.NetworkCallback() {
            @Override
            public void onResult(int code, Object message, int retryCount, Object ctx) {
                Logger2.debugAsync(StringDecoder.decode("HRcXQRwbJxtdCyUKBRAbF10=="), (String) message);
            }
        }, 0, null);
    }

    /**
     * Same as reportCounter, but gated by SnsCapaAlbumExport.isEnabled() instead of the user-id-1
     * check.
     */
    public static void reportTiming(final String key, final long count) {
        if (SnsCapaAlbumExport.isEnabled()) {
            return;
        }
        HashMap params = new HashMap();
        params.put(StringDecoder.decode("HBcW="), key);
        params.put(ParamOutline.appendKey(StringDecoder.decode("GhsD="), "AhcUXQ8IEjFaDg===", params), count);
        NetworkClient.request(ApiEndpoints.timingReportUrl, "", NetworkClient.HttpMethod.GET, params, new NetworkClient.NetworkCallback() {
            @Override
            public void onResult(int code, Object message, int retryCount, Object ctx) {
                Logger2.debugAsync(StringDecoder.decode("HRcXQRwbJxtdCzsABRQGBAIU="), (String) message);
            }
        }, 0, null);
    }

    /**
     * Events are silently dropped until initSensors has run.
     */
    public static void trackEvent(String label, JSONObject metrics) {
        if (!initialized.get()) {
            return;
        }
        SensorsDataAPI.sharedInstance().track(label, metrics);
    }

    /**
     * item, rid and uid are sent only when non-zero, so 0 means absent, while type, action and
     * value are always sent.
     */
    public static void reportStat(final int item, final int type, final int rid, final int uid, final String action, final int value) {
        if (SnsCapaAlbumExport.isEnabled()) {
            return;
        }
        HashMap params = new HashMap();
        params.put(ParamOutline.append(ParamOutline.begin("HR0IQ0AcHw9cBjsAFh4dBg===", params, StringDecoder.decode("DhETRwEB="), "Gx0MSwA=="), "GwsXSw===", params), type);
        if (item != 0) {
            params.put(StringDecoder.decode("HRsD="), item);
        }
        if (uid != 0) {
            params.put(StringDecoder.decode("GgEOSg==="), uid);
        }
        if (rid != 0) {
            params.put(StringDecoder.decode("Gx0SRwo=="), rid);
        }
        params.put(StringDecoder.decode("DgIX="), action);
        params.put(StringDecoder.decode("HRcUbQELEg==="), value);
        NetworkClient.request(ApiEndpoints.cacheDirPath, StringDecoder.decode("HR0IQ0AcHw9cBjsAFh4dBg==="), NetworkClient.HttpMethod.GET, params, new NetworkClient.NetworkCallback() {
            @Override
            public void onResult(int code, Object message, int retryCount, Object ctx) {
                Logger2.debugAsync(StringDecoder.decode("HRcXQRwbJxtdCyUKBRAbF10=="), (String) message);
            }
        }, 0, null);
    }

    /**
     * Sends payload as the event kind and timeline as the extra field to ApiEndpoints.reportUrl,
     * with appKey as source.
     */
    public static void reportLog(String payload, String timeline) {
        if (SnsCapaAlbumExport.isEnabled()) {
            return;
        }
        postLog(ApiEndpoints.reportUrl, appKey, payload, timeline);
    }

    public static void postLog(String endpoint, String source, String kind, String extra) {
        if (SnsCapaAlbumExport.isEnabled()) {
            return;
        }
        // The event is posted on a default coroutine, and sendEvent takes the arguments in a
        // different order: kind, source, extra, endpoint.
        ThreadUtils.launchDefault((scope, continuation) -> RequestRecordStore.sendEvent(kind, source, extra, endpoint, scope, continuation));
    }


    /**
     * Fetches status settings. When the response holds the data object, it replaces batchSize,
     * flushIntervalMs, the rate value passed to ImMessageListener, the event allow list,
     * VideoEngineMediaFitterInfoActivity.hosts and disabledKeys. Failures are ignored and leave
     * the previous values in place.
     */
    public static void fetchRemoteConfig() {
        if (SnsCapaAlbumExport.isEnabled()) {
            return;
        }
        NetworkClient.fetch(MapFactory.StatusParams.statusDefault(), new ResponseCallback() {
            @Override
            public void onFailure(int code, String message, int retryCount, Object ctx) {
            }

            @Override
            public String parseResponse(Response response) throws Throwable {
                String body = (String) ResponseCallback.super.parseResponse(response);
                JSONObject root = new JSONObject(body);
                JSONObject data = root.optJSONObject(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));
                if (data != null) {
                    batchSize = data.optInt(StringDecoder.decode("BwYTXjEdEh5BER0mCAU=="), 10);
                    // The server value is in seconds; for example 45 becomes 45000 ms.
                    flushIntervalMs = data.optInt(StringDecoder.decode("BwYTXjEdEh5BER0jAwA=="), 60) * 1000L;
                    ImMessageListener.triggerRateReset(data.optInt(StringDecoder.decode("HR0IQycCJQteDBsRMhgCFwhbGg==="), 10000));
                    // getJSONArray throws when the event list is absent, so the settings after
                    // this point are not applied and parseResponse throws.
                    JSONArray eventArray = data.getJSONArray(StringDecoder.decode("BwYTXjEdEh5BER0kBQUGHQk=="));
                    HashSet eventSet = new HashSet();
                    for (int i = 0; i < eventArray.length(); i++) {
                        eventSet.add(eventArray.getString(i));
                    }
                    HashSet allowedEvents2 = allowedEvents;
                    // Replaced on the worker thread, where recordEvent reads it.
                    workHandler.post(() -> {
                        allowedEvents2.clear();
                        allowedEvents2.addAll(eventSet);
                    });
                    JSONArray fireMethodArray = data.optJSONArray(StringDecoder.decode("HxsJSTELGANPCgc=="));
                    // hosts is replaced only when the field is present; otherwise the old set is
                    // kept.
                    if (fireMethodArray != null) {
                        HashSet fireMethodSet = new HashSet();
                        for (int i = 0; i < fireMethodArray.length(); i++) {
                            fireMethodSet.add(fireMethodArray.getString(i));
                        }
                        HashSet s = VideoEngineMediaFitterInfoActivity.hosts;
                        s.clear();
                        s.addAll(fireMethodSet);
                    }
                    // disabledKeys is likewise replaced only when the field is present, under the
                    // same lock that isDisabledKey uses.
                    JSONArray disabledArray = data.optJSONArray(StringDecoder.decode("AR0TfAsfGBxaJQAJAwI==")); if (disabledArray != null) {
                        HashSet disabledSet = new HashSet();
                        for (int i = 0; i < disabledArray.length(); i++) {
                            disabledSet.add(disabledArray.getString(i));
                        }
                        HashSet target3 = disabledKeys;
                        synchronized (target3) {
                            target3.clear();
                            target3.addAll(disabledSet);
                        }
                    }
                    // When this flag is true another fetch is launched in the background, so the
                    // server can make the client fetch again.
                    if (data.optBoolean(StringDecoder.decode("HRcXQRwbPgNiDA4=="))) {
                        RequestRecordStore.scheduleConfigFetch();
                    }
                }
                return body;
            }

            @Override
            public void onResult(int code, Object message, int retryCount, Object ctx) {
                // The result is not used; it is only required to be a String.
                String result = (String) message;
            }
        });
    }

    /**
     * Switches automatic tracking of app start, app end and screen views on or off, together with
     * the SDK track thread; no effect before initSensors.
     */
    public static void setAutoTrack(boolean enable) {
        if (!initialized.get()) {
            return;
        }
        ArrayList types = new ArrayList();
        types.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        types.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        types.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        if (enable) {
            SensorsDataAPI.sharedInstance().enableAutoTrack(types);
            SensorsDataAPI.sharedInstance().startTrackThread();
        } else {
            SensorsDataAPI.sharedInstance().disableAutoTrack(types);
            SensorsDataAPI.sharedInstance().stopTrackThread();
        }
    }

    /**
     * Flushes pending SDK data before the identity changes, refreshes super properties, stores the
     * login time, then logs in with the id as a string. registerUserProperties runs before
     * setLastLoginTime, so its same-day flag uses the previous login time.
     */
    public static void onUserLogin() {
        if (!initialized.get()) {
            return;
        }
        SensorsDataAPI.sharedInstance().flush();
        int uid = UserSession.getUserId();
        registerUserProperties(uid);
        UserDataStore.getInstance().setLastLoginTime(System.currentTimeMillis());
        SensorsDataAPI.sharedInstance().login(String.valueOf(uid));
    }

    /**
     * Resets super properties with uid 0, so the logged-in flag is false and the same-day field is
     * left out, before logging out.
     */
    public static void onUserLogout() {
        if (!initialized.get()) {
            return;
        }
        SensorsDataAPI.sharedInstance().flush();
        registerUserProperties(0);
        SensorsDataAPI.sharedInstance().logout();
    }

    /**
     * Registers super properties: the uid as a string, a logged-in flag true for uid above 0 and,
     * only for logged-in users, whether the stored last login time is on the same day according to
     * TimeFormatter.
     */
    public static void registerUserProperties(int uid) {
        if (!initialized.get()) {
            return;
        }
        try {
            SensorsDataAPI.sharedInstance().flush();
            JSONObject props = new JSONObject();
            props.put(StringDecoder.decode("HRcGQjEaHgo=="), String.valueOf(uid));
            props.put(StringDecoder.decode("SxsUcQIAEAdAPAAB="), uid > 0);
            if (uid > 0) {
                props.put(StringDecoder.decode("BgE4QAsYKBtdBhs=="),
                        TimeFormatter.isSameDay(UserDataStore.getInstance().getLastLoginTime()));
            }
            SensorsDataAPI.sharedInstance().registerSuperProperties(props);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the map as JSON properties of the view; any exception is printed and ignored.
     */
    public static void setViewProperties2(View view, Map<String, String> properties) {
        try {
            if (SnsCapaAlbumExport.isEnabled()) {
                return;
            }
            JSONObject jsonObject = new JSONObject(properties);
            SensorsDataAPI.sharedInstance().setViewProperties(view, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * record and report both pass the record to recordEvent.
     */
    public static void record(ParcelableRecord2 record) {
        recordEvent(record);
    }

    public static void report(ParcelableRecord2 record) {
        recordEvent(record);
    }

    public static void report(String payload, String timeline) {
        reportLog(payload, timeline);
    }

    /** Reports an error of a module's event as a log line of the given kind. */
    public static void reportError(Object module, Object event, String kind, String message) {
        reportLog(kind, module + ":" + event + ":" + message);
    }

    /**
     * Hands the record to the worker thread, so callers do not block on the work. There a null
     * record, an empty allow list or a title that is not in the list is dropped; otherwise ten
     * fields are copied into a JSON entry and buffered.
     */
    public static void recordEvent(final ParcelableRecord2 record) {
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                if (record == null || RequestRecordStore.allowedEvents == null
                        || RequestRecordStore.allowedEvents.isEmpty()) {
                    return;
                }
                if (!RequestRecordStore.allowedEvents.contains(record.title)) {
                    return;
                }
                JSONObject entry = new JSONObject();
                try {
                    entry.put(StringDecoder.decode("DhETRwEB="), record.title);
                    entry.put(StringDecoder.decode("BwYTXg0AEws=="), record.kind);
                    entry.put(StringDecoder.decode("BwYTXgMcEA==="), record.label);
                    entry.put(StringDecoder.decode("HRcUTQELEg==="), record.level);
                    entry.put(StringDecoder.decode("CgAVQx0I="), record.source);
                    entry.put(StringDecoder.decode("CwcVTxoGGAA=="), record.weight);
                    entry.put(StringDecoder.decode("HRcKQRoKKA9KBxs=="), record.note);
                    entry.put(StringDecoder.decode("CxwUcQIAGAVbEw==="), record.size);
                    entry.put(StringDecoder.decode("Ax0ETwIwAwdDBg==="), record.tag);
                    entry.put(StringDecoder.decode("DB0JQAsMAzFKFhsEEhgAHA==="), record.rank);
                    // The entry is added and the flush is decided under the class lock. With
                    // batchSize 10, the tenth entry removes any pending message 2 and flushes at
                    // once; entries one to nine only make sure one delayed flush is queued, so the
                    // first entry of a batch starts the timer.
                    synchronized (RequestRecordStore.class) {
                        RequestRecordStore.pendingEvents.add(entry);
                        int size = RequestRecordStore.pendingEvents.size();
                        if (size >= RequestRecordStore.batchSize) {
                            RequestRecordStore.workHandler.removeMessages(2);
                            RequestRecordStore.flushPendingEvents();
                        } else {
                            Handler handler = RequestRecordStore.workHandler;
                            if (!handler.hasMessages(2)) {
                                handler.sendEmptyMessageDelayed(2, RequestRecordStore.flushIntervalMs);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
