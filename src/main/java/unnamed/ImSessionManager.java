/*
 * Keeps one shared IM session for the app and routes what arrives on it. Login runs fetchConfig,
 * then onLoginResponse, then login2; when the SDK login succeeds, login2 joins the stored group
 * and registers an offline push token, and failures retry through retryHandler on the main looper.
 * As the SDK's advanced message listener, it drops messages from the current user and from the
 * system sender. Group messages have their chained custom elements scanned for signal types, which
 * are shown as floating views. One-to-one messages are decoded by the type field in the custom
 * element's JSON description into UI actions, local inserts and session record updates, then
 * posted to the registered ChatMessageListeners. The send and insert helpers build the same shape
 * of message: a JSON description carrying the type and a UTF-8 JSON data body. Shared state is
 * groupId, listeners, loginPending and loginUid.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.nown.ciefq.R;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.filepath.axis.dete.saves.ValkyrieGeometricalChordSegmentActivity;
import subarea.filepath.axis.dete.talent.NewDiscoveryViewControllerActivity;
import subarea.filepath.axis.dete.talent.ShimmeringLayerActivity;
import kotlin.Unit;

public final class ImSessionManager extends V2TIMAdvancedMsgListener {
    /**
     * Tag for the Logger2 calls in this class, decoded once when the class is loaded.
     */
    public static final String logTag = StringDecoder.decode("IhsPTw8mGjtaCgU==");
    /**
     * Holds the same String reference as logTag.
     */
    public static final String foldLogTag = logTag;
    /**
     * onRecvNewMessage returns early for any message whose sender string equals this id, before
     * the C2C or group split, so such messages reach no handler or listener.
     */
    public static final String systemSenderId = StringDecoder.decode("VkteFw===");
    public transient char scriptChar;
    public transient long nativeFloat;
    /**
     * The group this session is bound to, where the empty string means none. setGroupId writes it
     * and quitGroup3 clears it. isCurrentGroup compares against it, so group messages from any
     * other group are ignored.
     */
    public String groupId = "";
    /**
     * getLastMessage and onRecvMessageRevoked both delegate to this helper instance.
     */
    public final RevokedMessageHelper messageCache = new RevokedMessageHelper();
    /**
     * True from the start of an SDK login in login2 until either of its callbacks runs. Together
     * with loginUid it stops a second login for the same app user while one is in flight.
     */
    public boolean loginPending = false;

    /**
     * Receives each one-to-one message that handleIncomingMessage finishes without an exception or
     * early return, as a one-element list on the main thread. shouldNotify is true when the
     * message produced a session entry or tip. onGroupIdChanged has an empty default body, so
     * implementers may override only onMessagesReceived.
     */
    public interface ChatMessageListener {
        void onMessagesReceived(List<V2TIMMessage> messages, boolean shouldNotify);

        default void onGroupIdChanged(String newGroupId) {
        }
    }

    /**
     * userId and userSig hold the credentials of the last login2 that got past its guards, so
     * retryHandler can replay the login without fetching config again.
     */
    public String userId;
    public String userSig;
    /**
     * The app user id, from UserSession, captured when an SDK login starts. logout3 resets it to
     * 0, so after a logout the duplicate guard in login2 no longer matches any real user.
     */
    public int loginUid;
    /**
     * Set true by a successful SDK login, set false by a failed one, and set false through
     * setLoggedIn once the SDK logout succeeds.
     */
    public boolean loggedIn = false;
    /**
     * Lazily created singleton. It is written only inside getInstance's synchronized block.
     */
    public static ImSessionManager instance = null;
    /**
     * Listeners in registration order. notifyListeners walks this list from a task posted to the
     * main thread, and addListener keeps nulls and duplicates out of it.
     */
    public final ArrayList<ChatMessageListener> listeners = new ArrayList<>();

    //登录失败后延时重新登录
    public final Handler retryHandler = new Handler(Looper.getMainLooper()) {
        // Handles any message sent to this handler, whatever its what, by replaying login2 with
        // the stored credentials. Runnables posted with postDelayed, such as onLoginResponse's
        // fetchConfig retry, run themselves instead of reaching this method.
        // removeCallbacksAndMessages(null) cancels both kinds.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The replay can still be dropped by login2's guards, either when a login for the same
            // user is pending or when UserSession is not active.
            login2(userId, userSig);
        }
    };

    /**
     * Double-checked lazy creation: the unsynchronized null check avoids taking the class lock
     * once the instance exists, and the second check inside the lock keeps two racing threads from
     * creating two managers.
     */
    public static ImSessionManager getInstance() {
        if (instance == null) {
            synchronized (ImSessionManager.class) {
                if (instance == null) {
                    instance = new ImSessionManager();
                }
            }
        }

        return instance;
    }

    //通过反射取出 SDK 内部消息对象
    public static com.tencent.imsdk.message.Message toLegacyMessage(V2TIMMessage msg) {
        // Reads a non-public field of V2TIMMessage by reflection, using a decoded field name, and
        // casts the value to the SDK's inner Message type. Any exception, such as a missing field
        // or a failed cast, yields null, which is why each caller checks for null before using the
        // result.
        try {
            return (com.tencent.imsdk.message.Message) ReflectionUtils.getField(V2TIMMessage.class,
                    StringDecoder.decode("CBcTYwscBA9JBg===")).get(msg);
        } catch (Exception e) {
            return null;
        }
    }

    //异步分发指定事件
    public static void postEvent(int eventCode) {
        // Hands the dispatch of a TaskDispatcher event with the given code to TaskRunner2, so the
        // caller does not run the dispatch inline.
        TaskRunner2.execute(new Runnable() {
            @Override
            public void run() {
                TaskDispatcher.getInstance().dispatch(new TaskDispatcher.Event(eventCode));
            }
        });
    }

    /**
     * Starts an SDK login unless one is already pending for the same app user, or the user status
     * is not active. It records the uid, the pending flag and the credentials before calling the
     * SDK, so the retry handler and the duplicate guard both see this attempt. Success joins the
     * group and sets the push token. Failure either refetches config or schedules a retry by error
     * code.
     */
    public void login2(String userID, String userSig) {
       // For example, with user 42 pending, a second login2 call while UserSession still reports
       // 42 returns at once. If the app user has switched to 43, the call goes ahead even though
       // the first login is still pending.
       if(loginPending && loginUid == UserSession.getUserId()) {
          return;
       } else if(! UserSession.isStatusActive()) {
           return;
       }

       loginUid = UserSession.getUserId();
       loginPending = true;
        userId = userID;
        this.userSig = userSig;
        // Removing the listener before adding it means repeated login2 calls, such as handler
        // retries, leave this manager registered at most once.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(ImSessionManager.this);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(ImSessionManager.this);
        // The callbacks below run when the SDK answers. The fields set above are already in place
        // by then.
        V2TIMManager.getInstance().login(userID, userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Logger2.infoAsync(logTag, StringDecoder.decode("Ax0ARwBPEQ9HDwwBSFEMHQNLVE8==") + code
                        + StringDecoder.decode("TxcVXAMcEFQO=") + desc);
                // Error codes 70001, 70013, 70014 and 70052 fetch a new user id and signature
                // through fetchConfig, and this branch dispatches no event of its own. Code 70050
                // retries the same credentials after 60 seconds. Any other code retries after 10
                // seconds. Both retry branches dispatch a -400 event with success false.
                switch (code) {
                    case 70001:
                    case 70013:
                    case 70014:
                    case 70052:
                        //重新拉取配置
                        fetchConfig();
                        break;

                    case 70050:
                        //1分钟后重试
                        retryHandler.sendEmptyMessageDelayed(0, 60000L);
                        // Listeners of event -400 tell failure from success only by this flag,
                        // because onSuccess dispatches the same event code.
                        TaskDispatcher.Event ev = new TaskDispatcher.Event(-400);
                        ev.success = false;
                        TaskDispatcher.getInstance().dispatch(ev);
                        break;

                    default:
                        //10秒钟后重试一次
                        retryHandler.sendEmptyMessageDelayed(0, 10 * 1000);
                        TaskDispatcher.Event ev2 = new TaskDispatcher.Event(-400);
                        ev2.success = false;
                        TaskDispatcher.getInstance().dispatch(ev2);
                        break;
                }

                // The pending flag is cleared after the switch. fetchConfig answers asynchronously
                // and the handler retries are delayed, so the login2 each of them triggers arrives
                // after this reset and passes the duplicate guard.
                loginPending = false;
                loggedIn = false;

                // Also reports the failure code and description through RequestRecordStore,
                // alongside the local log.
                RequestRecordStore.reportLog(StringDecoder.decode("DgIXcQoKFRtJ="),
                  StringDecoder.decode("Jj9HYgEIHgAOJQgMCgQdF0dNAQsSVA===") + code +
                  StringDecoder.decode("Q1IKXQlS=") + desc);
            }

            @Override
            public void onSuccess() {
                // Clears the pending flag, marks the session logged in, and cancels any queued
                // retry. It then dispatches a -400 event with success true, joins the group stored
                // before login (setGroupId skips joining while no SDK user is logged in), and
                // registers the offline push token.
                loginPending = false;
                loggedIn = true;
                Logger2.infoAsync(logTag, StringDecoder.decode("Ax0ARwBPBBtNAA==="));
                // A null token removes every pending message and runnable on retryHandler,
                // covering both login retries and a delayed fetchConfig from onLoginResponse.
                retryHandler.removeCallbacksAndMessages(null);
                TaskDispatcher.Event ev = new TaskDispatcher.Event(-400);
                ev.success = true;
                TaskDispatcher.getInstance().dispatch(ev);
                //加入群组
                joinGroup2();

                //token 设置
                setOfflinePushToken();
            }
        });
    }

    /**
     * Goes through the singleton rather than this instance. The singleton is the only instance
     * getInstance creates.
     */
    public void refreshConfig() {
        ImSessionManager.getInstance().fetchConfig();
    }

    /** The unread count of all sessions: the total of the local session records (RecordDao). */
    public int getUnreadCount() {
        return RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).sumCount();
    }

    /**
     * Brings the sessions up to date: without an IM login it logs in again, so the messages that
     * fill the session records arrive (judged: the IM delivers them as they come once logged in).
     */
    public void syncConversations() {
        // getLoginUser is blank until an SDK login has completed. A call made while a login is
        // still in flight therefore starts another config fetch, and login2's pending guard drops
        // the resulting duplicate for the same user.
        if (UserBadgeUtils.isBlank(V2TIMManager.getInstance().getLoginUser())) {
            login();
        }
    }

    /** Logs in to IM: asks the server for the IM user and signature (fetchConfig), then logs in with them. */
    public void login() {
        fetchConfig();
    }

    /**
     * Requests the IM user id and signature from the server endpoint named by the decoded path.
     * The response goes to onLoginResponse, which either calls login2 or schedules another
     * fetchConfig 60 seconds later, so a server failure keeps retrying until a config is read.
     */
    public void fetchConfig() {
        HttpClient.request(ApiParams.buildParams(StringDecoder.decode("LhETRwEBWC9eCkciAwU6AQJcPQYQ=")),
                (code, body, requestId, tag) -> onLoginResponse(code, body, requestId, tag));
    }

    /**
     * The id is captured before the field is cleared, so the SDK quits the old group. When no
     * group is set, only the clearing runs.
     */
    private void quitGroup3() {
        final String quitId = groupId;
        if(! UserBadgeUtils.isBlank(quitId)) {
            V2TIMManager.getInstance().quitGroup(quitId, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Logger2.infoAsync(logTag, StringDecoder.decode("HgcOWjwKEAdBDS4XCQQfUhRbDQwSHV0=="));
                }

                @Override
                public void onError(int code, String desc) {
                    Logger2.debugAsync(logTag, StringDecoder.decode("HgcOWjwKEAdBDS4XCQQfUghAKx0FAVxD=") + code + "," + desc);
                }
            });
        }

        // The field is cleared at once, whatever the SDK's quit result. isCurrentGroup stops
        // matching the old group immediately, and a later joinGroup2 does nothing until setGroupId
        // stores a new id.
        groupId = "";
    }

    /**
     * Tears the session down in order. Resetting the pending flag and uid lets the next login2
     * through. Cancelling retryHandler keeps a queued retry from logging back in. Removing the
     * listener stops message delivery. Quitting the group clears groupId, and then the SDK logout
     * is issued.
     */
    public void logout3() {
        loginPending = false;
        loginUid = 0;

        retryHandler.removeCallbacksAndMessages(null);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(this);
        quitGroup3();

        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                setLoggedIn(false);
            }

            @Override
            public void onError(int code, String desc) {}
        });
    }

    public void setLoggedIn(boolean b) {
        loggedIn = b;
    }

    /**
     * Delegates to messageCache.
     */
    public V2TIMMessage getLastMessage() {
        return messageCache.createRevokeMessage();
    }

    /**
     * ArrayList.contains compares with equals, so a listener equal to one already registered is
     * not added a second time.
     */
    public void addListener(final ChatMessageListener l) {
        if(l != null && ! listeners.contains(l)) {
            listeners.add(l);
        }
    }

    /**
     * Removing a listener that is not registered leaves the list unchanged.
     */
    public void removeListener(ChatMessageListener l) {
        listeners.remove(l);
    }

    /**
     * Joins the stored group when one is set. The join message argument is empty, and both results
     * are only logged. The log lines read the groupId field when the callback runs, not the
     * captured joinId.
     */
    public void joinGroup2() {
        if(! UserBadgeUtils.isBlank(groupId)) {
            final String joinId = groupId;
            V2TIMManager.getInstance().joinGroup(joinId, "", new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Logger2.infoAsync(logTag, StringDecoder.decode("BR0OQCkdGBteMQwCDx4BUghAPRoUDUsQGkUvNVU==") + groupId);
                }

                @Override
                public void onError(int code, String desc) {
                    Logger2.debugAsync(logTag, StringDecoder.decode("BR0OQCkdGBteMQwCDx4BUi5qVA===") + groupId + StringDecoder.decode("T0lHQQAqBRxBEVM==") + code + "," + desc);
                }
            });
        }
    }

    /**
     * Stores a new group id and binds to it. For example, with "A" stored: setGroupId("B") quits
     * A, stores B and joins B if an SDK user is logged in. setGroupId("A") skips the quit and
     * calls joinGroup2 for A again. A blank id quits A and stores the blank id without joining.
     */
    public void setGroupId(String id) {
        // isBlank is checked first, so a null id quits the old group without calling equals on it.
        // A stored null is still handled, because isCurrentGroup uses Objects.equals.
        if(UserBadgeUtils.isBlank(id) || !id.equals(groupId)) {
            quitGroup3();
        }

        groupId = id;

        // When no SDK user is logged in, the id is only stored. login2's onSuccess joins it later.
        if(! UserBadgeUtils.isBlank(id) && ! UserBadgeUtils.isBlank(V2TIMManager.getInstance().getLoginUser())) {
            joinGroup2();
        }
    }

    /**
     * Returns at once on test builds. Otherwise the token comes from AppConfig.pendingUrl first,
     * and falls back to the Firebase Messaging token only when that Task has already completed
     * successfully. getToken is asynchronous and this code does not wait, so an unfinished task
     * leaves the token empty and the method returns. Each login success calls this again.
     */
    public void setOfflinePushToken() {
        if(AppConfig.isTestBuild) { return; }
        //拿到token

        String token = AppConfig.pendingUrl;
        if(TextUtils.isEmpty(token)) {
            com.google.android.gms.tasks.Task<String> task = FirebaseMessaging.getInstance().getToken();
            if(task.isSuccessful()) {
                token = task.getResult();
            }
        }

        if(TextUtils.isEmpty(token)) { return; }

        // AppConfig.configVersion is the first argument of the push config, and both callbacks log
        // it together with the token.
        V2TIMOfflinePushConfig config = new V2TIMOfflinePushConfig(AppConfig.configVersion, token);
        // token is reassigned above, so the anonymous callback cannot capture it. This effectively
        // final copy is what the log lines use.
        final String capturedToken = token;

        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger2.infoAsync(logTag, StringDecoder.decode("HBcTDgEJEQJHDQxFDx8JHUdIBwMSCgNORAwCSw===") + AppConfig.configVersion + StringDecoder.decode("QwYIRQsBTQ===") + capturedToken);
            }

            @Override
            public void onError(int code, String desc) {
                Logger2.infoAsync(logTag, StringDecoder.decode("HBcTDgEJEQJHDQxFDx8JHUddGwwUQwNOAAFc=") + AppConfig.configVersion + StringDecoder.decode("QwYIRQsBTQ===") + capturedToken);
            }
        });
    }

    /**
     * Returns the element chained after elem only when that element is a custom one. The walk in
     * handleCustomElems therefore stops at the first non-custom element, even if custom elements
     * come after it.
     */
    public V2TIMCustomElem getNextCustomElem(V2TIMCustomElem elem) {
        if(elem == null) { return null; }

        V2TIMElem nextElem = elem.getNextElem();

        if(nextElem != null && nextElem instanceof V2TIMCustomElem) {
            return (V2TIMCustomElem) nextElem;
        }

        return null;
    }

    /**
     * Runs on the task handed off by handleGroupMessage. It ignores groups other than the current
     * one, then walks the chain of custom elements from the first. An element with a blank
     * description or null data is skipped. An element whose description type is a signal type has
     * its UTF-8 data parsed as JSON and shown through FloatingScreenManager. Any exception, such
     * as a description that is not JSON, ends the walk for the remaining elements and is logged.
     */
    private void handleCustomElems(V2TIMMessage msg) {
        try {
            if(!isCurrentGroup(msg.getGroupID())) {
                return;
            }

            V2TIMCustomElem nextCustom = msg.getCustomElem();
            while(nextCustom != null) {
                if(nextCustom == null || UserBadgeUtils.isBlank(nextCustom.getDescription())
                        || nextCustom.getData() == null) {
                    nextCustom = getNextCustomElem(nextCustom);
                    continue;
                }

                JSONObject enfinememvvm = new JSONObject(nextCustom.getDescription());
                // A description without the type key yields -1, which isSignalType rejects, so
                // such an element is skipped.
                int msgType = enfinememvvm.optInt(StringDecoder.decode("GwsXSw==="), -1);

                if(isSignalType(msgType)) {
                    String data = new String(nextCustom.getData(), StandardCharsets.UTF_8);
                    JSONObject jsonObject = new JSONObject(data);
                    FloatingScreenManager.showFloating(jsonObject, msgType);
                    Logger2.infoAsync(logTag, StringDecoder.decode("HRcEWCkdGBteLhoCRgUWAgIT=") + msgType + StringDecoder.decode("Q1IDTxoOSg===") + jsonObject);
                }

                nextCustom = getNextCustomElem(nextCustom);
            }

        } catch(Exception ex) {
            Logger2.errorAsyncNoMessage(logTag, ex);
        }
    }

    /**
     * True for nine type codes: 11800, 11801, 11802, 11804, 11805, 11806, 15002, 15004 and 16002.
     * Code 11803 is not among them.
     */
    public boolean isSignalType(int msgType) {
        return msgType == 11800
                || msgType == 11801 || msgType == 11802
                || msgType == 11804 || msgType == 11805
                || msgType == 11806 || msgType == 15002
                || msgType == 15004 || msgType == 16002;
    }

    @Override
    public void onRecvNewMessage(V2TIMMessage msg) {
        if(UserBadgeUtils.toIntSafe(msg.getSender()) == UserSession.getUserId()) {
            return;
        }

        if(systemSenderId.equals(msg.getSender())) {
            return;
        }

        if(UserBadgeUtils.isBlank(msg.getGroupID())) {
            handleC2CMessage(msg);
        } else {
            handleGroupMessage(msg);
        }
    }

    /**
     * The message is captured by the lambda, and its custom elements are processed by
     * handleCustomElems on the task TaskRunner2 runs.
     */
    public void handleGroupMessage(V2TIMMessage msg) {
        TaskRunner2.execute(() -> handleCustomElems(msg));
    }

    /**
     * Called only from the task that handleIncomingMessage posts through MainThreadPoster.
     */
    private void notifyListeners(List msgs, boolean isSignal) {
        for(ChatMessageListener l : listeners) {
            l.onMessagesReceived(msgs, isSignal);
        }
    }

    /**
     * The message is captured by the lambda, and handleIncomingMessage runs on the task
     * TaskRunner2 runs.
     */
    public void handleC2CMessage(V2TIMMessage msg) {
        TaskRunner2.execute(() -> handleIncomingMessage(msg));
    }

    @Override
    public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {
        super.onRecvMessageRevoked(msgID, operateUser, reason);
        // The helper receives the listener list together with the revoked message id.
        messageCache.revokeMessage(listeners, msgID);
    }

    /**
     * Has an empty body, and getStatusCode below always returns the constant 1.
     */
    public void onStatusChanged(char currentStatus, char originalStatus) {}

    public int getStatusCode() {
        return 1;
    }

    /**
     * Builds one session item per message, starting from the message timestamp. A custom message
     * is decoded by the type in its description JSON: many cases set a target and text and flag
     * the message as a signal, and others only trigger UI or store changes. After the switch,
     * listed types from sender "10000" are deleted from local storage. A message with a non-zero
     * target is added to the records and may raise a notification. Listeners are then told on the
     * main thread. Both early returns and exceptions skip that last step.
     */
    private void handleIncomingMessage(V2TIMMessage msg) {
        try {
            SearchResultItem be23Crazy = new SearchResultItem();
            be23Crazy.timestamp = msg.getTimestamp();

            // One-to-one messages from this decoded sender id are marked read right away, with no
            // callback.
            if(msg.getSender().equals(StringDecoder.decode("XkJXHl4=="))) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(StringDecoder.decode("XkJXHl4=="), null);
            }
            //为 true 时通知监听者刷新会话
            boolean isSignalMessage = false;
            if(msg.getCustomElem() != null) {
                JSONObject jsonObject = new JSONObject(msg.getCustomElem().getDescription());
                // Unlike handleCustomElems, a missing type key here gives 0, which matches no case
                // and falls to default.
                int msgType = jsonObject.optInt(StringDecoder.decode("GwsXSw==="));

                switch(msgType) {
                // Parses the data as JSON, asks ConfigStore for a fresh config and applies the
                // parsed data through ThemeManager. No session entry is made.
                case 2001: {
                    JSONObject jo2001 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    ConfigStore.INSTANCE.requestConfig();
                    ThemeManager.getInstance().apply(jo2001);
                    break;
                }

                case 2011:
                    // When SnsCapaAlbumExport reports enabled, the return skips the level update,
                    // the local delete, the record and the listener notification.
                    if(SnsCapaAlbumExport.isEnabled()) {
                        return;
                    }

                    AppSettings.getInstance().updateLevel(
                      new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8)).optInt(StringDecoder.decode("AxcRSwI=="))
                    );
                    break;

                // Integer.parseInt on the sender throws for a non-numeric sender. The outer catch
                // then logs it, and no record is made and no listener is told.
                case 1840:
                    be23Crazy.targetId = Integer.parseInt(msg.getSender());
                    be23Crazy.content = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8)).optString(StringDecoder.decode("AgEA="));
                    be23Crazy.timestamp = msg.getTimestamp();
                    isSignalMessage = true;
                    break;

                case 1830:
                // Both types fill the same two format arguments from the data. Type 1830 picks the
                // union recruit string and 1831 the user recruit string, and these are the only
                // cases that set item type 3000.
                case 1831: {
                    JSONObject jo1830 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    String need1830 = jo1830.optString(StringDecoder.decode("CQAIQyAGFAU=="));
                    String action1830 = jo1830.optString(StringDecoder.decode("CQAIQzsGEw==="));
                    be23Crazy.targetId = Integer.parseInt(msg.getSender());
                    be23Crazy.type = 3000;
                    be23Crazy.content = UserBadgeUtils.formatSafe(ResourceStrings.getString(msgType == 1830 ? R.string.mihaa_union_recruit_text
                            : R.string.mihaa_user_recruit_text), need1830, action1830);
                    be23Crazy.timestamp = msg.getTimestamp();
                    isSignalMessage = true;
                    break;
                }

                // Starts the log upload task with null arguments. No session entry is made.
                case 1822:
                    RequestRecordStore.uploadLogsTask(null, null);
                    break;

                // Same handling as type 1820: reads an int id and a string array from the data,
                // and starts NetworkDiagnosisTask only when the array has at least one entry. Each
                // entry is cast to String, so a non-string entry throws and the outer catch logs
                // it.
                case 1821: {
                    JSONObject jo1821 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    int msgId1821 = jo1821.optInt(StringDecoder.decode("HBw=="));
                    JSONArray channelArray = jo1821.optJSONArray(StringDecoder.decode("GgALXQ==="));

                    ArrayList<String> channels = new ArrayList<>();
                    for(int i1821 = 0; i1821 < channelArray.length(); i1821++) {
                        channels.add((String) channelArray.get(i1821));
                    }
                    if(channels.size() > 0) {
                        new NetworkDiagnosisTask(msgId1821, channels).startDiagnosis();
                    }
                    break;
                }

                // Same handling as type 1821 above, using the same data keys.
                case 1820: {
                    JSONObject jo1820 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    int msgId1820 = jo1820.optInt(StringDecoder.decode("HBw=="));
                    JSONArray channelArray1820 = jo1820.optJSONArray(StringDecoder.decode("GgALXQ==="));

                    ArrayList<String> channels1820 = new ArrayList<>();
                    for(int i1820 = 0; i1820 < channelArray1820.length(); i1820++) {
                        channels1820.add((String) channelArray1820.get(i1820));
                    }
                    if(channels1820.size() > 0) {
                        new NetworkDiagnosisTask(msgId1820, channels1820).startDiagnosis();
                    }
                    break;
                }

                // BalanceCheckFragment is shown only when the top activity is a
                // NewDiscoveryViewControllerActivity. Its result callback is nullCallback, which
                // ignores its arguments.
                case 1801:
                    if(ActivityRouter.getTopActivity() instanceof NewDiscoveryViewControllerActivity) {
                        BalanceCheckFragment.newInstance((NewDiscoveryViewControllerActivity) ActivityRouter.getTopActivity(), 2,
                                2147483647L, ImSessionManager::nullCallback);
                    }
                    break;

                // The action in the data picks the dialog. Actions 1 to 3 show
                // RechargeGiftBoxDialog when the parsed info has items and the right activity is
                // on top. Action 4 shows a confirm dialog whose positive button runs openAlbum.
                // Action 5 posts the items to RushingResultDialog. GiftManager is flagged for
                // refresh whatever the action, even an unknown one.
                case 1800: {
                    JSONObject jo1800 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    int action1800 = jo1800.optInt(StringDecoder.decode("DRMAehcfEg==="));
                    BattleEntryInfo info1800 = GsonUtils.fromJson(jo1800.toString(), BattleEntryInfo.class);

                    if(action1800 == 1 || action1800 == 2 || action1800 == 3) {
                        if(info1800 != null && info1800.getItems() != null && info1800.getItems().size() > 0
                                && ActivityRouter.getTopActivity() instanceof NewDiscoveryViewControllerActivity) {
                            RechargeGiftBoxDialog.newInstance(action1800)
                                    .showWithData(((NewDiscoveryViewControllerActivity) ActivityRouter.getTopActivity())
                                    .getSupportFragmentManager(), info1800.getItems(), info1800.getExtra());
                        }
                    } else if(action1800 == 4 && ActivityRouter.getTopActivity() instanceof NewDiscoveryViewControllerActivity) {//首次充值抽奖通知
                        new ConfirmDialog.Host()
                                .show(((NewDiscoveryViewControllerActivity) ActivityRouter.getTopActivity())
                                .getSupportFragmentManager().beginTransaction(),
                                ResourceStrings.getString(R.string.mihaa_first_recharge_lottery_tips_content),
                                ResourceStrings.getString(R.string.mihaa_cancel), false,
                                ResourceStrings.getString(R.string.mihaa_go_to_lottery), ImSessionManager::openAlbum);
                    } else if(action1800 == 5 && info1800 != null && info1800.getItems() != null
                            && info1800.getItems().size() > 0) {
                        RushingResultDialog.post(info1800.getItems(),
                         jo1800.optBoolean(StringDecoder.decode("Dh4LaQEb=")));
                    }

                    GiftManager.setNeedRefresh(true);
                    break;
                }

                // The text is inserted as a local text message into the conversation of the id
                // taken from the data, through the singleton's insertTextMessage. No session entry
                // is made here.
                case 1600: {
                    JSONObject jo1600 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    int liveRoomId1600 = jo1600.optInt(StringDecoder.decode("Gx0SRwo=="));
                    String content1600 = jo1600.optString(StringDecoder.decode("GxcfWg==="));
                    //插入会话列表
                    getInstance().insertTextMessage(liveRoomId1600, content1600,
                            new ImSessionManager$GiftSendCallback(this, liveRoomId1600, content1600));
                    break;
                }

                // Only dispatches event -632.
                case 1501:
                    TaskDispatcher.getInstance().dispatch(new TaskDispatcher.Event(-632));
                    break;

                // The session target comes from the data, not the sender. A local custom message
                // of type 204, whose data holds the content text, is inserted into that user's
                // conversation with the current user as sender.
                case 1200: {
                    JSONObject jo1200 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    int fromUid1200 = jo1200.optInt(StringDecoder.decode("CQAIQzsGEw==="));
                    String content1200 = jo1200.optString(StringDecoder.decode("AgEA="));
                    be23Crazy.targetId = fromUid1200;
                    be23Crazy.content = content1200;

                    JSONObject cmd204 = new JSONObject();
                    cmd204.put(StringDecoder.decode("GwsXSw==="), 204);
                    JSONObject that204 = new JSONObject();
                    that204.put(StringDecoder.decode("GxcfWg==="), content1200);

                    V2TIMMessage msg204 = V2TIMManager.getMessageManager()
                    .createCustomMessage(that204.toString().getBytes(), cmd204.toString(), null);

                    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(msg204, "" + fromUid1200,
                    "" + UserSession.getUserId(), new ImSessionManager$NoopSendCallback(this));
                    isSignalMessage = true;
                    break;
                }

                // An empty text field falls back to the share moment string.
                case 700: {
                    String text700 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8)).optString(StringDecoder.decode("HBoGXAs7EhZa="));
                    be23Crazy.targetId = Integer.parseInt(msg.getSender());
                    be23Crazy.content = TextUtils.isEmpty(text700) ? ResourceStrings.getString(R.string.mihaa_share_moment) : text700;
                    isSignalMessage = true;
                    break;
                }

                case 601: {
                    String carpenterProAnalog = new JSONObject(
                      new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8))
                    .optString(StringDecoder.decode("HRsJSTEBFgNL="));
                    be23Crazy.targetId = Integer.parseInt(msg.getSender());
                    be23Crazy.content = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_send_ring_text), carpenterProAnalog);
                    isSignalMessage = true;
                    break;
                }

                // A result of 0 picks the strings ending in for_self and any other result the
                // two_check_in strings. A times value of 1 picks the morn variant, otherwise
                // night. For example, times 1 and result 0 give
                // mihaa_morn_one_check_in_tip_for_self formatted with the time value.
                // sendCheckInMessage makes the same choice on the sending side.
                case 600: {
                    JSONObject checkInInfo = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    int checkInTimes = checkInInfo.optInt(StringDecoder.decode("GxsKSzEcGwFa="));
                    int checkInResult = checkInInfo.optInt(StringDecoder.decode("DBMVWjEcAw9aFho=="));
                    long checkInTime = checkInInfo.optLong(StringDecoder.decode("HBEIXAs=="));

                    be23Crazy.targetId = Integer.parseInt(msg.getSender());

                    be23Crazy.content = checkInResult == 0 ?
                        UserBadgeUtils.formatSafe(ResourceStrings.getString(checkInTimes == 1
                            ? R.string.mihaa_morn_one_check_in_tip_for_self
                            : R.string.mihaa_night_one_check_in_tip_for_self), Long.valueOf(checkInTime))
                        : UserBadgeUtils.formatSafe(ResourceStrings.getString(checkInTimes == 1
                            ? R.string.mihaa_morn_two_check_in_tips
                            : R.string.mihaa_night_two_check_in_tips), Long.valueOf(checkInTime));
                    isSignalMessage = true;
                    break;
                }

                case 603:
                    be23Crazy.targetId = Integer.parseInt(msg.getSender());
                    be23Crazy.content = ResourceStrings.getString(R.string.mihaa_courting_tip);
                    isSignalMessage = true;
                    break;

                // The result is kept as the incoming message's local custom int. A result of 2
                // also refreshes the current profile record and picks the forced-disconnect text
                // for the receiver. Any other result gets the plain disconnect tip.
                case 602: {
                    be23Crazy.targetId = Integer.parseInt(msg.getSender());

                    int disconnectCPCheckResult = new JSONObject(
                      new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8))
                    .optInt(StringDecoder.decode("HRcT="));
                    msg.setLocalCustomInt(disconnectCPCheckResult);

                    int tipRes;
                    if(disconnectCPCheckResult == 2) {
                        ProfileCacheManager.getInstance().fetchCurrentRecord(null);
                        tipRes = R.string.mihaa_forced_disconnect_cp_for_receiveer;
                    } else {
                        tipRes = R.string.mihaa_disconnect_cp_tip;
                    }
                    be23Crazy.content = ResourceStrings.getString(tipRes);
                    isSignalMessage = true;
                    break;
                }

                // Status 1 picks an agree text and status 3 a refuse text, each in a sender
                // variant when the data's target user is the current user and a receiver variant
                // otherwise. The session target is always the other party: the session id from the
                // data when the target is the current user, otherwise that target.
                case 607: {
                    JSONObject checkDisconnectCPInfo = new JSONObject(
                      new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    int stauts = checkDisconnectCPInfo.optInt(StringDecoder.decode("HRcT="));
                    int targetUserId = checkDisconnectCPInfo.optInt(StringDecoder.decode("CQAIQzEaHgo=="));
                    int sessionId1 = checkDisconnectCPInfo.optInt(StringDecoder.decode("Gx04WwcL="));
                    int messageId1 = checkDisconnectCPInfo.optInt(StringDecoder.decode("DgEMcQcL="));

                    be23Crazy.content = ResourceStrings.getString(stauts != 1
                        ? (stauts != 3 ? 0
                        : (targetUserId == UserSession.getUserId() ? R.string.mihaa_refuse_disconnect_cp_for_sender
                        : R.string.mihaa_refuse_disconnect_cp_for_receiveer))
                        : (targetUserId == UserSession.getUserId() ? R.string.mihaa_agree_disconnect_cp_for_sender
                        : R.string.mihaa_agree_disconnect_cp_for_receiveer));

                    //统一为对方 id
                    be23Crazy.targetId = Integer.parseInt((targetUserId == UserSession.getUserId() ? sessionId1
                        : targetUserId) + "");
                    ArrayList<String> message = new ArrayList<>();
                    // Looks up the message id that sendDisconnectCpMessage saved under this record
                    // id. The found messages get the status through the callback.
                    message.add(AppSettings.getInstance().getDisconnectMessageId(messageId1));

                    V2TIMManager.getMessageManager().findMessages(message, new ImSessionManager$CustomIntCallback(this, stauts));

                    ProfileCacheManager.getInstance().fetchCurrentRecord(null);
                    isSignalMessage = true;
                    break;
                }

                // Result 1 picks the congratulations text. Any other result picks a refuse tip, in
                // the sender variant when the data's target is the current user. As in type 607,
                // the session target is normalized to the other party.
                case 606: {
                    JSONObject positionInfo = new JSONObject(
                      new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));

                    int result = positionInfo.optInt(StringDecoder.decode("HRcT="));
                    int targetUserId2 = positionInfo.optInt(StringDecoder.decode("CQAIQzEaHgo=="));
                    int sessionId2 = positionInfo.optInt(StringDecoder.decode("Gx04WwcL="));
                    int messageId2 = positionInfo.optInt(StringDecoder.decode("DgEMcQcL="));

                    be23Crazy.content = ResourceStrings.getString(result == 1 ? R.string.mihaa_congratulations_for_cp
                        : targetUserId2 == UserSession.getUserId()
                        ? R.string.mihaa_courting_status_refuse_tip_for_sender
                        : R.string.mihaa_courting_status_refuse_tip_for_receiver);

                    //统一为对方 id
                    String hostId = (targetUserId2 == UserSession.getUserId() ? sessionId2
                        : targetUserId2) + "";
                    be23Crazy.targetId = Integer.parseInt(hostId);

                    // On acceptance, a local custom message of type 605 with an empty JSON body is
                    // inserted into the other party's conversation.
                    if(result == 1) {
                        JSONObject cmd605 = new JSONObject();
                        cmd605.put(StringDecoder.decode("GwsXSw==="), 605);

                        V2TIMMessage v2TIMMsg605 = V2TIMManager.getMessageManager()
                        .createCustomMessage(new JSONObject().toString().getBytes(),
                        cmd605.toString(), null);

                        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(v2TIMMsg605, "" + hostId, "" + UserSession.getUserId(),
                        new ImSessionManager$SendStatusCallback(this, messageId2));
                    }

                    ArrayList<String> courtingList = new ArrayList<>();
                    // Looks up the message id that insertCourtingMessage saved under this record
                    // id, and the callback applies the result to what is found.
                    courtingList.add(AppSettings.getInstance().getCourtingMessageId(messageId2));
                    V2TIMManager.getMessageManager().findMessages(courtingList, new ImSessionManager$CustomIntListCallback(this, result));

                    ProfileCacheManager.getInstance().fetchCurrentRecord(null);
                    isSignalMessage = true;
                    break;
                }

                // The target is fixed at 10000, and the text comes from the description JSON, not
                // from the data.
                case 500:
                    be23Crazy.targetId = 10000;
                    be23Crazy.content = jsonObject.optString(StringDecoder.decode("GxcfWg==="));
                    isSignalMessage = true;
                    break;

                // The first string comes from the description JSON and the second from the data.
                // They are passed to ActivityRouter.openProfileAction, and no session entry is
                // made.
                case 1101: {
                    String nick1101 = jsonObject.optString(StringDecoder.decode("GxcfWg==="));
                    String target1101 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8)).optString(StringDecoder.decode("AgEA="));

                    ActivityRouter.openProfileAction(
                      SnsCapaAlbumExport.requireInstance(), nick1101, target1101);
                    break;
                }

                // Fills a TokenCommand from the data and adds the current profile's avatar when
                // one is cached. The screen is opened, and a local type 610 message with the new
                // level is inserted, only when the data's second level field differs from the
                // level.
                case 608: {
                    JSONObject jo608 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));

                    TokenCommand command = new TokenCommand();
                    command.setAvatar(jo608.optString(StringDecoder.decode("DgQGWg8d=")));
                    command.setName(jo608.optString(StringDecoder.decode("ARsERQ===")));
                    command.setLevel(jo608.optInt(StringDecoder.decode("AxcRSwI==")));
                    command.setLevelName(jo608.optString(StringDecoder.decode("AxcRSwIwGQ9DBg===")));
                    command.setTargetId(jo608.optInt(StringDecoder.decode("Gx0SRwo==")));

                    FeedItem ti608 = ProfileCacheManager.getInstance().getCurrentRecord();
                    if(null != ti608) {
                        command.setSelfAvatar(ti608.avatarUrl);
                    }

                    if(jo608.optInt(StringDecoder.decode("AxcRSwIwGAJK=")) != command.getLevel()) {
                        ActivityRouter.openTokenCommand(
                        SnsCapaAlbumExport.requireInstance(), command);

                        JSONObject cmd610 = new JSONObject();
                        cmd610.put(StringDecoder.decode("GwsXSw==="), 610);

                        JSONObject that610 = new JSONObject();
                        that610.put(StringDecoder.decode("AxcRSwI=="), command.getLevel());

                        V2TIMMessage v2TIMMsg610 = V2TIMManager.getMessageManager()
                        .createCustomMessage(that610.toString().getBytes(), cmd610.toString(), null);

                        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(v2TIMMsg610, "" + command.getTargetId(),
                        "" + UserSession.getUserId(), new ImSessionManager$TokenEventCallback(this, command));
                    }
                    break;
                }

                // The incoming message itself is inserted into the conversation of the id read
                // from the data, with the current user as sender.
                case 609: {
                    int inviteId609 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8)).optInt(StringDecoder.decode("CQAIQw==="));

                    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(msg, "" + inviteId609,
                    "" + UserSession.getUserId(), new ImSessionManager$MemorialInviteCallback(this, msg, inviteId609));
                    break;
                }

                // The expiry is read in seconds and multiplied by 1000 to compare with
                // System.currentTimeMillis. For example, an expiry of 100 seconds becomes 100000
                // ms, which is long past, so nothing is shown. A missing expiry gives 0 and is
                // never shown.
                case 1701: {
                    JSONObject broadcastIn = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    int targetUid1701 = broadcastIn.optInt(StringDecoder.decode("HRsD="));
                    String description1701 = broadcastIn.optString(StringDecoder.decode("Gx0XRw0=="));
                    String button1701 = broadcastIn.optString(StringDecoder.decode("Bh8GSQs=="));

                    TipInfo broadcast = new TipInfo(targetUid1701, description1701, button1701);
                    //未过期才展示
                    long expireTime = broadcastIn.optLong(StringDecoder.decode("CgoXRxwK=")) * 1000L;
                    if(System.currentTimeMillis() < expireTime) {
                        ActStartTipsView.enqueue(broadcast);
                    }
                    break;
                }

                // The incoming message is inserted into local storage, with the from value as the
                // conversation and the status value passed as the sender argument. Both values
                // also go to the callback.
                case 1700: {
                    JSONObject jo1700 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    int status1700 = jo1700.optInt(StringDecoder.decode("CQAIQw==="));
                    int from1700 = jo1700.optInt(StringDecoder.decode("Gx0=="));

                    V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(msg, "" + from1700,
                    "" + status1700, new ImSessionManager$BirthdayInviteCallback(this, msg, status1700, from1700));
                    break;
                }

                // A missing remaining-time key gives 0 and a missing date gives the empty string,
                // so showBanDialog always gets two values.
                case 402: {
                    int timeRemaining;
                    String expireDate = "";
                    if(msg.getCustomElem() != null ) {
                        JSONObject jsonObject7 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                        timeRemaining = jsonObject7.has(StringDecoder.decode("DB0DSw==="))
                                ? jsonObject7.optInt(StringDecoder.decode("DB0DSw===")) : 0;

                        if(jsonObject7.has(StringDecoder.decode("HRcGXQEB="))) {
                            expireDate =  jsonObject7.optString(StringDecoder.decode("HRcGXQEB="),"");
                        }
                    } else {
                        timeRemaining = 0;
                    }

                    SessionManager3.showBanDialog(timeRemaining,expireDate);
                    break;
                }

                // Types 105 and 106 are the ones sendCardMessage and sendGroupCardMessage produce.
                // Only the sender is recorded as target, and the content stays null.
                case 105:
                case 106:
                    be23Crazy.targetId = Integer.parseInt(msg.getSender());
                    isSignalMessage = true;
                    break;

                // Builds a StopSessionModel from the data, choosing keys by action 1 to 5.
                // Timestamps read in seconds are multiplied by 1000, except action 5, which uses
                // the message time. The model is stored in SessionRecordDao and event -210 is
                // dispatched. The session item's target is never set here, so no RecordDao entry
                // or notification follows, but listeners are still told with shouldNotify true.
                case 200: {
                    JSONObject obj2 = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    int action200 = obj2.optInt(StringDecoder.decode("AgEAehcfEg==="));
                    StopSessionModel model = new StopSessionModel();
                    if(obj2.has(StringDecoder.decode("GBsJSgEYKA1BDR0ACAU==")))
                        model.thumbnailUrl = obj2.optString(StringDecoder.decode("GBsJSgEYKA1BDR0ACAU=="));

                    if(obj2.has(StringDecoder.decode("GBsJSgEYKBpXEww==")))
                        model.mediaHeight = obj2.optInt(StringDecoder.decode("GBsJSgEYKBpXEww=="));

                    // For action 1, the record id is taken from the first of two keys that is
                    // present and non-zero. The nested user object supplies the name and avatar.
                    if(action200 == 1) {
                        model.sessionType = obj2.optInt(StringDecoder.decode("GwsXSw==="));
                        if(model.sessionType == 0) {
                            model.sessionTypeStr = "";
                        } else if(model.sessionType == 1) {
                            model.sessionTypeStr = ResourceStrings.getString(R.string.mihaa_type_recovery);
                        }
                        String newYorkOBS = obj2.optString(StringDecoder.decode("HBE4TQEBAwtAFw==="));
                        model.sessionTitle = StringDecoder.decode("Tw===") + newYorkOBS;
                        model.timeStamp = obj2.optLong(StringDecoder.decode("HBE4WgcCEg===")) * 1000L;
                        model.audioMode = obj2.optJSONObject(StringDecoder.decode("CQAIQzEGGQhB=")).optInt(StringDecoder.decode("GhsD="));
                        if(obj2.has(StringDecoder.decode("Gx04XQ0wHgo==")) && obj2.optInt(StringDecoder.decode("Gx04XQ0wHgo==")) != 0) {
                            model.recordId = obj2.optInt(StringDecoder.decode("Gx04XQ0wHgo=="));
                        } else if(obj2.has(StringDecoder.decode("BhY==")) && obj2.optInt(StringDecoder.decode("BhY==")) != 0) {
                            model.recordId = obj2.optInt(StringDecoder.decode("BhY=="));
                        }
                        model.status = obj2.optInt(StringDecoder.decode("HBE4Wx0GEw==="));
                        model.catchUserId = obj2.optInt(StringDecoder.decode("Gx0SRwo=="));
                        model.catchUserName = obj2.optJSONObject(StringDecoder.decode("CQAIQzEGGQhB=")).optString(StringDecoder.decode("ARsERQ==="));
                        model.catchUserAvatar = obj2.optJSONObject(StringDecoder.decode("CQAIQzEGGQhB=")).optString(StringDecoder.decode("DgQGWg8d="));
                        model.actionType = action200;
                    } else if(action200 == 2) {
                        model.interactType = obj2.optInt(StringDecoder.decode("GwsXSw==="));
                        model.sessionTypeStr = ResourceStrings.getString(R.string.mihaa_heart_beat);
                        if(model.interactType == 0) {
                            model.sessionTitle = ResourceStrings.getString(R.string.mihaa_you_comment);
                        } else if(model.interactType == 1) {
                            model.sessionTitle = ResourceStrings.getString(R.string.mihaa_you_moment);
                        } else if(model.interactType == 2) {
                            model.sessionTitle = ResourceStrings.getString(R.string.mihaa_you_comment);
                        }
                        model.timeStamp = obj2.optLong(StringDecoder.decode("GxsKSw===")) * 1000L;
                        model.audioMode = obj2.optInt(StringDecoder.decode("CQAIQzsGEw==="));
                        model.catchUserId = obj2.optInt(StringDecoder.decode("Gx0yRwo=="));
                        model.catchUserName = obj2.optString(StringDecoder.decode("ARsERQ==="));
                        model.status = obj2.optInt(StringDecoder.decode("GgEOSg==="));
                        model.catchUserAvatar = obj2.optString(StringDecoder.decode("DgQGWg8d="));
                        model.actionType = action200;
                    } else if(action200 == 3) {
                        model.timeStamp = obj2.optLong(StringDecoder.decode("GxsKSw===")) * 1000L;
                        model.audioMode = obj2.optInt(StringDecoder.decode("CQAIQzsGEw==="));
                        model.catchUserId = obj2.optInt(StringDecoder.decode("Gx0yRwo=="));
                        model.catchUserName = obj2.optString(StringDecoder.decode("ARsERQ==="));
                        model.catchUserAvatar = obj2.optString(StringDecoder.decode("DgQGWg8d="));
                        model.actionType = action200;
                        be23Crazy.type = 2456;
                        be23Crazy.content = model.catchUserName + ResourceStrings.getString(R.string.mihaa_chat_follow_you);

                        if(model.catchUserId == UserSession.getUserId()) {
                            FeedItem profile2 = new FeedItem();
                            profile2.setCode(model.audioMode);
                            profile2.setOwner(model.catchUserName);
                            profile2.setAvatar(model.catchUserAvatar);

                            FollowRecommendCell.enqueue(profile2);
                        }
                    } else if(action200 == 4) {
                        int mode200 = obj2.optInt(StringDecoder.decode("Ah0DSwI=="));
                        if(mode200 == 2) {
                            model.sessionTypeStr = ResourceStrings.getString(R.string.mihaa_model_sing);
                        } else if(mode200 == 3) {
                            model.sessionTypeStr = ResourceStrings.getString(R.string.mihaa_model_chorus);
                        }
                        String works200 = obj2.optString(StringDecoder.decode("HB0JSSAOGgs=="));
                        model.sessionTitle = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_you_works), works200);
                        model.timeStamp = obj2.optLong(StringDecoder.decode("GxsKSw===")) * 1000L;
                        model.audioMode = obj2.optInt(StringDecoder.decode("CQAIQzsGEw==="));
                        model.catchUserId = obj2.optInt(StringDecoder.decode("Gx0yRwo=="));
                        model.catchUserName = obj2.optString(StringDecoder.decode("ARsERQ==="));
                        model.status = obj2.optInt(StringDecoder.decode("GgEOSg==="));
                        model.catchUserAvatar = obj2.optString(StringDecoder.decode("DgQGWg8d="));
                        model.actionType = action200;
                    } else if(action200 == 5) {
                        model.itemName = obj2.optString(StringDecoder.decode("CBsBWjEBFgNL="));
                        model.itemId = obj2.optInt(StringDecoder.decode("CBsD="));
                        model.itemCount = obj2.optInt(StringDecoder.decode("AQcK="));
                        model.itemValue = obj2.optLong(StringDecoder.decode("DBoGXAM=="));
                        model.timeStamp = be23Crazy.timestamp;
                        model.status = obj2.optInt(StringDecoder.decode("GgEOSg==="));
                        model.audioMode = obj2.optInt(StringDecoder.decode("GhsD="));
                        model.catchUserId = obj2.optInt(StringDecoder.decode("Gx0SRwo=="));
                        model.catchUserName = obj2.optString(StringDecoder.decode("ARsERQ==="));
                        model.catchUserAvatar = obj2.optString(StringDecoder.decode("DgQGWg8d="));
                        model.actionType = action200;
                    }

                    SessionRecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).insert(model);
                    TaskDispatcher.getInstance().dispatch(new TaskDispatcher.Event(-210));
                    isSignalMessage = true;
                    break;
                }

                // When the data parses to a GiftMessage, the sender uid and a count-and-name text
                // are recorded. When it does not, the target stays 0 and no record is made, but
                // listeners are still flagged.
                case 201: {
                    GiftMessage giftMessage = GsonUtils.fromJson(new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8)).toString(), GiftMessage.class);
                    if(null != giftMessage) {
                        be23Crazy.targetId = giftMessage.getFromUid();
                        be23Crazy.content = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_session_body_gift), giftMessage.getCount(), giftMessage.getGiftName());
                    }
                    isSignalMessage = true;
                    break;
                }

                // A type of 1 in the data subtracts the amount from diamonds, and any other type
                // adds it. The balance is then set to the absolute value from the data.
                case 2010: {
                    JSONObject buySuccessObj = new JSONObject(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
                    WalletManager wallet = WalletManager.INSTANCE;
                    wallet.changeDiamonds(buySuccessObj.optInt(StringDecoder.decode("GwsXSw===")) == 1
                            ? -buySuccessObj.optLong(StringDecoder.decode("CBcKXRoAGQtd="))
                            : buySuccessObj.optLong(StringDecoder.decode("CBcKXRoAGQtd=")));
                    wallet.setBalance(buySuccessObj.optLong(StringDecoder.decode("DRMLTwAMEg===")));
                    break;
                }

                default:
                    break;
                }

                // The deletion runs after the switch, so types that the switch ended with a return
                // or an exception keep their local copy.
                if(String.valueOf(10000).equals(msg.getSender()) && isDeletableType(msgType)) {
                    V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(msg, null);
                }
            } else {
                // A non-custom message records the sender with its text, or a picture or voice
                // label. Other element kinds leave the content null but are still recorded and
                // flagged.
                be23Crazy.targetId = Integer.parseInt(msg.getSender());
                if(msg.getTextElem() != null) {
                    be23Crazy.content = msg.getTextElem().getText();
                } else if(msg.getImageElem() != null) {
                    be23Crazy.content = ResourceStrings.getString(R.string.mihaa_msg_pic);
                } else if(msg.getSoundElem() != null) {
                    be23Crazy.content = ResourceStrings.getString(R.string.mihaa_msg_voice);
                }

                isSignalMessage = true;
            }

            // A target of 0 means the case produced no session entry, so both the record update
            // and the notification are skipped.
            if(be23Crazy.targetId != 0) {
                // The unread count is incremented only when no listener is registered. The item is
                // then added to RecordDao with amount 1, while the send helpers add theirs with 0.
                if(listeners.size() == 0) {
                    //没有监听者时累计未读数
                    be23Crazy.unreadCount++;
                }

                RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(be23Crazy, 1);

                //处于后台且未禁用离线推送时弹出通知
                if(!SnsCapaAlbumExport.requireInstance().isForeground() && msg.getOfflinePushInfo() != null && !msg.getOfflinePushInfo().isDisablePush()) {
                    new HashMap<>().put(ValkyrieGeometricalChordSegmentActivity.EXTRA_TARGET_ID, be23Crazy.targetId);
                    // The notification tag is built from the target id. The profile is fetched
                    // first, and recordMessage shows the notification only when the fetch
                    // succeeds.
                    String cacheKey = NotificationHelper.buildTag(be23Crazy.targetId);
                    ProfileCacheManager.getInstance().refreshRecord(be23Crazy.targetId,
                            (success, profile, extra) -> recordMessage(be23Crazy, cacheKey, success, profile, extra), null);
                }
            }

            // isSignalMessage is reassigned above, so the lambda captures this effectively final
            // copy instead.
            ArrayList<V2TIMMessage> V2TIMMessageList = new ArrayList<>();
            V2TIMMessageList.add(msg);
            boolean shouldNotify = isSignalMessage;
            MainThreadPoster.post(() -> notifyListeners(V2TIMMessageList, shouldNotify));
        } catch (Exception e) {
            // Any exception, including parse failures and a non-numeric sender, is logged, and
            // listeners are not told about this message.
            Logger2.errorAsyncNoMessage(logTag, e);
        }
    }

    /**
     * Inserts a text message into the local conversation with userId as peer and the current user
     * as sender, without sending it. The message is returned right after the insert is issued,
     * before its callback runs.
     */
    public V2TIMMessage insertTextMessage(int userId, String msg, V2TIMSendCallback<V2TIMMessage> messageV2TIMSendCallback) {
        // 创建消息
        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(msg);
        // 插入到本地
        V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(v2TIMMessage, CallbackDispatcher.concatWithInt(userId, ""), UserSession.getUserId() + "", messageV2TIMSendCallback);
        return v2TIMMessage;
    }

    /**
     * Objects.equals makes a null stored id and a null argument match each other without throwing.
     */
    public boolean isCurrentGroup(String groupID) {
        return Objects.equals(groupId, groupID);
    }

    /**
     * Only HTTP 200 is parsed. optString returns the empty string for a missing key, so login2 can
     * run with empty credentials. A missing config object throws inside the try, falling to the
     * failure path below. The return after login2 keeps that path from also running.
     */
    private void onLoginResponse(final int respCode, final String response, final int requestId, final Object userData) {
        if(respCode == 200) {
            try {
                JSONObject config = new JSONObject(response).optJSONObject(StringDecoder.decode("HRcUXgEBBAtxBwgRBw==="));
                String userID = config.optString(StringDecoder.decode("BhYCQBoGEQdLEQ==="));
                String userSig = config.optString(StringDecoder.decode("GgECXD0GEA==="));

                login2(userID, userSig);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A failed response or an unreadable config both report -400 and retry in a minute.
        TaskDispatcher.Event ev = new TaskDispatcher.Event(-400);
        ev.success = false;
        TaskDispatcher.getInstance().dispatch(ev);
        retryHandler.postDelayed(this::fetchConfig, 60000L);
    }

    /**
     * Builds a type 603 message whose data holds the record, ring, flag, price, duration and
     * content fields. It is inserted locally with toUserId as peer. The message id is saved under
     * recordId so that a later type 606 message can find it. Any JSON exception returns null.
     */
    public V2TIMMessage insertCourtingMessage(int toUserId, int recordId, String content, int ringId, int flag,
            long price, long duration, String ringUrl, V2TIMSendCallback callback) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode("GwsXSw==="), 603);
            JSONObject object2 = new JSONObject();
            object2.put(StringDecoder.decode("DgEMcQcL="), recordId);
            object2.put(StringDecoder.decode("HRsJSScL="), ringId);
            object2.put(StringDecoder.decode("HRsJSTsdGw==="), ringUrl);
            object2.put(StringDecoder.decode("CR4GXQY=="), flag);
            object2.put(StringDecoder.decode("DBoGXAM5FgJbBg==="), price);
            object2.put(StringDecoder.decode("Ax0RSzgOGxtL="), duration);
            object2.put(StringDecoder.decode("AxcTWgsdIwtWFw==="), content);
            V2TIMMessage message = V2TIMManager.getMessageManager()
                    .createCustomMessage(object2.toString().getBytes(StandardCharsets.UTF_8), object.toString(), null);
            V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(message, "" + toUserId, "" + UserSession.getUserId(), callback);
            AppSettings.getInstance().saveCourtingMessageId(recordId, message.getMsgID());
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends a type 602 message with the result and record id. Only on success does it add a
     * session entry (result 0 picks the plain tip, any other result the forced one for the
     * sender), keep the result as the local custom int, and save the id for a later type 607
     * lookup. A result of 2 refreshes the profile record, and the chat screen is then opened. Send
     * errors are ignored.
     */
    public V2TIMMessage sendDisconnectCpMessage(int toUserId, int recordId, int result) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode("GwsXSw==="), 602);
            JSONObject object2 = new JSONObject();
            object2.put(StringDecoder.decode("HRcT="), result);
            object2.put(StringDecoder.decode("DgEMcQcL="), recordId);
            V2TIMMessage message = V2TIMManager.getMessageManager()
                    .createCustomMessage(object2.toString().getBytes(StandardCharsets.UTF_8), object.toString(), null);
            V2TIMManager.getMessageManager().sendMessage(message, "" + toUserId, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage sent) {
                    SearchResultItem item = new SearchResultItem();
                    int targetId = item.targetId = toUserId;
                    item.timestamp = System.currentTimeMillis();
                    item.content = ResourceStrings.getString(result == 0 ? R.string.mihaa_disconnect_cp_tip
                            : R.string.mihaa_forced_disconnect_cp_for_sender);
                    if (item.targetId != 0) {
                        RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(item, 0);
                    }
                    message.setLocalCustomInt(result);
                    AppSettings.getInstance().saveDisconnectMessageId(recordId, message.getMsgID());
                    if (result == 2) {
                        ProfileCacheManager.getInstance().fetchCurrentRecord(null);
                    }
                    ValkyrieGeometricalChordSegmentActivity.start(SnsCapaAlbumExport.requireInstance(), targetId);
                }

                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onProgress(int progress) {
                }
            });
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends a type 601 message with the ring fields. On success it adds a session entry with the
     * ring text and opens the chat screen for toUserId. The message is returned before the send
     * completes, and null comes back only on a JSON exception.
     */
    public V2TIMMessage sendRingMessage(int toUserId, int ringId, String ringName, String ringUrl, long price,
            long duration, int flag) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode("GwsXSw==="), 601);
            JSONObject object2 = new JSONObject();
            object2.put(StringDecoder.decode("HRsJSScL="), ringId);
            object2.put(StringDecoder.decode("HRsJSSAOGgs=="), ringName);
            object2.put(StringDecoder.decode("HRsJSTsdGw==="), ringUrl);
            object2.put(StringDecoder.decode("DBoGXAM5FgJbBg==="), price);
            object2.put(StringDecoder.decode("Ax0RSzgOGxtL="), duration);
            object2.put(StringDecoder.decode("CR4GXQY=="), flag);
            V2TIMMessage message = V2TIMManager.getMessageManager()
                    .createCustomMessage(object2.toString().getBytes(StandardCharsets.UTF_8), object.toString(), null);
            V2TIMManager.getMessageManager()
                    .sendMessage(message, "" + toUserId, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage sent) {
                    SearchResultItem item = new SearchResultItem();
                    int targetId = item.targetId = toUserId;
                    item.timestamp = System.currentTimeMillis();
                    item.content = UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_send_ring_text), ringName);
                    if (item.targetId != 0) {
                        RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(item, 0);
                    }
                    ValkyrieGeometricalChordSegmentActivity.start(SnsCapaAlbumExport.requireInstance(), targetId);
                }

                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onProgress(int progress) {
                }
            });
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends a type 600 message to the user in request.flags, with the header label as the
     * description text and the summary serialized as the data. On success, an endTime of 0 picks
     * the for_self strings and a lapCount of 1 the morn variant, formatted with pointCount. This
     * mirrors the receiving case 600.
     */
    public V2TIMMessage sendCheckInMessage(Record request) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode("GwsXSw==="), 600);
            object.put(StringDecoder.decode("GxcfWg==="), request.header.label);
            V2TIMMessage message = V2TIMManager.getMessageManager()
                    .createCustomMessage(new JSONObject(GsonUtils.toJson(request.summary)).toString().getBytes(StandardCharsets.UTF_8),
                    object.toString(), null);
            V2TIMManager.getMessageManager()
                    .sendMessage(message, "" + request.flags, null, 0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage sent) {
                    SearchResultItem item = new SearchResultItem();
                    item.targetId = request.flags;
                    item.timestamp = System.currentTimeMillis();
                    Record.Summary result = request.summary;
                    item.content = result.endTime == 0
                            ? UserBadgeUtils.formatSafe(ResourceStrings.getString(result.lapCount == 1 ? R.string.mihaa_morn_one_check_in_tip_for_self
                            : R.string.mihaa_night_one_check_in_tip_for_self), Long.valueOf(request.summary.pointCount))
                            : UserBadgeUtils.formatSafe(ResourceStrings.getString(result.lapCount == 1 ? R.string.mihaa_morn_two_check_in_tips
                            : R.string.mihaa_night_two_check_in_tips), Long.valueOf(request.summary.pointCount));
                    if (item.targetId != 0) {
                        RecordDao.getInstance(SnsCapaAlbumExport.requireInstance()).addAmount(item, 0);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onProgress(int progress) {
                }
            });
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * With send true the image is sent normally. Otherwise it is only inserted locally, and the
     * SDK's inner message gets status 3 through toLegacyMessage; when reflection fails, that step
     * is skipped. The message is returned at once either way.
     */
    public V2TIMMessage sendImageMessage(String path, int toUserId, V2TIMSendCallback<V2TIMMessage> callback, boolean send) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createImageMessage(path);
        if (send) {
            V2TIMManager.getMessageManager().sendMessage(message, CallbackDispatcher.concatWithInt(toUserId, ""), null, 0, false, null, callback);
        } else {
            V2TIMManager.getMessageManager()
                    .insertC2CMessageToLocalStorage(message, CallbackDispatcher.concatWithInt(toUserId, ""), "" + UserSession.getUserId(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage inserted) {
                    //本地插入的消息标记为已发送
                    com.tencent.imsdk.message.Message legacy = ImSessionManager.toLegacyMessage(inserted);
                    if (legacy != null) {
                        legacy.setMessageStatus(3);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        return message;
    }

    /**
     * Sends a type 105 card message with the name, cover, comment, id and kind fields, and returns
     * null only when building the JSON throws.
     */
    public V2TIMMessage sendCardMessage(String name, String cover, String comment, int id, int kind, int toUserId,
            V2TIMSendCallback callback) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode("GwsXSw==="), 105);
            JSONObject object2 = new JSONObject();
            object2.put(StringDecoder.decode("HR0IQyAOGgs=="), name);
            object2.put(StringDecoder.decode("HR0IQy8ZFhpLEQ==="), cover);
            object2.put(StringDecoder.decode("DB0KQwsBAw==="), comment);
            object2.put(StringDecoder.decode("HR0IQycL="), id);
            object2.put(StringDecoder.decode("HR0IQzoWBws=="), kind);
            V2TIMMessage message = V2TIMManager.getMessageManager()
                    .createCustomMessage(object2.toString().getBytes(StandardCharsets.UTF_8), object.toString(), null);
            V2TIMManager.getMessageManager().sendMessage(message, "" + toUserId, null, 0, false, null, callback);
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends a type 106 card message that adds the group name, image and kind to the card fields.
     */
    public V2TIMMessage sendGroupCardMessage(String groupName, String groupImage, int groupKind, String comment, int id,
            String name, int kind, int toUserId, V2TIMSendCallback callback) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode("GwsXSw==="), 106);
            JSONObject object2 = new JSONObject();
            object2.put(StringDecoder.decode("CBMKSyAOGgs=="), groupName);
            object2.put(StringDecoder.decode("CBMKSycCFglL="), groupImage);
            object2.put(StringDecoder.decode("CBMKSzoWBws=="), groupKind);
            object2.put(StringDecoder.decode("DB0KQwsBAw==="), comment);
            object2.put(StringDecoder.decode("HR0IQycL="), id);
            object2.put(StringDecoder.decode("HR0IQyAOGgs=="), name);
            object2.put(StringDecoder.decode("HR0IQzoWBws=="), kind);
            V2TIMMessage message = V2TIMManager.getMessageManager()
                    .createCustomMessage(object2.toString().getBytes(StandardCharsets.UTF_8), object.toString(), null);
            V2TIMManager.getMessageManager().sendMessage(message, "" + toUserId, null, 0, false, null, callback);
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends a type 700 message whose data is the MediaItem serialized through GsonUtils.
     */
    public V2TIMMessage sendMomentMessage(MediaItem share, int toUserId, V2TIMSendCallback<V2TIMMessage> callback) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode("GwsXSw==="), 700);
            V2TIMMessage message = V2TIMManager.getMessageManager()
                    .createCustomMessage(new JSONObject(GsonUtils.toJson(share)).toString().getBytes(StandardCharsets.UTF_8),
                    object.toString(), null);
            V2TIMManager.getMessageManager().sendMessage(message, "" + toUserId, null, 0, false, null, callback);
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sends a type 1500 message whose data is the GsonUtils JSON of the payload. The receiving
     * switch has no case for 1500, so such a message falls to default.
     */
    public V2TIMMessage sendStructMessage(ActionPayload body, int toUserId, V2TIMSendCallback<V2TIMMessage> callback) {
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode("GwsXSw==="), 1500);
            V2TIMMessage message = V2TIMManager.getMessageManager()
                    .createCustomMessage(GsonUtils.toJson(body).getBytes(StandardCharsets.UTF_8), object.toString(), null);
            V2TIMManager.getMessageManager().sendMessage(message, "" + toUserId, null, 0, false, null, callback);
            return message;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same send-or-insert split as sendImageMessage, for a sound file with its duration.
     */
    public V2TIMMessage sendSoundMessage(int toUserId, int duration, String path, V2TIMSendCallback<V2TIMMessage> callback, boolean send) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createSoundMessage(path, duration);
        if (send) {
            V2TIMManager.getMessageManager().sendMessage(message, CallbackDispatcher.concatWithInt(toUserId, ""), null, 0, false, null, callback);
        } else {
            V2TIMManager.getMessageManager()
                    .insertC2CMessageToLocalStorage(message, CallbackDispatcher.concatWithInt(toUserId, ""), "" + UserSession.getUserId(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage inserted) {
                    //本地插入的消息标记为已发送
                    com.tencent.imsdk.message.Message legacy = ImSessionManager.toLegacyMessage(inserted);
                    if (legacy != null) {
                        legacy.setMessageStatus(3);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        return message;
    }

    // C2C消息发送
    public V2TIMMessage sendTextMessage(int userId, String msg, V2TIMSendCallback<V2TIMMessage> messageV2TIMSendCallback) {
        // 创建消息
        V2TIMMessage v2TIMMsg1100 = V2TIMManager.getMessageManager().createTextMessage(msg);
        // 发送消息
        V2TIMManager.getMessageManager().sendMessage(v2TIMMsg1100, CallbackDispatcher.concatWithInt(userId, ""),
                null, 0, false, null, messageV2TIMSendCallback);
        return v2TIMMsg1100;
    }

    /**
     * Attaches cloud custom data holding two decoded strings: the first chosen by useFirstTag, the
     * second by whether the profile's roleType is neither 0 nor 2. When building that JSON fails,
     * the error is logged and the message still goes out without it. The send and insert paths
     * then match sendImageMessage.
     */
    public V2TIMMessage sendTextMessageWithExtra(boolean useFirstTag, FeedItem profile, int toUserId, String text,
            V2TIMSendCallback<V2TIMMessage> callback, boolean send) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        try {
            JSONObject object = new JSONObject();
            object.put(StringDecoder.decode("AgEAehcfEg==="), StringDecoder.decode(useFirstTag ? "is3MyOPYkdimhejK=" : "h/XNy8D1k9enhd/tgPDA="));
            object.put(StringDecoder.decode("HRcLTxoGGAA=="),
                    StringDecoder.decode(profile != null && UserBadgeUtils.toIntSafe(profile.roleType) != 0
                    && UserBadgeUtils.toIntSafe(profile.roleType) != 2 ? "iv/yyPjWkuudhdrN="
                    : "icDGyPLmkuudhdrN="));
            message.setCloudCustomData(object.toString());
        } catch (Exception e) {
            Logger2.errorAsyncNoMessage("", e);
        }
        if (send) {
            V2TIMManager.getMessageManager().sendMessage(message, CallbackDispatcher.concatWithInt(toUserId, ""), null, 0, false, null, callback);
        } else {
            V2TIMManager.getMessageManager()
                    .insertC2CMessageToLocalStorage(message, CallbackDispatcher.concatWithInt(toUserId, ""), "" + UserSession.getUserId(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage inserted) {
                    //本地插入的消息标记为已发送
                    com.tencent.imsdk.message.Message legacy = ImSessionManager.toLegacyMessage(inserted);
                    if (legacy != null) {
                        legacy.setMessageStatus(3);
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
        return message;
    }

    /**
     * Asks PromptHelper whether the gift check for targetId passes, and hands the result to
     * checkGiftStatus.
     */
    public void queryGiftStatus(final int userId, String targetId) {
        PromptHelper.checkGift(targetId, (content, granted) -> checkGiftStatus(userId, content, granted));
    }

    /**
     * When the check passes, nothing more happens. Otherwise a confirmation prompt is shown, and
     * its callback sends the thank-you text.
     */
    private Unit checkGiftStatus(int userId, String msg, Boolean canUseGift) {
        if(canUseGift)
            return null;

        PromptHelper.confirmGift(msg, (content, confirmed) -> showGiftThanks(userId, content, confirmed));
        return null;
    }

    /**
     * The confirmation flag is not read, so the thank-you text is sent whenever the prompt's
     * callback runs.
     */
    private Unit showGiftThanks(int userId, String msg, Boolean placeholder) {
        sendTextMessage(userId, UserBadgeUtils.formatSafe(ResourceStrings.getString(R.string.mihaa_thank_for_send_gift), msg),
                new ImSessionManager$GiftThanksCallback(this, userId, msg));
        return null;
    }

    /**
     * Returns null as the Kotlin Unit that BalanceCheckFragment's callback expects.
     */
    private static Unit nullCallback(Boolean ignoredBool, Long ignoredLong) {
        return null;
    }

    private static void openAlbum() {
        ShimmeringLayerActivity.start(SnsCapaAlbumExport.requireInstance());
    }

    //资料拉取后弹出离线通知，资料缺失时上报
    public static void recordMessage(SearchResultItem item, final String groupUsername, boolean success, FeedItem userProfile, Object kaifuGroupUsername) {
        // Shows the notification only when the profile fetch succeeded with a profile. When the
        // owner or the text is blank, the notification is still shown, and a report with the
        // owner, the text and type 2 is logged through RequestRecordStore.
        if(success && userProfile != null) {
            final String owner = userProfile.getOwner();
            final String content = item.content;
            NotificationHelper.show(userProfile.getAvatarUrl(), owner, content, groupUsername, "", 0L);
            if (UserBadgeUtils.isBlank(owner) || UserBadgeUtils.isBlank(content)) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(StringDecoder.decode("GxsTQgs=="), owner);
                    jsonObject.put(StringDecoder.decode("DR0DVw==="), content);
                    jsonObject.put(StringDecoder.decode("GwsXSw==="), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestRecordStore.reportLog(StringDecoder.decode("HwcURjEJFgdCPAUKAQI=="), jsonObject.toString());
            }
        }
    }

    //来自系统账号时，这些类型处理后从本地删除
    public boolean isDeletableType(int msgType) {
        // True for twenty type codes, every case of the receiving switch that makes no session
        // entry except 1840 and the recruit, check-in, courting and chat cases, plus 1200, 200,
        // 606 and 607, which do make one.
        return msgType == 1820 || msgType == 1822 || msgType == 1821 || msgType == 1600 || msgType == 1501
                || msgType == 1101 || msgType == 1200 || msgType == 609 || msgType == 1700 || msgType == 1701
                || msgType == 608 || msgType == 200 || msgType == 606 || msgType == 607 || msgType == 2001
                || msgType == 2010 || msgType == 2011 || msgType == 1801 || msgType == 1800 || msgType == 402;
    }

    /** MessageRunnable kind 0: a C2C message, as handleC2CMessage runs it. */
    public static void dispatchIncomingMessage(ImSessionManager manager, V2TIMMessage msg) {
        manager.handleIncomingMessage(msg);
    }

    /** MessageRunnable's other kinds: a group message's custom elements, as handleGroupMessage runs them. */
    public static void dispatchCustomMessage(ImSessionManager manager, V2TIMMessage msg) {
        manager.handleCustomElems(msg);
    }
}
