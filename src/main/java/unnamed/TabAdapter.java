package unnamed;

/**
 * The data source that LiveRankButton holds; the button reads it as a
 * MallIPHomeInfoApiActivity.TabListSource (the tab count and titles).
 */
public interface TabAdapter {
}
