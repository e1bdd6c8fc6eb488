/*
 * Computes a horizontal offset from a packed size, adding a fixed padding only in right-to-left
 * layouts.
 */
package unnamed;

public final class LayoutUtils {
    public static final float PADDING = Dimens.mi(10);

    public static final float computeOffset(DensityScope density, boolean isRtl, long size) {
        final float halfDiagonal = OffsetMath.getDistance(OffsetPacking.pack(SizePacking.getWidth(size), SizePacking.getHeight(size))) / 2.0F;

        float offsetX = halfDiagonal;
        // PADDING is converted to pixels through the given density before it is added to half of
        // the computed distance.
        return isRtl ? offsetX + density.toPx(PADDING) : offsetX;
    }
}
