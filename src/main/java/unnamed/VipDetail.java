package unnamed;

/**
 * The VIP detail of a room: the room's info and the member level.
 */
public class VipDetail {
    private MihaaRoomData roomInfo;
    private MihaaLevelInfo levelInfo;

    public final MihaaRoomData getRoomInfo() {
        return this.roomInfo;
    }

    public final MihaaLevelInfo getLevelInfo() {
        return this.levelInfo;
    }
}
