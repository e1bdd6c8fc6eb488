package unnamed;

/**
 * A user's profile answer: the family role with its page, the page number and the photo detail.
 */
public class UserProfile {
    public FamilyRoleInfo roleInfo;
    public int pageNumber;
    private Detail detail;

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
