/*
 * Receives Firebase Cloud Messaging callbacks and moves their work onto ThreadUtils' IO queue. A
 * new token is stored in AppConfig, then either registered with the IM session or used to start a
 * session setup. A data message has its payload JSON parsed and the current user resolved, and is
 * dropped if aimed at another user. Otherwise the user is written back into UserSession, and a
 * main-thread task sends the fields to the foreground or background handler. Timing is then
 * reported, blank fields are logged, and account loading or session setup is started when state is
 * not ready.
 */
package subarea.filepath.axis.dashboard;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.RequestRecordStore;
import unnamed.UserSession;
import unnamed.SessionManager2;
import unnamed.PushMessageHandler;
import unnamed.SessionManager;
import unnamed.StringDecoder;
import unnamed.AppConfig;
import unnamed.AccountStore;
import unnamed.ThreadUtils;
import unnamed.Account2;
import unnamed.MainThreadPoster;
import unnamed.UserBadgeUtils;
import unnamed.PendingAccount;
import unnamed.ImSessionManager;
import unnamed.Logger2;

public class GFInteractProgressViewService extends FirebaseMessagingService {
    /**
     * Decoded once when the class loads; every Logger2 call in this class uses it as the tag.
     */
    public static final String LOG_TAG = StringDecoder.decode("IgshRxwKFQ9dBiQAFQIOFQ5ACTwSHFgKCgA==");

    public transient float progressRatio;

    public transient int pendingCount;

