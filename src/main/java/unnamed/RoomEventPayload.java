package unnamed;

/**
 * A gift to animate: the gift and its sender and receiver, posted from the session thread to the
 * main thread.
 */
public final class RoomEventPayload {
    public ShowConfig gift;
    public RoomUserInfo fromUser;
    public RoomUserInfo toUser;
}
