package unnamed;

/**
 * A user's profile answer: id, name and avatar, the family role with its page, the page number
 * and the photo detail.
 */
public class UserProfile {
    public FamilyRoleInfo roleInfo;
    public int pageNumber;
    private int userId;
    private String avatarUrl;
    private String nickname;
    private Detail detail;

    public int getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public Detail getDetail() {
        return detail;
    }

    /** The profile's five photo URLs, in order. */
    public static class Detail {
        private String summary;
        private String note;
        private String extra;
        private String hint;
        private String tip;

        public String getSummary() {
            return summary;
        }

        public String getNote() {
            return note;
        }

        public String getExtra() {
            return extra;
        }

        public String getHint() {
            return hint;
        }

        public String getTip() {
            return tip;
        }
    }
}
