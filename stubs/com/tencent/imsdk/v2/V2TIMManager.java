/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code; it cannot run on the JVM). In-memory IM: see InMemoryIm. */
package com.tencent.imsdk.v2;

import android.content.Context;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        return InMemoryIm.get().initSDK(context, sdkAppID, listener);
    }

    public void unInitSDK() {
        InMemoryIm.get().unInitSDK();
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        InMemoryIm.get().login(userID, userSig, callback);
    }

    public void logout(V2TIMCallback callback) {
        InMemoryIm.get().logout(callback);
    }

    public String getLoginUser() {
        return InMemoryIm.get().getLoginUser();
    }

    public int getLoginStatus() {
        return InMemoryIm.get().getLoginStatus();
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        InMemoryIm.get().joinGroup(groupID, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        InMemoryIm.get().quitGroup(groupID, callback);
    }

    /** The one group listener (a later call replaces it; null removes it). */
    public void setGroupListener(V2TIMGroupListener listener) {
        InMemoryIm.get().setGroupListener(listener);
    }
}
