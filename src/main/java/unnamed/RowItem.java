package unnamed;

/**
 * One label of a user's title row, as UserTitleAdapter binds it. viewType picks the row layout;
 * image and bgRes are drawable ids, title the text, resource the image
 * (a resource id or URL) or the colour config of a medal or tag, targetId the id a family tag opens.
 */
public class RowItem {
    public int viewType;
    public int image;
    public int bgRes;
    public String title;
    public Object resource;
    public int targetId;

    public RowItem() {
    }

    /** A String value is also the label's title (medal and tag rows show it). */
    public RowItem(int viewType, Object resource) {
        this.viewType = viewType;
        this.resource = resource;
        if (resource instanceof String) {
            this.title = (String) resource;
        }
    }

    public RowItem(int image, int bgRes, String title, int viewType) {
        this.image = image;
        this.bgRes = bgRes;
        this.title = title;
        this.viewType = viewType;
    }
}
