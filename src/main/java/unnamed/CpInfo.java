package unnamed;

/**
 * A CP (couple) relation: its two partners, start time (seconds) and days together, intimacy
 * with its value and level, rank, and the ring.
 */
public class CpInfo {
    public Partner partner1;
    public Partner partner2;
    public UserInfo startUser;
    public UserInfo endUser;
    public long startTime;
    public int days;
    public long intimacy;
    public long intimacyValue;
    public int rank;
    public LevelInfo level;
    public LevelInfo levelInfo;
    public String ringImageUrl;
    public Ring ring;

    /** One partner of the relation. */
    public static class Partner {
        public int uid;
        public String name;
        public String avatarUrl;
    }

    /** A user shown at one end of the relation. */
    public static class UserInfo {
        public int userId;
        public String nickname;
        public String avatarUrl;
    }

    /** The relation's level. */
    public static class LevelInfo {
        private int level;

        public int getLevel() {
            return level;
        }

        public int count() {
            return level;
        }
    }

    /** The relation's ring: its image, animation source and price flag. */
    public static class Ring {
        public int price;
        public String subtitle;
        public String source;
    }
}
