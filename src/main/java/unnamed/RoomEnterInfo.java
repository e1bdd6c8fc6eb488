package unnamed;

/** The action a room screen hands on when the user enters a room; its handlers read no field of it. */
public class RoomEnterInfo {
}
