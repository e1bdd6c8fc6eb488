package unnamed;

/**
 * The user's VIP standing in a room: its status code (10 none, 100 and 200 the room level row, 500
 * the level progress).
 */
public class VipStatus {
    private int status;

    public final int getStatus() {
        return this.status;
    }
}
