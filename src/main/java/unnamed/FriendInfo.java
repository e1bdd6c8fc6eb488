package unnamed;

import java.io.Serializable;

/**
 * One entry of the friends-in-room list (FriendsInRoomResponse); the family gift list also adds header entries of this type.
 */
public class FriendInfo implements Serializable {
    private boolean header;
    private boolean receiveHeader;
    private int spanSize;
    private String title;

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setReceiveHeader(boolean receiveHeader) {
        this.receiveHeader = receiveHeader;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
