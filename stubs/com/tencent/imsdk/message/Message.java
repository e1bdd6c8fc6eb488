/* Stand-in for the IM SDK's internal message (com.tencent.imsdk.message.Message of imsdk-plus, not served).
   Each V2TIMMessage of the in-memory IM stand-in keeps its send state here. */
package com.tencent.imsdk.message;

public class Message implements java.io.Serializable {
    private int messageStatus = 1;
    private boolean isMessageSender;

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
}
