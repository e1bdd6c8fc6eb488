package unnamed;

import java.util.List;

/** One page of a user's gift atlas: its items and the server's total. */
public class GiftPageResult {
    public List<GiftAtlasItem> items;
    public int total;

    /** The page's items, under the name the profile screen reads them by. */
    public List<GiftAtlasItem> getList() {
        return items;
    }
}
