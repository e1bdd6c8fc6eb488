package unnamed;

/** One medal a user wears: its slot type, name, level, and image (URL, asset id and level). */
public class Medal {
    public String name;
    public String secondary;
    public String imageUrl;
    public String imageId;
    public int imageLevel;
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
