package unnamed;

/** A badge for the seat of one user (the seat panel's update): the user it belongs to. */
public class SeatBadge {
    private int userId;

    public int getUserId() {
        return userId;
    }
}
