package unnamed;

import java.util.List;

/** One page of the CP background store (ProductListFragment): the products offered, each with its state for this user. */
public final class ProductPage {
    public List<Product> items;

    /** A store product: its image and preview, how long it is held, and status 1 while in use. */
    public static final class Product {
        public int id;
        public String name;
        public String imageUrl;
        public String previewImage;
        public int status;
        public long expireTime;
        public int days;
        public int leftTime;
    }
}