    @Override
    public void onNewToken(String s) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        super.onNewToken(s);
        // Stored on the calling thread before the IO task is queued, so the static field is set
        // before the registration step runs.
        AppConfig.pendingUrl = s;
        ThreadUtils.executeOnIoQueue(new Runnable() {
            public transient float scale;
            public transient char marker;
            public transient long stamp;

            public void applyScale(float value) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
            }

            public float compareChars(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public int statusCode() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1;
            }

            @Override
            public void run() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // An active session takes the offline push token through the IM manager; otherwise
                // only ensureSession is called here.
                if (UserSession.isStatusActive()) {
                    ImSessionManager.getInstance().setOfflinePushToken();
                } else {
                    SessionManager2.getInstance().ensureSession();
                }


            }
        });
    }

    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // All parsing and routing runs on the IO queue; remoteMessage is final so the anonymous
        // Runnable can capture it.
        ThreadUtils.executeOnIoQueue(new Runnable(){
            public transient char flag;
            public transient long delay;

            // Returns 1.0 whatever characters are passed.
            public float weight(char first, char second) {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            public float ratio() {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                return 1.0F;
            }

            @Override
            public void run () {
                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                // Any exception in the handling below is caught and logged, so it does not leave
                // the queued task.
                try {
                    // RemoteMessage reports the sent time in milliseconds; integer division turns
                    // it into whole seconds, e.g. 12345678 becomes 12345.
                    final long sentTime = remoteMessage.getSentTime() / 1000L;
                    Logger2.errorAsync(LOG_TAG,
                            StringDecoder.decode("KQAIQ1RP=")+ remoteMessage.getFrom() + StringDecoder.decode("T1JHfQsBAzpHDgxf=") + sentTime);
                    Map<String, String> data = remoteMessage.getData();
                    // Only messages with a non-empty data map are parsed; a notification-only
                    // message goes straight to the notification check below.
                    if (data.size() > 0) {
                        Logger2.errorAsync(LOG_TAG,StringDecoder.decode("IhcUXQ8IEk5KAh0ERgEOCwtBDwtNTg===") + sentTime);
                        // Map.get returns null for an absent key, so primaryValue, secondaryValue
                        // and payload can each be null.
                        final String primaryValue = data.get(StringDecoder.decode("GxsTQgs=="));
                        final String secondaryValue = data.get(StringDecoder.decode("DR0DVw==="));
                        String payload = data.get(StringDecoder.decode("CxMTTw==="));
                        int targetUserId = 0;
                        // Empty-string defaults keep the three texts non-null for the handlers; a
                        // target of 0 means the message is aimed at nobody in particular.
                        String nestedJson = "";
                        String reportKey = nestedJson;
                        String payloadValue = nestedJson;
                        if (payload != null) {
                            try {
                                // optJSONObject gives null when the key is absent or not an
                                // object, optString gives an empty string, and optInt falls back
                                // to 0.
                                JSONObject payloadJson = new JSONObject(payload);
                                JSONObject nested = payloadJson.optJSONObject(StringDecoder.decode("DgIPQQAK="));
                                if (nested != null) {
                                    nestedJson = nested.toString();
                                }

                                reportKey = payloadJson.optString(StringDecoder.decode("HBcW="));
                                payloadValue = payloadJson.optString(StringDecoder.decode("Bh8A="));
                                targetUserId = payloadJson.optInt(StringDecoder.decode("Ax0ARwA6Hgo=="), 0);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                                targetUserId = 0;
                            }
                        } else {
                            payloadValue = "";
                            reportKey = payloadValue;
                            nestedJson = payloadValue;
                        }

                        int userId;
                        String token;
                        // Without an active session the stored current account is used; with no
                        // account the user id is 0 and the token empty.
                        if (!UserSession.isStatusActive()) {
                            PendingAccount account = AccountStore.getInstance().getCurrentAccount();
                            if (account != null) {
                                userId = account.userId;
                                token = account.token;
                            } else {
                                token = "";
                                userId = 0;
                            }
                        } else {
                            userId = UserSession.getUserId();
                            token = UserSession.getToken();
                        }

                        // Messages addressed to another user are ignored.
                        if (targetUserId > 0 && targetUserId != userId) {
                            return;
                        }

                        // When the user came from AccountStore, this copies that account into
                        // UserSession before refresh(false) is called.
                        if (userId != 0) {
                            UserSession.setUserId(userId);
                            UserSession.setToken(token);
                            PushMessageHandler.refresh(false);
                        }

                        // The anonymous Runnable can capture only effectively final locals, and
                        // these three were reassigned above, so they are copied first.
                        final String nestedText = nestedJson;
                        final String reportTag = reportKey;
                        final String payloadText = payloadValue;
                        // Routing is posted to the main thread; both handlers get the same six
                        // arguments in the same order, with sentTime in seconds.
                        MainThreadPoster.post(new Runnable() {
                            public transient long elapsed;
                            public transient int attempts;
                            public transient float progress;

                            // Returns 1 whatever value is passed.
                            public long adjust(long value) {
                                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                return 1L;
                            }

                            public void onRange(int start, int end) {
                                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                            }

                            public long currentStamp() {
                                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                return 1L;
                            }

                            @Override
                            public void run() {
                                RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                // The foreground check is made when the posted task runs, not when
                                // the message arrived.
                                if (!SnsCapaAlbumExport.requireInstance().isForeground()) {
                                    PushMessageHandler.handleInBackground(payloadText,primaryValue,secondaryValue,nestedText,reportTag,sentTime);
                                } else {
                                    PushMessageHandler.handleInForeground(payloadText,primaryValue,secondaryValue,nestedText,reportTag,sentTime);
                                }
                            }


                        });
                        // The post above is queued before this check, so routing does not wait for
                        // account loading or initSensors.
                        if (!SessionManager.isConfigReady()) {
                            SessionManager.loadAccount(new SessionManager.ConfigCallback() {
                                public transient int count;
                                public transient float ratio;

                                @Override
                                public void onResult(boolean success, List<? extends Account2> accounts, Object extra) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                }

                                // Returns 1 whatever the inputs are.
                                public int combine(int first, int second) {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1;
                                }

                                public float currentRatio() {
                                    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
                                    return 1.0F;
                                }
                            });
                            RequestRecordStore.initSensors();
                        }

                        // Reached by every data message that was not dropped for another user,
                        // whether or not the config was ready.
                        RequestRecordStore.reportTiming(reportTag, sentTime);
                        // When either field is missing or blank, both values and a third field set
                        // to 1 are sent as a log record.
                        if (UserBadgeUtils.isBlank(primaryValue) || UserBadgeUtils.isBlank(secondaryValue)) {
                            JSONObject logJson = new JSONObject();

                            try {
                                logJson.put(StringDecoder.decode("GxsTQgs=="), primaryValue);
                                logJson.put(StringDecoder.decode("DR0DVw==="), secondaryValue);
                                logJson.put(StringDecoder.decode("GwsXSw==="), 1);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }

                            RequestRecordStore.reportLog(StringDecoder.decode("HwcURjEJFgdCPAUKAQI=="), logJson.toString());
                        }

                        // Session setup runs only for a data message with no payload, a non-zero
                        // SnsCapaAlbumExport.counter and no active session.
                        if (TextUtils.isEmpty(payload) && SnsCapaAlbumExport.counter != 0 && !UserSession.isStatusActive()) {
                            SessionManager2.getInstance().ensureSession();
                        }
                    }

                    // Checked whether or not data was present, so a message carrying both data and
                    // a notification takes both paths.
                    if (remoteMessage.getNotification() != null) {
                        Logger2.errorAsync(LOG_TAG,
                                StringDecoder.decode("IhcUXQ8IEk5gDB0MABgMExNHAQFXLEEHEF9G=") + remoteMessage.getNotification().getBody());
                    }
                } catch (Exception exception) {
                    // The exception is logged without a message and not rethrown, so the IO queue
                    // keeps running.
                    Logger2.errorAsyncNoMessage(LOG_TAG, exception);
                }
            }
        });
    }

    /**
     * Returns 1 whatever the start and end values are.
     */
    public long interpolateValue(float startValue, float endValue) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return 1L;
  }

    /**
     * Returns 1 whatever status code is passed.
     */
    public int checkStatus(int statusCode) {
    RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    return 1;
  }
}
