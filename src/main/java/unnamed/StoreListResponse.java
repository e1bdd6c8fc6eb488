package unnamed;

import java.util.List;

/**
 * One tab of the store (VehicleStoreFragment), as the server answers it (read by Gson): its items, and for the
 * title tab how many titles the user holds (count) of how many (limit).
 */
public class StoreListResponse {
    private List<Item> list;
    private int count;
    private int limit;

    public List<Item> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public int getLimit() {
        return limit;
    }

    /** A store item: its id, name, price, picture, the resource (and effect) it applies, a title's resource, and whether the user uses it. */
    public static class Item {
        private String id;
        private String name;
        private long price;
        private String image;
        private String resource;
        private String effect;
        private String titleResource;
        private boolean used;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }

        public String getResource() {
            return resource;
        }

        public String getEffect() {
            return effect;
        }

        public String getTitleResource() {
            return titleResource;
        }

        public boolean isUsed() {
            return used;
        }
    }
}
