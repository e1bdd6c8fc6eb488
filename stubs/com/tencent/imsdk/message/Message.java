/* Stand-in for the IM SDK's internal message (com.tencent.imsdk.message.Message of imsdk-plus, not served).
   Each V2TIMMessage of the in-memory IM stand-in keeps its send state here. */
package com.tencent.imsdk.message;

public class Message implements java.io.Serializable {
    private int messageStatus = 1;
    private boolean isMessageSender;
    private final long clientTime = System.currentTimeMillis();

    public void setMessageStatus(int status) {
        messageStatus = status;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setIsMessageSender(boolean isSender) {
        isMessageSender = isSender;
    }

    public boolean isMessageSender() {
        return isMessageSender;
    }

    /** When the message was made on this device (ms); the chat sorts its history by it. */
    public long getClientTime() {
        return clientTime;
    }
}
