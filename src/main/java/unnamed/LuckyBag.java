package unnamed;

/**
 * A lucky bag's detail as the bag dialog shows it (LuckyBagDialogFragment, ChatViewEvent.ShowLuckyBagDialog): who
 * sent it, what it holds (a commodity or a gift, with count and value), the amount won and whether it is a birthday
 * bag (birthdayFlag 1 or 2).
 */
public class LuckyBag {
    private int userId;
    private String nickname;
    private String avatarUrl;
    private long amount;
    private String commodityName;
    private String giftName;
    private int count;
    private int type;
    private int value;
    private int birthdayFlag;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getAmount() {
        return amount;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getCount() {
        return count;
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public int getBirthdayFlag() {
        return birthdayFlag;
    }
}
