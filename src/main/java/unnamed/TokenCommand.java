package unnamed;

import java.io.Serializable;

/**
 * A relation upgrade pushed over IM (custom message 608): the other user (target id, name,
 * avatar), the new relation level and its name, and the current user's avatar. The upgrade
 * screen reads it from its intent.
 */
public class TokenCommand implements Serializable {
    private int targetId;
    private String name;
    private String avatar;
    private int level;
    private String levelName;
    private String selfAvatar;

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getTargetUserId() {
        return targetId;
    }

    public int getUserId() {
        return targetId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOppositeName() {
        return name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOppositeAvatarUrl() {
        return avatar;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /** The relation's state is its level: 0 is no relation. */
    public int getRelationStatus() {
        return level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getSelfName() {
        return levelName;
    }

    public void setSelfAvatar(String selfAvatar) {
        this.selfAvatar = selfAvatar;
    }

    public String getSelfAvatarUrl() {
        return selfAvatar;
    }
}
