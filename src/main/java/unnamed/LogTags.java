package unnamed;

/**
 * Tags of the app's log lines, one per feature, so that a feature's lines can be filtered
 * together.
 */
public final class LogTags {
    public static final String TAG = "Session";
    public static final String tag = "Seat";
    public static final String imTag = "IM";
    public static final String ROOM = "Room";
    public static final String JOIN_ROOM = "JoinRoom";
    public static final String GIFT = "Gift";
    public static final String LOGIN = "Login";
    public static final String GROUP_CLOSE = "GroupClose";
    public static final String GROUP_MEMBER = "GroupMember";
    public static final String USER_CARD = "UserCard";
    public static final String PRODUCT = "Product";

    private LogTags() {
    }
}
