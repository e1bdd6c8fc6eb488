package unnamed;

import java.util.List;

/**
 * A user in the room's online list: who they are, their role in the room (500 owner, 200 admin),
 * levels, badges and medals. index above 0 puts them in the noble list. Equal by uid, so a page
 * that repeats a user adds them once.
 */
public final class RoomOnlineUser {
    public int uid;
    public String avatar;
    public String nickname;
    public int role;
    public int index;
    public int nobleLevel;
    public int hallLevel;
    public int userLevel;
    public String prettyUid;
    public String prettyUidLevel;
    public String countryCode;
    public VipMedalInfo vipInfo;
    public List<String> medals;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRole() {
        return role;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoomOnlineUser && ((RoomOnlineUser) other).uid == uid;
    }

    @Override
    public int hashCode() {
        return uid;
    }
}
