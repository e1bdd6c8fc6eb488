package unnamed;

/**
 * The diamond reward shown at the top of the game dialog: its picture and its rules text.
 */
public class DiamondListDTO {
    public String imageUrl;
    public String ruleInfo;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRuleInfo() {
        return ruleInfo;
    }
}
