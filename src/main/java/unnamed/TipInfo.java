package unnamed;

/** A tip that a party has started: the room to go to, and whose avatar and name the tip shows. */
public class TipInfo {
    public final int roomId;
    public final String userName;
    public final String avatarUrl;

    public TipInfo(int roomId, String userName, String avatarUrl) {
        this.roomId = roomId;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
    }
}
