package unnamed;

/**
 * One item of the gift pages: a custom gift card (state, type, media counts, listing and expiry)
 * or a backpack tab (name, icon, type, red point and its tab position).
 */
public class GiftItem {
    public int id;
    public int status;
    public int giftType;
    public int propType;
    public String title;
    public String description;
    public String previewUrl;
    public String originUrl;
    public int listedDays;
    public String expireTime;
    public int customCount;
    public int timeCount;
    public int picCount;
    public int textCount;
    public Video video;
    public String img;
    public int num;
    public String name;
    public String nameKey;
    public String iconUrl;
    public int type;
    public boolean hasRedPoint;
    public int position;

    /** The card's video; its duration is in milliseconds. */
    public static class Video {
        public long duration;
    }
}
