/*
 * Static helpers that convert between px, dp and sp through a Compose Density. They also convert
 * packed two-float sizes stored in a single long.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public final class UnitConvertersKt {

    public static float toDp(Density density, float px) {
        // The pixel value is divided by the density factor before DensityUtils.pxToDp is applied
        // to it.
        return DensityUtils.pxToDp(px / density.getDensity());
    }

    public static float toDp(Density density, int px) {
        return DensityUtils.pxToDp(px / density.getDensity());
    }

    public static float toPx(Density density, float dp) {
        return density.getDensity() * dp;
    }

    public static int roundToPx(Density density, float px) {
        float px2 = density.toPx(px);
        // An infinite result, positive or negative, becomes Integer.MAX_VALUE; otherwise
        // Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
        return Float.isInfinite(px2) ? Integer.MAX_VALUE : Math.round(px2);
    }

    public static long toDpSize(Density density, long px) {
        // When px equals the constant, the result is the unspecified size. Otherwise the high 32
        // bits are read as the first float and the low 32 bits as the second, and each passes
        // through density.toDp.
        return px != 9205357640488583168L
               ? SizeSpecFactory.create(density.toDp(Float.intBitsToFloat((int) (px >> 32))),
               density.toDp(Float.intBitsToFloat((int) (px & 0xffffffffL)))) : SizeSpec.Companion.unspecified();
    }

    public static long toSp(Density density, float px) {
        return density.packSp(density.toDp(px));
    }

    public static float toPx(Density density, long dp) {
        // A non-sp unit is reported, but the method does not return, so the conversion below still
        // runs.
        if (!SizeValue.equalsImpl0(ScaledUnit.getType(dp), SizeValue.Companion.getSp())) {
            ErrorHelper.report("Only Sp can convert to Px");
        }
        return density.toPx(density.spToDp(dp));
    }
    public static long toSize(Density density, long px) {
        // The constant yields the unspecified packed value. Any other input has width and height
        // converted with density.toPx, and the height is masked to 32 bits so a negative value's
        // sign extension cannot overwrite the width half.
        if (px != 9205357640488583168L) {
            float width = density.toPx(SizeSpec.getWidth(px));
            float height = density.toPx(SizeSpec.getHeight(px));
            // width in the high 32 bits, height in the low 32 bits
            return Vec2Packer.pack((long) Float.floatToRawIntBits(width) << 32
                    | Float.floatToRawIntBits(height) & 0xffffffffL);
        }
        return Vec2Packer.Companion.unspecified();
    }
}
