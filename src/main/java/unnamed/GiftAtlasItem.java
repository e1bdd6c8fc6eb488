package unnamed;

/**
 * A gift of the gift atlas as the server answers it (read by Gson): the gift (name, image,
 * animation, price), how many the user obtained, the experience gathered on it, the atlas level
 * reached and whether it is lit.
 */
public class GiftAtlasItem {
    public String name;
    public String imageUrl;
    public String animUrl;
    public String svgaUrl;
    public int animType;
    public int price;
    public int obtainCount;
    public long exp;
    public int level;
    public boolean lit;
}
