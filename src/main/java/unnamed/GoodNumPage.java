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
    }
}
