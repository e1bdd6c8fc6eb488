package unnamed;

/** A lucky bag's records as its dialog lists them (LuckyBagAdapter): one Receiver per user who got something. */
public final class LuckyBagInfo {

    /** Who got what from the bag: status 2 is gold (count), any other status the lucky count and the gift image. */
    public static final class Receiver {
        private String avatar;
        private String nick;
        private String luckyNum;
        private int status;
        private String count;
        private String gift;
        /** The bag's type (the dialog picks its title by the first record's type). */
        private int type;

        public String getAvatar() {
            return avatar;
        }

        public String getNick() {
            return nick;
        }

        public String getLuckyNum() {
            return luckyNum;
        }

        public int getStatus() {
            return status;
        }

        public String getCount() {
            return count;
        }

        public String getGift() {
            return gift;
        }

        public int getType() {
            return type;
        }
    }
}
