package unnamed;

/**
 * Sizes of the gift banner row: the pop-up coin texts start topMargin above the banner's bottom.
 */
public final class LayoutMetrics {
    public static final int bannerHeight = DimensionUtils.dp(69.0F);
    public static final int topMargin = DimensionUtils.dp(20.0F);

    private LayoutMetrics() {
    }
}
