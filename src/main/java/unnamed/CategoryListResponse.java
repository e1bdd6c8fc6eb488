package unnamed;

import java.util.List;

/** The number-center category list: one tab per item, with its title and the code its page loads. */
public class CategoryListResponse {
    private List<CategoryItem> items;

    public List<CategoryItem> getItems() {
        return items;
    }

    public static class CategoryItem {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
