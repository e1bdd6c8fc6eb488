package unnamed;

/** One medal or tag of a profile: its tag text, images, animation and description. */
public class SourceEntry {
    public String tag;
    public String tagDescription;
    public String name;
    public String description;
    public String imageUrl;
    public String sourceUrl;
    public String sourceKey;
    public String animationUrl;
    public int animationType;
    private int category;
    private String obtainTime;

    public int getCategory() {
        return category;
    }

    public String getObtainTime() {
        return obtainTime;
    }
}
