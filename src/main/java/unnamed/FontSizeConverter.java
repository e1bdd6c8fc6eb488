/*
 * Converts between sp text units and pixels under the current font scale. It uses Android's
 * non-linear font scale curve when that is active, and otherwise multiplies or divides by the
 * scale.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.unit.FontScaling;
import androidx.compose.ui.unit.InlineClassHelperKt;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory;

public final class FontSizeConverter {
    public static float spToPx(FontScaling $this$spToPx, long sp) {
        if (!SizeValue.isEqual(TextUnit.getType(sp), SizeValue.Companion.getSp())) {
            // Any unit other than Sp, such as Em, fails here before any scaling is done.
            InlineClassHelperKt.throwIllegalStateException("Only Sp can convert to Px");
        }
        float dp;
        if (FontScaleConverterFactory.INSTANCE.isNonLinearFontScalingActive($this$spToPx.getFontScale())) {
            FontScaleConverter curve = FontScaleConverterFactory.INSTANCE.forScale($this$spToPx.getFontScale());
            // forScale can return null for a scale that has no curve; in that case the plain
            // product is used.
            if (curve == null) {
                dp = $this$spToPx.getFontScale() * TextUnit.getValue(sp);
            } else {
                dp = curve.convertSpToDp(TextUnit.getValue(sp));
            }
        } else {
            // In the linear case, a value of 10 at font scale 1.5 gives 15, which is then passed
            // to Dimens.toDp.
            dp = TextUnit.getValue(sp) * $this$spToPx.getFontScale();
        }
        return Dimens.toDp(dp);
    }

    public static long pxToSp(FontScaling $this$pxToSp, float px) {
        if (FontScaleConverterFactory.INSTANCE.isNonLinearFontScalingActive($this$pxToSp.getFontScale())) {
            FontScaleConverter curve = FontScaleConverterFactory.INSTANCE.forScale($this$pxToSp.getFontScale());
            // This is the inverse of spToPx: with scale 1.5 and no curve, 15 becomes 10 sp.
            px = curve == null ? px / $this$pxToSp.getFontScale() : curve.convertDpToSp(px);
        } else {
            px /= $this$pxToSp.getFontScale();
        }
        return TextUnitKt.getSp(px);
    }
}
