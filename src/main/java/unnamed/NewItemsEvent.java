package unnamed;

/** A game room's detail as the hot-room list loads it: the room, its count and the game it runs. */
public class NewItemsEvent {
    private int roomId;
    private int count;
    private int gameId;

    public int getRoomId() {
        return roomId;
    }

    public int getCount() {
        return count;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }
}
