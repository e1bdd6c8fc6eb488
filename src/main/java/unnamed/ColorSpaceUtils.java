/*
 * Converts Compose color spaces into android.graphics.ColorSpace objects. Each of sixteen Compose
 * predefined spaces is matched by equality to the framework named space of the same kind. Any
 * other space is first offered to Api34ColorSpaceHelper on API 34 and above. It is then rebuilt as
 * a framework RGB space from its primaries, white point and transfer functions, and sRGB is
 * returned when it is not an Rgb. The invoke helpers apply a Kotlin Function1 to a double and
 * unbox the Number it returns.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class ColorSpaceUtils {
    private ColorSpaceUtils() {
    }

    /**
     * Both public wrappers delegate to private helpers with identical bodies: the function
     * receives the boxed double, and its result is cast to Number, so a result that is not a
     * Number throws ClassCastException.
     */
    public static double invokeTransfer(Function1 function1, double value) {
        return applyTransfer(function1, value);
    }

    public static double invokeInverse(Function1 function1, double value) {
        return applyInverse(function1, value);
    }

    private static final double applyTransfer(Function1 function1, double value) {
        return ((Number) function1.invoke(Double.valueOf(value))).doubleValue();
    }

    private static final double applyInverse(Function1 function1, double value) {
        return ((Number) function1.invoke(Double.valueOf(value))).doubleValue();
    }

    static {
        new ColorSpaceUtils();
    }

    public static final ColorSpace getColorSpace(androidx.compose.ui.graphics.colorspace.ColorSpace colorSpace) {
        Rgb rgbColorSpace;
        ColorSpace result;
        // Matching uses equals and is checked in order; the first match picks the framework named
        // space.
        if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getSrgb())) {
            result = ColorSpace.get(ColorSpace.Named.SRGB);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getAces())) {
            result = ColorSpace.get(ColorSpace.Named.ACES);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getAcescg())) {
            result = ColorSpace.get(ColorSpace.Named.ACESCG);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getAdobeRgb())) {
            result = ColorSpace.get(ColorSpace.Named.ADOBE_RGB);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getBt2020())) {
            result = ColorSpace.get(ColorSpace.Named.BT2020);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getBt709())) {
            result = ColorSpace.get(ColorSpace.Named.BT709);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getCieLab())) {
            result = ColorSpace.get(ColorSpace.Named.CIE_LAB);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getCieXyz())) {
            result = ColorSpace.get(ColorSpace.Named.CIE_XYZ);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getDciP3())) {
            result = ColorSpace.get(ColorSpace.Named.DCI_P3);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getDisplayP3())) {
            result = ColorSpace.get(ColorSpace.Named.DISPLAY_P3);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getExtendedSrgb())) {
            result = ColorSpace.get(ColorSpace.Named.EXTENDED_SRGB);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getLinearExtendedSrgb())) {
            result = ColorSpace.get(ColorSpace.Named.LINEAR_EXTENDED_SRGB);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getLinearSrgb())) {
            result = ColorSpace.get(ColorSpace.Named.LINEAR_SRGB);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getNtsc1953())) {
            result = ColorSpace.get(ColorSpace.Named.NTSC_1953);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getProPhotoRgb())) {
            result = ColorSpace.get(ColorSpace.Named.PRO_PHOTO_RGB);
        } else if (Intrinsics.areEqual(colorSpace, ColorSpaces.INSTANCE.getSmpteC())) {
            result = ColorSpace.get(ColorSpace.Named.SMPTE_C);
        } else {
            // On API 34 and above the helper is tried first; a null result falls through to the
            // generic conversion below, as do all lower API levels.
            if (Build.VERSION.SDK_INT >= 34) {
                ColorSpace it = Api34ColorSpaceHelper.toFrameworkColorSpace(colorSpace);
                if (it != null) {
                    return it;
                }
            }
            if (colorSpace instanceof Rgb) {
                rgbColorSpace = (Rgb) colorSpace;
            } else {
                rgbColorSpace = null;
            }
            // A space that matched no named space and is not an Rgb is mapped to sRGB rather than
            // converted.
            if (rgbColorSpace == null) {
                result = ColorSpace.get(ColorSpace.Named.SRGB);
            } else {
                // The white point is passed to the framework as its XYZ float array.
                float[] whitePoint = rgbColorSpace.getWhitePoint().toXyz$ui_graphics_release();
                TransferParameters transferParameters = rgbColorSpace.getTransferParameters();
                ColorSpace.Rgb.TransferParameters androidParameters = null;
                // When the Compose space has parametric transfer parameters, the framework space
                // is built from those seven numbers (a to f and gamma).
                if (transferParameters != null) {
                    ColorSpaceRgbFactory.ensureTransferParametersClass();
                    androidParameters = ColorSpaceRgbFactory.createTransferParameters(transferParameters.getA(), transferParameters.getB(), transferParameters.getC(), transferParameters.getD(), transferParameters.getE(), transferParameters.getF(), transferParameters.getGamma());
                }
                // Without parameters, the OETF and EOTF functions are wrapped in
                // TransferFunctionAdapter objects, and the min and max of component 0 are passed
                // as the range.
                if (androidParameters != null) {
                    ColorSpaceRgbFactory.ensureRgbClass();
                    result = ColorSpaceRgbFactory.createRgb(colorSpace.getName(), rgbColorSpace.getPrimaries(), whitePoint, androidParameters);
                } else {
                    ColorSpaceRgbFactory.ensureRgbClass();
                    result = ColorSpaceRgbFactory.createRgb(colorSpace.getName(), rgbColorSpace.getPrimaries(), whitePoint, new TransferFunctionAdapter(rgbColorSpace.getOetf(), 0), new TransferFunctionAdapter(rgbColorSpace.getEotf(), 1), colorSpace.getMinValue(0), colorSpace.getMaxValue(0));
                }
            }
        }
        return result;
    }
}
