package unnamed;

/** The family info answer: its code, notice text and notice detail, tag, owner, member counts and slogan (note). */
public class GiftRecord {
    public String code;
    private String description;
    private GiftDetail detail;
    private String hint;
    private String owner;
    private String extra;
    private String giftName;
    private String note;

    public String getDescription() {
        return description;
    }

    public GiftDetail getDetail() {
        return detail;
    }

    public String getHint() {
        return hint;
    }

    public String getOwner() {
        return owner;
    }

    public String getExtra() {
        return extra;
    }

    public String getGiftName() {
        return giftName;
    }

    /** The family's slogan, which the family home shows in its header and the slogan edit updates. */
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /** The notice's review state: its subtitle holds the state code. */
    public static class GiftDetail {
        private String subtitle;

        public String getSubtitle() {
            return subtitle;
        }
    }
}
