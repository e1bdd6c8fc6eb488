package unnamed;

import java.io.Serializable;

/**
 * A shared game card (a game and the room it is played in), as a chat message carries it and the
 * share popup sends it. Callers read and write its fields under several names; each name below
 * says which field it stands for.
 */
public class ShareCardData implements Serializable {
    private int gameId;
    private String gameName = "";
    private String gameIcon = "";
    private int gameType;
    private int roomId;
    private String roomName = "";
    private int roomType;
    private String hint = "";

    public int getGameId() {
        return gameId;
    }

    /** The game id. */
    public int getId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /** The game name. */
    public String getTitle() {
        return gameName;
    }

    /** The game name. */
    public void setAuthor(String gameName) {
        this.gameName = gameName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    /** The game icon. */
    public String getImageUrl() {
        return gameIcon;
    }

    /** The game icon. */
    public void setAvatarUrl(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    /** The game type. */
    public int getCount() {
        return gameType;
    }

    /** The game type. */
    public void setWidth(int gameType) {
        this.gameType = gameType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    /** The room id. */
    public void setHeight(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    /** The room name. */
    public String getSubtitle() {
        return roomName;
    }

    /** The room name. */
    public void setBody(String roomName) {
        this.roomName = roomName;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /** The room type. */
    public void setCount(int roomType) {
        this.roomType = roomType;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /** The hint. */
    public String getFooter() {
        return hint;
    }

    /** The hint. */
    public void setRemark(String hint) {
        this.hint = hint;
    }
}
