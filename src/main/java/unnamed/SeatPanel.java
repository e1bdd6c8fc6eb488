package unnamed;

/**
 * A panel of seats beside the room's seat list (RoomSeatsView.seatPanel); T is the panel's view
 * type. It plays a gift on the seat of the user.
 */
public interface SeatPanel<T> {
    void showGift(int uid, ShowConfig gift);
}
