/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code; it cannot run on the JVM). In-memory IM: see InMemoryIm. */
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    int getType = 1;
    String userID;
    String groupID;
    int count;
    V2TIMMessage lastMsg;

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLastMsg(V2TIMMessage lastMsg) {
        this.lastMsg = lastMsg;
    }
}
