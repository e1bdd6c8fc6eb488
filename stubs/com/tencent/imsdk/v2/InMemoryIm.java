/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code; it cannot run on the JVM).
   InMemoryIm is the whole IM of this process, kept in memory: the signed-in user, the groups and their members,
   each user's conversations (history), and the messages waiting for a user who is signed out. A message to a user
   or a group is stored for the sender and for each receiver; a receiver who is signed in gets it through the
   registered V2TIMAdvancedMsgListener at once, any other receiver when they next sign in. A group keeps its attributes.
   The app's server (here the API stand-in) sets a group's attributes and kicks members out of a group; a signed-in
   member of it hears both through the registered V2TIMGroupListener, as the SDK's members do; the server hears who
   joins a group (onMemberJoined), as the IM calls the app's server back after a member joins. Callbacks
   run on the main thread, as the SDK's do, with success or the SDK's error code. */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InMemoryIm {
    static final int ERR_INVALID_CONVERSATION = 6004;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_COMM_FILE_NOT_FOUND = 7004;
    static final int ERR_SVR_GROUP_PERMISSION_DENY = 10007;
    static final int ERR_SVR_GROUP_NOT_FOUND = 10010;
    static final int ERR_SVR_GROUP_ALLREADY_MEMBER = 10013;
    static final int ERR_SVR_ACCOUNT_USERSIG_EMPTY = 70002;

    private static final InMemoryIm INSTANCE = new InMemoryIm();

    private Handler main;
    private Context context;
    private V2TIMSDKListener sdkListener;
    private boolean initialized;
    private String loginUser = "";
    private int loginStatus = 3;
    private long nextId = 1;
    private V2TIMOfflinePushConfig pushConfig;
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private V2TIMGroupListener groupListener;
    /** user -> conversation id ("c2c_" + peer) -> messages, oldest first. */
    private final Map<String, Map<String, List<V2TIMMessage>>> c2c = new HashMap<>();
    /** group -> members, and group -> messages, oldest first. */
    private final Map<String, Set<String>> groups = new LinkedHashMap<>();
    private final Map<String, List<V2TIMMessage>> groupHistory = new HashMap<>();
    /** group -> its attributes (key -> value). */
    private final Map<String, Map<String, String>> groupAttributes = new HashMap<>();
    /** user -> messages that arrived while the user was signed out. */
    private final Map<String, List<V2TIMMessage>> pending = new HashMap<>();
    /** What the app's server does once a user has joined a group (the IM's callback to the server after a member joins). */
    private java.util.function.BiConsumer<String, String> memberJoined = (groupID, userID) -> { };

    private InMemoryIm() {
    }

    public static InMemoryIm get() {
        return INSTANCE;
    }

    /** The SDK's log folder: files/imsdk_log once initSDK ran, else "". Nothing is written to it. */
    public synchronized String logPath() {
        return context == null ? "" : new File(context.getFilesDir(), "imsdk_log").getPath();
    }

    // ---- callbacks, always on the main thread ----

    private void post(Runnable r) {
        if (main == null) {
            main = new Handler(Looper.getMainLooper());
        }
        main.post(r);
    }

    void ok(V2TIMCallback cb) {
        if (cb != null) post(cb::onSuccess);
    }

    void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    <T> void ok(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    <T> void fail(V2TIMValueCallback<T> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    // ---- session ----

    synchronized boolean initSDK(Context ctx, int sdkAppID, V2TIMSDKListener listener) {
        if (ctx == null || sdkAppID <= 0) {
            return false;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        sdkListener = listener;
        initialized = true;
        if (listener != null) {
            post(listener::onConnectSuccess);
        }
        return true;
    }

    synchronized void unInitSDK() {
        initialized = false;
        sdkListener = null;
        loginUser = "";
        loginStatus = 3;
    }

    synchronized void login(String userID, String userSig, V2TIMCallback cb) {
        if (!initialized) {
            fail(cb, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty()) {
            fail(cb, ERR_INVALID_PARAMETERS, "userID is empty");
            return;
        }
        if (userSig == null || userSig.isEmpty()) {
            fail(cb, ERR_SVR_ACCOUNT_USERSIG_EMPTY, "userSig is empty");
            return;
        }
        loginUser = userID;
        loginStatus = 1;
        ok(cb);
        List<V2TIMMessage> waiting = pending.remove(userID);
        if (waiting != null) {
            for (V2TIMMessage m : waiting) {
                deliver(m);
            }
        }
    }

    synchronized void logout(V2TIMCallback cb) {
        loginUser = "";
        loginStatus = 3;
        ok(cb);
    }

    synchronized String getLoginUser() {
        return loginUser;
    }

    synchronized int getLoginStatus() {
        return loginStatus;
    }

    private boolean loggedIn() {
        return initialized && loginStatus == 1;
    }

    // ---- groups ----

    synchronized void joinGroup(String groupID, V2TIMCallback cb) {
        if (!loggedIn()) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (groupID == null || groupID.isEmpty()) {
            fail(cb, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        Set<String> members = groups.get(groupID);
        if (members == null) {
            members = new LinkedHashSet<>();
            groups.put(groupID, members);
        }
        if (!members.add(loginUser)) {
            fail(cb, ERR_SVR_GROUP_ALLREADY_MEMBER, "already group member");
            return;
        }
        ok(cb);
        memberJoined.accept(groupID, loginUser);
    }

    synchronized void quitGroup(String groupID, V2TIMCallback cb) {
        if (!loggedIn()) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Set<String> members = groups.get(groupID);
        if (members == null) {
            fail(cb, ERR_SVR_GROUP_NOT_FOUND, "group not found");
        } else if (!members.remove(loginUser)) {
            fail(cb, ERR_SVR_GROUP_PERMISSION_DENY, "not a group member");
        } else {
            ok(cb);
        }
    }

    synchronized void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    synchronized void getGroupAttributes(String groupID, List<String> keys, V2TIMValueCallback<Map<String, String>> cb) {
        if (!loggedIn()) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Set<String> members = isEmpty(groupID) ? null : groups.get(groupID);
        if (members == null) {
            fail(cb, ERR_SVR_GROUP_NOT_FOUND, "group not found");
            return;
        }
        if (!members.contains(loginUser)) {
            fail(cb, ERR_SVR_GROUP_PERMISSION_DENY, "not a group member");
            return;
        }
        Map<String, String> all = groupAttributes.get(groupID);
        Map<String, String> result = new HashMap<>();
        if (all != null) {
            if (keys == null || keys.isEmpty()) {
                result.putAll(all);
            } else {
                for (String key : keys) {
                    if (all.containsKey(key)) result.put(key, all.get(key));
                }
            }
        }
        ok(cb, result);
    }

    // ---- the server's side (the app's server drives these through the IM service) ----

    /** The server puts users out of a group; a signed-in member (kicked or not) hears who and by whom (onMemberKicked). */
    public synchronized void kickGroupMembers(String groupID, List<String> userIDs, String opUserID) {
        Set<String> members = groups.get(groupID);
        if (members == null) return;
        boolean hears = loggedIn() && members.contains(loginUser) && groupListener != null;
        List<V2TIMGroupMemberInfo> kicked = new ArrayList<>();
        for (String id : userIDs) {
            if (members.remove(id)) kicked.add(memberInfo(id));
        }
        V2TIMGroupListener listener = groupListener;
        if (hears && !kicked.isEmpty()) post(() -> listener.onMemberKicked(groupID, memberInfo(opUserID), kicked));
    }

    /** The app's server hears each user who joins a group from now on (group id, user id), after the join's own callback. */
    public synchronized void onMemberJoined(java.util.function.BiConsumer<String, String> server) {
        memberJoined = server;
    }

    /** The users in a group now (the server's view: who joined it and has not quit or been kicked); none for a group not held. */
    public synchronized Set<String> groupMembers(String groupID) {
        Set<String> members = groups.get(groupID);
        return members == null ? new LinkedHashSet<>() : new LinkedHashSet<>(members);
    }

    /** The server sets group attributes (a key held is updated, a new one added); a signed-in member hears all of them. */
    public synchronized void setGroupAttributes(String groupID, Map<String, String> attributes) {
        Set<String> members = groups.computeIfAbsent(groupID, k -> new LinkedHashSet<>());
        Map<String, String> all = groupAttributes.computeIfAbsent(groupID, k -> new HashMap<>());
        all.putAll(attributes);
        V2TIMGroupListener listener = groupListener;
        Map<String, String> heard = new HashMap<>(all);
        if (loggedIn() && members.contains(loginUser) && listener != null) post(() -> listener.onGroupAttributeChanged(groupID, heard));
    }

    private static V2TIMGroupMemberInfo memberInfo(String userID) {
        V2TIMGroupMemberInfo info = new V2TIMGroupMemberInfo();
        info.userID = userID;
        return info;
    }

    // ---- messages ----

    V2TIMMessage create(int elemType, V2TIMElem elem) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = elemType;
        m.elem = elem;
        m.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SENDING);
        m.setSelf(true);
        return m;
    }

    private String newId() {
        return loginUser + "-" + System.currentTimeMillis() + "-" + (nextId++);
    }

    private List<V2TIMMessage> conversation(String user, String conversationID) {
        Map<String, List<V2TIMMessage>> convs = c2c.get(user);
        if (convs == null) {
            convs = new LinkedHashMap<>();
            c2c.put(user, convs);
        }
        List<V2TIMMessage> list = convs.get(conversationID);
        if (list == null) {
            list = new ArrayList<>();
            convs.put(conversationID, list);
        }
        return list;
    }

    synchronized String send(V2TIMMessage msg, String receiver, String groupID, int priority, boolean onlineUserOnly,
                             V2TIMOfflinePushInfo pushInfo, V2TIMSendCallback<V2TIMMessage> cb) {
        if (msg == null || (isEmpty(receiver) && isEmpty(groupID))) {
            fail(cb, ERR_INVALID_PARAMETERS, "message or receiver missing");
            return null;
        }
        if (!loggedIn()) {
            msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        boolean toGroup = !isEmpty(groupID);
        Set<String> members = toGroup ? groups.get(groupID) : null;
        if (toGroup && (members == null || !members.contains(loginUser))) {
            msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            fail(cb, members == null ? ERR_SVR_GROUP_NOT_FOUND : ERR_SVR_GROUP_PERMISSION_DENY,
                    members == null ? "group not found" : "not a group member");
            return null;
        }
        msg.msgID = newId();
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.sender = loginUser;
        msg.priority = priority;
        msg.setSelf(true);
        if (pushInfo != null) {
            msg.offlinePushInfo = pushInfo;
        }
        if (msg.elem instanceof V2TIMImageElem) {
            V2TIMImageElem image = (V2TIMImageElem) msg.elem;
            if (image.imageList.isEmpty()) {
                for (int type = 0; type < 3; type++) {
                    image.imageList.add(image.new V2TIMImage(type, image.path));
                }
            }
        }
        if (cb != null) {
            post(() -> cb.onProgress(100));
        }
        msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        if (toGroup) {
            msg.groupID = groupID;
            msg.userID = null;
            List<V2TIMMessage> history = groupHistory.get(groupID);
            if (history == null) {
                history = new ArrayList<>();
                groupHistory.put(groupID, history);
            }
            history.add(msg);
            for (String member : members) {
                if (!member.equals(loginUser)) {
                    receive(member, msg.copyForReceiver(), onlineUserOnly);
                }
            }
        } else {
            msg.userID = receiver;
            msg.groupID = null;
            conversation(loginUser, "c2c_" + receiver).add(msg);
            V2TIMMessage copy = msg.copyForReceiver();
            if (receiver.equals(loginUser)) {
                deliver(copy);
            } else {
                conversation(receiver, "c2c_" + loginUser).add(copy);
                receive(receiver, copy, onlineUserOnly);
            }
        }
        ok(cb, msg);
        return msg.msgID;
    }

    /** A message that the app's server sends from one user to another (the API stand-in's answers), as send does. */
    public synchronized void sendFromServer(String from, String to, V2TIMMessage msg) {
        msg.msgID = newId();
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.sender = from;
        msg.userID = to;
        msg.groupID = null;
        msg.setSelf(false);
        msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        conversation(from, "c2c_" + to).add(msg);
        V2TIMMessage copy = msg.copyForReceiver();
        conversation(to, "c2c_" + from).add(copy);
        if (to.equals(loginUser)) deliver(copy); else receive(to, copy, false);
    }

    /** A message that the app's server sends to a group (the API stand-in's room messages): its signed-in member hears it. */
    public synchronized void sendGroupFromServer(String groupID, V2TIMMessage msg) {
        msg.msgID = newId();
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.sender = "";
        msg.groupID = groupID;
        msg.userID = null;
        msg.setSelf(false);
        msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        groupHistory.computeIfAbsent(groupID, k -> new ArrayList<>()).add(msg);
        Set<String> members = groups.get(groupID);
        if (loggedIn() && members != null && members.contains(loginUser)) deliver(msg.copyForReceiver());
    }

    /** The receiver is signed out (one process holds one session): keep the message for the next sign-in. */
    private void receive(String user, V2TIMMessage copy, boolean onlineUserOnly) {
        if (onlineUserOnly) {
            return;
        }
        List<V2TIMMessage> list = pending.get(user);
        if (list == null) {
            list = new ArrayList<>();
            pending.put(user, list);
        }
        list.add(copy);
    }

    private void deliver(V2TIMMessage m) {
        for (V2TIMAdvancedMsgListener l : msgListeners) {
            post(() -> l.onRecvNewMessage(m));
        }
    }

    synchronized String insertC2C(V2TIMMessage msg, String userID, String sender, V2TIMValueCallback<V2TIMMessage> cb) {
        if (!loggedIn()) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (msg == null || isEmpty(userID) || isEmpty(sender)) {
            fail(cb, ERR_INVALID_PARAMETERS, "message, userID or sender missing");
            return null;
        }
        msg.msgID = newId();
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.sender = sender;
        msg.userID = userID;
        msg.groupID = null;
        msg.setSelf(sender.equals(loginUser));
        msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
        conversation(loginUser, "c2c_" + userID).add(msg);
        ok(cb, msg);
        return msg.msgID;
    }

    synchronized void history(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        if (!loggedIn()) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (option == null || (isEmpty(option.userID) && isEmpty(option.groupID)) || option.count <= 0) {
            fail(cb, ERR_INVALID_PARAMETERS, "userID/groupID or count missing");
            return;
        }
        List<V2TIMMessage> all;
        if (!isEmpty(option.groupID)) {
            List<V2TIMMessage> g = groupHistory.get(option.groupID);
            all = g == null ? new ArrayList<>() : g;
        } else {
            all = conversation(loginUser, "c2c_" + option.userID);
        }
        boolean older = option.getType == 1 || option.getType == 3;
        int anchor = option.lastMsg == null ? -1 : indexOf(all, option.lastMsg.msgID);
        List<V2TIMMessage> result = new ArrayList<>();
        if (older) {
            for (int i = (anchor < 0 ? all.size() : anchor) - 1; i >= 0 && result.size() < option.count; i--) {
                result.add(all.get(i));
            }
        } else {
            for (int i = anchor < 0 ? 0 : anchor + 1; i < all.size() && result.size() < option.count; i++) {
                result.add(all.get(i));
            }
        }
        ok(cb, result);
    }

    private static int indexOf(List<V2TIMMessage> list, String msgID) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).msgID != null && list.get(i).msgID.equals(msgID)) return i;
        }
        return -1;
    }

    synchronized void find(List<String> msgIDs, V2TIMValueCallback<List<V2TIMMessage>> cb) {
        if (!loggedIn()) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (msgIDs == null) {
            fail(cb, ERR_INVALID_PARAMETERS, "msgIDs missing");
            return;
        }
        List<V2TIMMessage> found = new ArrayList<>();
        for (String id : msgIDs) {
            V2TIMMessage m = lookup(id);
            if (m != null) found.add(m);
        }
        ok(cb, found);
    }

    private V2TIMMessage lookup(String id) {
        Map<String, List<V2TIMMessage>> convs = c2c.get(loginUser);
        if (convs != null) {
            for (List<V2TIMMessage> list : convs.values()) {
                int i = indexOf(list, id);
                if (i >= 0) return list.get(i);
            }
        }
        for (Map.Entry<String, Set<String>> g : groups.entrySet()) {
            List<V2TIMMessage> list = groupHistory.get(g.getKey());
            if (list != null && g.getValue().contains(loginUser)) {
                int i = indexOf(list, id);
                if (i >= 0) return list.get(i);
            }
        }
        return null;
    }

    synchronized void delete(V2TIMMessage msg, V2TIMCallback cb) {
        if (!loggedIn()) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        Map<String, List<V2TIMMessage>> convs = c2c.get(loginUser);
        if (msg != null && convs != null) {
            for (List<V2TIMMessage> list : convs.values()) {
                int i = indexOf(list, msg.msgID);
                if (i >= 0) {
                    list.remove(i).setStatus(V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED);
                    msg.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED);
                    ok(cb);
                    return;
                }
            }
        }
        fail(cb, ERR_INVALID_PARAMETERS, "message not in local storage");
    }

    synchronized void markC2CRead(String userID, V2TIMCallback cb) {
        if (!loggedIn()) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (isEmpty(userID)) {
            fail(cb, ERR_INVALID_PARAMETERS, "userID is empty");
        } else {
            for (V2TIMMessage m : conversation(loginUser, "c2c_" + userID)) {
                m.read = true;
            }
            ok(cb);
        }
    }

    synchronized void deleteConversation(String conversationID, V2TIMCallback cb) {
        if (!loggedIn()) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (conversationID == null || !(conversationID.startsWith("c2c_") || conversationID.startsWith("group_"))) {
            fail(cb, ERR_INVALID_CONVERSATION, "invalid conversation id");
            return;
        }
        Map<String, List<V2TIMMessage>> convs = c2c.get(loginUser);
        if (convs != null) {
            convs.remove(conversationID);
        }
        ok(cb);
    }

    synchronized void setPushConfig(V2TIMOfflinePushConfig config, V2TIMCallback cb) {
        if (!loggedIn()) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else if (config == null || isEmpty(config.token)) {
            fail(cb, ERR_INVALID_PARAMETERS, "push token is empty");
        } else {
            pushConfig = config;
            ok(cb);
        }
    }

    /** The "download" of a sound or image: no server holds files, so the sender's file is the source. */
    void copyFile(String from, String to, V2TIMDownloadCallback cb) {
        File src = from == null ? null : new File(from);
        if (src == null || !src.isFile() || to == null) {
            if (cb != null) post(() -> cb.onError(ERR_SDK_COMM_FILE_NOT_FOUND, "file not found"));
            return;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            if (cb != null) post(() -> cb.onError(ERR_SDK_COMM_FILE_NOT_FOUND, String.valueOf(e.getMessage())));
            return;
        }
        if (cb != null) {
            long size = src.length();
            post(() -> cb.onProgress(new V2TIMElem().new V2ProgressInfo(size, size)));
            post(cb::onSuccess);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
