package unnamed;

/**
 * The decoration of the room's seats that RoomSeatsView.updateSeatDecoration hands to the seat
 * adapter.
 */
public class SeatDecoration {
}
