package unnamed;

/**
 * RoomSeatsView's view helper (its viewHelper, made on first use); nothing is called on it.
 */
public final class RoomViewHelper {
}
