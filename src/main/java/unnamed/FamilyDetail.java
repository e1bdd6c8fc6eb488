package unnamed;

/** A family as its edit form shows it: cover, name, tags, how joining works and the edits left. */
public class FamilyDetail {
    private String cover;
    private String name;
    private String tags;
    private int applyType;
    private int nameEditTimes;
    private int tagEditTimes;

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getTags() {
        return tags;
    }

    /** 2: joining needs approval, 1: it does not. */
    public int getApplyType() {
        return applyType;
    }

    public int getNameEditTimes() {
        return nameEditTimes;
    }

    public int getTagEditTimes() {
        return tagEditTimes;
    }
}
