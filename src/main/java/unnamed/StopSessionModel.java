package unnamed;

/**
 * One entry of the interaction list that ImSessionManager builds from a system message (action
 * 200): the session or interaction, its item, when it happened and the user who caused it.
 */
public class StopSessionModel {
    public int actionType;
    public int sessionType;
    public String sessionTypeStr;
    public String sessionTitle;
    public int interactType;
    public int recordId;
    public int status;
    public long timeStamp;
    public int audioMode;
    public String thumbnailUrl;
    public int mediaHeight;
    public int itemId;
    public String itemName;
    public int itemCount;
    public long itemValue;
    public int catchUserId;
    public String catchUserName;
    public String catchUserAvatar;
}
