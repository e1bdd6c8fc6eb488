/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code; it cannot run on the JVM). In-memory IM: see InMemoryIm. */
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** conversationID is "c2c_" + userID or "group_" + groupID. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        InMemoryIm.get().deleteConversation(conversationID, callback);
    }
}
