package unnamed;

/**
 * Holds the user's current room seat state, whose tag the login and stat requests send.
 */
public final class RoomSeatManager {

    private static volatile RoomSeatState current;

    private RoomSeatManager() {
    }

    /** The current seat state, or null when there is none (the requests then send an empty tag). */
    public static RoomSeatState current() {
        return current;
    }
}
