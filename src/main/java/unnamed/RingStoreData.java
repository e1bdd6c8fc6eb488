package unnamed;

/**
 * The ring store's goods: each Product is one row of RingProductAdapter (its image, its store
 * time and how many the user holds).
 */
public final class RingStoreData {

    public static final class Product {
        public String imageUrl;
        public long storeTime;
        public int count;

        public String getImageUrl() {
            return imageUrl;
        }

        public long getStoreTime() {
            return storeTime;
        }

        public int getCount() {
            return count;
        }
    }
}
