package unnamed;

import java.util.List;

/** One page of the pretty-number store: its items. */
public class GoodNumPage {
    private List<GoodNumItem> list;

    public List<GoodNumItem> getList() {
        return list;
    }

    /** One pretty number for sale: the number, its level and level name, days and price. */
    public static class GoodNumItem {
        private String number;
        private String level;
        private String levelName;
        private int days;
        private int price;
        private boolean selected;

        public String getNumber() {
            return number;
        }

        public String getLevel() {
            return level;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getDays() {
            return days;
        }

        public int getPrice() {
            return price;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
