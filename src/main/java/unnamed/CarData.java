package unnamed;

import java.util.List;

/** A user's vehicles as the vehicle request answers them (read by Gson): the list of owned entries. */
public class CarData {
    private List<Entry> list;

    public List<Entry> getList() {
        return list;
    }

    /** One vehicle: its name, icon, days left and count held. */
    public static class Entry {
        private String name;
        private String iconUrl;
        private int leftDays;
        private Integer count;

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getLeftDays() {
            return leftDays;
        }

        public Integer getCount() {
            return count == null ? 0 : count;
        }
    }
}
