package unnamed;

import java.util.List;

/** One page of the pretty-number store: its items. */
public class GoodNumPage {
    private List<GoodNumItem> list;

    public List<GoodNumItem> getList() {
        return list;
    }

    /** One pretty number for sale: the number, its level, days and price. */
    public static class GoodNumItem {
        private String number;
        private String level;
        private int days;
        private int price;
        /** The category (the store's tab) the number is listed under. */
        private String category;

        public String getNumber() {
            return number;
        }

        public String getLevel() {
            return level;
        }

        public int getDays() {
            return days;
        }

        public int getPrice() {
            return price;
        }

        /** The category the number is listed under, which a category's list compares with its own. */
        public String getUid() {
            return category;
        }
    }
}
