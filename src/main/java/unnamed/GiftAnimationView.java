package unnamed;

import java.io.Serializable;

/**
 * A room user as the chat, gift and popover views show them (built from MihaaUserInfo by
 * toRoomUserInfo): id, nick, role and the decoration config.
 */
public class GiftAnimationView implements Serializable {
    public int uid;
    public int role;
    public String nick;
    public String name;
    public PopoverItemConfig config;

    public GiftAnimationView() {
    }

    /** True when s has at least one character (ViewModelHolder asks it of the user's vip id). */
    public static boolean isNotEmpty(CharSequence s) {
        return s != null && s.length() > 0;
    }

    public int getUserId() {
        return uid;
    }

    public int getId() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getNickName() {
        return nick;
    }

    public String getNickname() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PopoverItemConfig getConfig() {
        return config;
    }

    public void setConfig(PopoverItemConfig config) {
        this.config = config;
    }

    /** Fills the name from the nick when no name was given. */
    public void refresh() {
        if (name == null || name.isEmpty()) {
            name = nick;
        }
    }

    /** The decoration a user carries into the room: avatar and frames, noble and wealth levels. */
    public static class PopoverItemConfig implements Serializable {
        public String actTitles;
        public String avatar;
        public String avatarFrame;
        public String avatarFrameJson;
        public String chatBubble;
        public int coupleLv;
        public String coupleNick;
        public int coupleUid;
        public int familyLevel;
        public String familyTag;
        public String guildTag;
        public String guildTagUrl;
        public String medal;
        public int nobleLevel;
        public int sex;
        public int symbol;
        public int uidLevel;
        public String prettyUid;
        public String vipMedalImg;
        public String vipName;
        public int wealthLv;
        public int hallOfFameLv;
        public String carFrame;
        public String carDiyJson;
        public String entryShow;
        public int rookieGiftId;
        public int isFans;
        public int roomWelcomeMinNobleLevel;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setChatBubble(String chatBubble) {
            this.chatBubble = chatBubble;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public void setNobleLevel(int nobleLevel) {
            this.nobleLevel = nobleLevel;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSymbol(int symbol) {
            this.symbol = symbol;
        }

        public void setHallOfFameLv(int hallOfFameLv) {
            this.hallOfFameLv = hallOfFameLv;
        }

        public void setRoomWelcomeMinNobleLevel(int level) {
            this.roomWelcomeMinNobleLevel = level;
        }
    }
}
