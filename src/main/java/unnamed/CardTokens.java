/*
 * Holds fixed card style values as static fields, computed once in the static initializer and read
 * through getters on the INSTANCE singleton.
 */
package unnamed;

public final class CardTokens {
    public static final CardTokens INSTANCE = new CardTokens();
    public static final ColorKey containerColor = ColorKey.Primary;
    /**
     * cornerRadius, borderWidth and iconSize all hold DensityUtils.toDp(4.0), so changing the
     * shared spacing changes all three.
     */
    public static final float cornerRadius;
    public static final float borderWidth;
    public static final float iconSize;
    /**
     * Computed from 48.0 rather than from the shared 4.0 spacing.
     */
    public static final float minTouchSize;

    public final ColorKey getContainerColor() {
        return containerColor;
    }

    public final float getCornerRadius() {
        return cornerRadius;
    }

    public final float getMinTouchSize() {
        return minTouchSize;
    }

    public final float getBorderWidth() {
        return borderWidth;
    }

    public final float getIconSize() {
        return iconSize;
    }

    private CardTokens() {
    }

    static {
        ShapeKey shape = ShapeKey.CornerExtraLarge;
        float spacing = (float) 4.0;
        DensityUtils.toDp(spacing);
        cornerRadius = DensityUtils.toDp(spacing);
        DensityUtils.toDp(spacing);
        borderWidth = DensityUtils.toDp(spacing);
        ColorKey containerColor = ColorKey.Background;
        iconSize = DensityUtils.toDp(spacing);
        minTouchSize = DensityUtils.toDp((float) 48.0);
    }
}
