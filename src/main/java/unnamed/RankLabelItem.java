package unnamed;

/**
 * One label of a user's title row. Its type picks the row: 0 icon and title on a background,
 * 1 a wealth level, 3 a title on a background, other types an image (a resource id or a URL).
 * It is the RowItem that UserTitleAdapter binds; the constructors fill both sets of fields.
 */
public class RankLabelItem extends RowItem {
    public int type;
    public int iconRes;
    public int backgroundRes;
    public Object imageUrl;
    public int level;

    public RankLabelItem() {
    }

    public RankLabelItem(int type, Object imageUrl) {
        super(type, imageUrl);
        this.type = type;
        this.imageUrl = imageUrl;
    }

    public RankLabelItem(int backgroundRes, String title, int type) {
        super(0, backgroundRes, title, type);
        this.backgroundRes = backgroundRes;
        this.title = title;
        this.type = type;
    }

    public RankLabelItem(int iconRes, int backgroundRes, String title, int type) {
        super(iconRes, backgroundRes, title, type);
        this.iconRes = iconRes;
        this.backgroundRes = backgroundRes;
        this.title = title;
        this.type = type;
    }
}
