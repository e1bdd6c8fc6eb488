package unnamed;

import java.util.List;

/** One tab of the first-recharge dialog: its title and the gifts that recharge brings. */
public class RechargeItem {
    private String tabTitle;
    private List<Gift> gifts;

    public String getTabTitle() {
        return tabTitle;
    }

    public List<Gift> getGifts() {
        return gifts;
    }

    public static class Gift {
        private String name;
        private String iconUrl;

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }
    }
}
