package unnamed;

import java.util.List;

/** The recharge gift box answer: the prizes it holds, its countdown (seconds), gift count and golds. */
public class RechargeRewardInfo {
    private List<PrizeItem> prizes;
    private int countdown;
    private int giftCount;
    private long golds;

    public int getCountdown() {
        return countdown;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public long getGolds() {
        return golds;
    }

    public List<PrizeItem> getPrizes() {
        return prizes;
    }

    /** One prize: its icon, count, sort priority and the image its history row shows. */
    public static class PrizeItem {
        public String icon;
        public int count;
        private int priority;
        private String description;

        public int getPriority() {
            return priority;
        }

        public String getDescription() {
            return description;
        }
    }
}
