/* Stand-in for the Tencent IM SDK (com.tencent.imsdk, native code; it cannot run on the JVM). In-memory IM: see InMemoryIm. */
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.Message;

public class V2TIMMessage implements java.io.Serializable {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;

    /** Send state and direction. */
    private final Message message = new Message();
    String msgID;
    long timestamp;
    String sender;
    String userID;
    String groupID;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMElem elem;
    int priority;
    String localCustomData = "";
    int localCustomInt;
    String cloudCustomData = "";
    V2TIMOfflinePushInfo offlinePushInfo = new V2TIMOfflinePushInfo();
    /** A received message is unread until its C2C conversation is marked read. */
    boolean read;

    V2TIMMessage() {
    }

    /** A copy for the other side of a conversation (its own local data and state). */
    V2TIMMessage copyForReceiver() {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID;
        m.timestamp = timestamp;
        m.sender = sender;
        m.userID = groupID == null ? sender : null;
        m.groupID = groupID;
        m.elemType = elemType;
        m.elem = elem;
        m.priority = priority;
        m.cloudCustomData = cloudCustomData;
        m.offlinePushInfo = offlinePushInfo;
        m.setStatus(V2TIM_MSG_STATUS_SEND_SUCC);
        m.setSelf(false);
        return m;
    }

    void setStatus(int status) {
        message.setMessageStatus(status);
    }

    void setSelf(boolean self) {
        message.setIsMessageSender(self);
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getStatus() {
        return message.getMessageStatus();
    }

    public boolean isSelf() {
        return message.isMessageSender();
    }

    /** Own messages count as read. */
    public boolean isRead() {
        return read || isSelf();
    }

    public int getElemType() {
        return elemType;
    }

    public int getPriority() {
        return priority;
    }

    public V2TIMTextElem getTextElem() {
        return elemType == V2TIM_ELEM_TYPE_TEXT ? (V2TIMTextElem) elem : null;
    }

    public V2TIMCustomElem getCustomElem() {
        return elemType == V2TIM_ELEM_TYPE_CUSTOM ? (V2TIMCustomElem) elem : null;
    }

    public V2TIMImageElem getImageElem() {
        return elemType == V2TIM_ELEM_TYPE_IMAGE ? (V2TIMImageElem) elem : null;
    }

    public V2TIMSoundElem getSoundElem() {
        return elemType == V2TIM_ELEM_TYPE_SOUND ? (V2TIMSoundElem) elem : null;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String data) {
        localCustomData = data;
    }

    public int getLocalCustomInt() {
        return localCustomInt;
    }

    public void setLocalCustomInt(int value) {
        localCustomInt = value;
    }

    public void setCloudCustomData(String data) {
        cloudCustomData = data;
    }

    public V2TIMOfflinePushInfo getOfflinePushInfo() {
        return offlinePushInfo;
    }
}
