package unnamed;

/** The lucky wheel draw answer: the index the wheel stops at and the won gift's image and count. */
public class LotteryResult {
    private int index;
    private String giftImage;
    private int giftNum;

    public int getIndex() {
        return index;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public int getGiftNum() {
        return giftNum;
    }
}
