package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A party post: its id and category, owner (nickname, avatar), content, start date and time and
 * end date, state and status with its text, and who joined (count and first users).
 */
public class PartyInfo implements Serializable {
    private int id;
    private int category;
    private String nickname;
    private String avatar;
    private String content;
    private String startDate;
    private String startTime;
    private String endDate;
    private int state;
    private int status;
    private String statusText;
    private boolean joined;
    private boolean owner;
    private int joinCount;
    private List<User> joinUsers;

    public int getId() {
        return id;
    }

    public int getPartyId() {
        return id;
    }

    public int getJoinId() {
        return id;
    }

    public int getCategory() {
        return category;
    }

    /** The type a report of this party is filed under: its category. */
    public int getReportId() {
        return category;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTime() {
        return startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isOwner() {
        return owner;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public List<User> getJoinUsers() {
        return joinUsers;
    }

    /** A user who joined the party. */
    public static class User implements Serializable {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
