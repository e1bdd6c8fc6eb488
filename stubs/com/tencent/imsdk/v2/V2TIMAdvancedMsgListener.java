/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code; it cannot run on the JVM). In-memory IM: see InMemoryIm. */
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) {
    }
}
