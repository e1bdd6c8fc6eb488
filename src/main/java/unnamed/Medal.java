package unnamed;

/** One medal a user wears: a SourceEntry with its slot type, level, and image (asset id). */
public class Medal extends SourceEntry {
    public String imageId;
    private int level;
    private int type;
    private String tertiary;

    public int level() {
        return level;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTertiary(String tertiary) {
        this.tertiary = tertiary;
    }
}
