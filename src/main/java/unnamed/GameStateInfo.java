package unnamed;

/**
 * The state of the game being played in a room, as the room's game-state message carries it: the
 * game (its type, which also identifies the game to open), its state (1 ready, 2 playing) and a text.
 */
public class GameStateInfo {
    public int gameType;
    public int state;
    public String text = "";

    /** The game to open: the game type the room reports. */
    public int getGameId() {
        return gameType;
    }
}
