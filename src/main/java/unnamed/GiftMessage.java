package unnamed;

/**
 * The payload of a gift IM message (custom message): who sent which gift to whom, how many, and the
 * gift's own fields that the receiver shows.
 */
public class GiftMessage {
    public int senderId;
    public int receiverId;
    public int receiverGender;
    public int giftCount;
    public int age;
    public int priority;
    public int points;
    public String giftName;
    public String iconUrl;
    public String roomName;
    public String extra;
    public String displayName;
    public String remark;
    public String detail;
    public String label;

    public int getSenderId() {
        return senderId;
    }

    public int senderId() {
        return senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    /** The sender's id, as the session list's target. */
    public int getFromUid() {
        return senderId;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public int receiverId() {
        return receiverId;
    }

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public int getReceiverGender() {
        return receiverGender;
    }

    /** The receiver's gender, under the name the sender's chat row reads it by. */
    public int getGender() {
        return receiverGender;
    }

    public int gender() {
        return receiverGender;
    }

    public String getGiftName() {
        return giftName;
    }

    public String giftName() {
        return giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public int giftCount() {
        return giftCount;
    }

    public int getGiftNum() {
        return giftCount;
    }

    public int getCount() {
        return giftCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDetail() {
        return detail;
    }

    public int getPriority() {
        return priority;
    }

    public String getLabel() {
        return label;
    }

    public int getPoints() {
        return points;
    }
}
