package unnamed;

import java.io.Serializable;

/**
 * One seat of the voice room's mic list: its number, states, the seated user and what the seat
 * shows for them. saveState keeps the values the list last showed, so the seat adapter can tell
 * which parts changed.
 */
public class Card implements Serializable {
    public int seatNo;
    /** 0 when the seat is free. */
    public int state;
    public int lockState;
    public int micState;
    public int muteState;
    public int role;
    public int level;
    public int gender;
    public RoomUserInfo user;
    public String name;
    public String frame;
    public String medal;
    public String badge;
    public String title;
    public transient int orderType;
    public transient ItemHolder orderItem;

    private transient int savedCounterMode;
    private transient int savedRole;
    private transient String savedDecoration;
    private transient ItemHolder savedCounter;

    public RoomUserInfo getUser() {
        return user;
    }

    public int getUserId() {
        return user != null ? user.getUserId() : 0;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public int getState() {
        return state;
    }

    public int getLockState() {
        return lockState;
    }

    public int getMicState() {
        return micState;
    }

    public int getMuteState() {
        return muteState;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return user != null && user.getProfile() != null ? user.getProfile().getAvatarUrl() : null;
    }

    public String getDecoration() {
        return frame;
    }

    public void setFrame(String frame) {
        this.frame = frame;
    }

    public String getDecorationExtra() {
        return medal;
    }

    public void setMedal(String medal) {
        this.medal = medal;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCounterMode() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public ItemHolder getCounter() {
        return orderItem;
    }

    public void setOrderItem(ItemHolder orderItem) {
        this.orderItem = orderItem;
    }

    public int getSavedCounterMode() {
        return savedCounterMode;
    }

    public int getSavedRole() {
        return savedRole;
    }

    public String getSavedDecoration() {
        return savedDecoration;
    }

    public ItemHolder getSavedCounter() {
        return savedCounter;
    }

    /** Keeps what the list shows now, for the next comparison. */
    public void saveState() {
        savedCounterMode = orderType;
        savedRole = role;
        savedDecoration = frame;
        savedCounter = orderItem;
    }
}
