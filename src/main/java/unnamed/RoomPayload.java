package unnamed;

/** The payload block of a RoomInfo, filled by Gson. No caller reads a field of it yet. */
public class RoomPayload {
}
