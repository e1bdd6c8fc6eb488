package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A coin rebate of a gift, as the room message announces it: who sent which gift, and the rebate
 * items (coins and rate). The room controller fills in the texts of one message per item (on a
 * clone), and the rebate row shows them.
 */
public class RebateInfo implements Cloneable {
    public String senderName;
    public String giftName;
    public String iconUrl;
    public String targetId;
    public List<Item> rebates = new ArrayList<>();

    private transient String title;
    private transient String suffix;
    private transient CharSequence rewardText;
    private transient String percent;

    public List<Item> getRebates() {
        return rebates;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setRewardText(CharSequence rewardText) {
        this.rewardText = rewardText;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    /** The row's first line: the "sender sent gift" title. */
    public CharSequence getNickName() {
        return title;
    }

    /** The row's reward line. */
    public CharSequence getContent() {
        return rewardText;
    }

    /** The rebate figure drawn as image digits. */
    public String getCountText() {
        return percent;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** One rebate step: the coins it gives and its rate. */
    public static class Item {
        public int coins;
        public float rate;

        public int getCoins() {
            return coins;
        }

        public float getRate() {
            return rate;
        }
    }
}
