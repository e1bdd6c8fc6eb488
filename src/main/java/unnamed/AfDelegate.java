package unnamed;

import org.json.JSONObject;

/**
 * Keeps the latest room-wide broadcast that reached an attached room, with the count of broadcasts
 * still to come (remainFull), for the room view to show.
 */
public final class AfDelegate {
    public static volatile JSONObject latest;
    public static volatile int remainFull;

    private AfDelegate() {
    }

    public static void handleBroadcast(JSONObject broadcast, int remaining) {
        latest = broadcast;
        remainFull = remaining;
    }
}
