package unnamed;

/**
 * One member of a family or record list: ids, position and kind, role and selection, the user's
 * name and avatar, contribution value, and online state with the last login time in seconds.
 */
public class HistoryItem implements java.io.Serializable {
    public int id;
    public int index;
    public int type;
    public int userId;
    public int memberId;
    public int role;
    public int selectState;
    public String name;
    public String nickname;
    public String nickName;
    public String avatar;
    public String avatarUrl;
    public long value;
    public int onlineStatus;
    public int lastLoginTime;
}
