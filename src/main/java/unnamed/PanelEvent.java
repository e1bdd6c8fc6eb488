package unnamed;

/**
 * An event for the room's seat panel, the argument of ChatPanelCallbacks.handleEvent (RoomSeatsView takes it and does
 * nothing with it).
 */
public class PanelEvent {
}
