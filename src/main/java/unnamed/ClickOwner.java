package unnamed;

import java.util.List;

/**
 * One row of a rank list: the ranked user, his score and rank, badges and the room he is in.
 * userInfo is set when the user hides behind a masked profile.
 */
public class ClickOwner {
    public UserInfo userInfo;
    public int roomId;
    public int[] onlineStatus;
    public int vipLevel;
    public int wealthLevel;
    public int userLevel;
    public int charmLevel;
    public String countryCode;
    public String prettyUid;
    public String prettyUidLevel;
    public String titleId;
    public String titleName;
    private int uid;
    private String avatar;
    private String nickname;
    private long score;
    private int rank;
    private List<String> medals;

    public int getUid() {
        return uid;
    }

    public int getUserId() {
        return uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public long getScore() {
        return score;
    }

    public long getHotValue() {
        return score;
    }

    public int getRank() {
        return rank;
    }

    public List<String> getMedals() {
        return medals;
    }

    /** The masked profile shown in place of the user. */
    public static class UserInfo {
        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
