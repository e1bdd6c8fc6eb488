/*
 * Static helpers that convert sRGB colors to CIE XYZ, luminance Y and lightness L*, and convert L*
 * back to a gray color, all on a 0-100 scale against the D65 white point. Each channel goes
 * through channelToLinear, and the middle row of rgbToXyzMatrix gives Y. yToLightness and
 * lightnessToY are inverses that switch branches at the same point, 0.008856452 × 903.2963 ≈ 8. No
 * method in this class uses the CAT02 matrices.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import android.graphics.Color;

public final class ColorSpaceUtils2 {

    public static final float[][] cat02Matrix = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f},
    };

    public static final float[][] cat02InverseMatrix = {
            {1.8620678f, -1.0112547f, 0.14918678f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.0158415f, -0.03412294f, 1.0499644f}
    };

    // The CAM16 converters name the two matrices by direction.
    public static final float[][] XYZ_TO_CAM16_RGB = cat02Matrix;
    public static final float[][] CAM16_RGB_TO_XYZ = cat02InverseMatrix;

    // D65 white point
    public static final float[] whitePoint = {95.047f, 100f, 108.883f};

    // Matrix for linear RGB to XYZ conversion
    public static final float[][] rgbToXyzMatrix = {
            {0.41233894f, 0.35762063f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.9503448f}
    };

    /**
     * Get the Y (luminance) value of a color.
     *
     * @param color Integer representing RGB color.
     * @return Y value, range from 0 to 100.
     */
    public static float colorToY(int color) {
        // Alpha is ignored and each channel becomes linear light in 0-100. For white (255,255,255)
        // each channel is 100, so Y = 100 × (0.2126 + 0.7152 + 0.0722) = 100.
        float red = channelToLinear(Color.red(color));
        float green = channelToLinear(Color.green(color));
        float blue = channelToLinear(Color.blue(color));

        return rgbToXyzMatrix[1][0] * red + rgbToXyzMatrix[1][1] * green + rgbToXyzMatrix[1][2] * blue;
    }

    /**
     * Get XYZ values of a color.
     *
     * @param color Integer representing RGB color.
     * @param xyz float[] to store XYZ values.
     */
    public static void colorToXyz(int color, float[] xyz) {
        float red = channelToLinear(Color.red(color));
        float green = channelToLinear(Color.green(color));
        float blue = channelToLinear(Color.blue(color));

        xyz[0] = rgbToXyzMatrix[0][0] * red + rgbToXyzMatrix[0][1] * green + rgbToXyzMatrix[0][2] * blue;
        xyz[1] = rgbToXyzMatrix[1][0] * red + rgbToXyzMatrix[1][1] * green + rgbToXyzMatrix[1][2] * blue;
        xyz[2] = rgbToXyzMatrix[2][0] * red + rgbToXyzMatrix[2][1] * green + rgbToXyzMatrix[2][2] * blue;
    }

    public static float colorToLightness(int color) {
        // Example: white has Y 100, which normalizes to 1; its cube root is 1, and 116 − 16 gives
        // L* 100. Black has Y 0 and gives L* 0.
        return yToLightness(colorToY(color));
    }

    /**
     * Converts Y (0-100) to L*.
     */
    public static float yToLightness(float y) {
        float normalized = y / 100.0f;
        float l;

        // Below the CIE threshold a straight line replaces the cube root, which keeps L*
        // continuous near black. At the switch point both branches give about 8.
        if (normalized <= 0.008856452f) {
            l = normalized * 903.2963f;
        } else {
            l = (float) Math.cbrt(normalized) * 116.0f - 16.0f;
        }

        return l;
    }

    public static int lstarToColor(float lstar) {
        // Inputs below 1 or above 99 are clamped to pure black or pure white and are not
        // converted.
        if (lstar < 1) {
            return Color.BLACK;
        } else if (lstar > 99) {
            return Color.WHITE;
        }
        // A neutral color has equal f values on all three axes, so X, Y and Z are the same
        // multiple of the white point. Example: L* 50 gives f = 66/116 ≈ 0.569 and f³ ≈ 0.184, so
        // X ≈ 17.5, Y ≈ 18.4 and Z ≈ 20.1 go to ColorUtils.xyzToColor.
        float fy = (lstar + 16) / 116;
        float fx = fy;
        float fz = fy;
        float kappa = 903.2963f;
        float epsilon = 0.008856452f;

        boolean xIsLinear = fx * fx * fx > epsilon;
        boolean zIsLinear = fz * fz * fz > epsilon;
        float zNormalized = zIsLinear ? fz * fz * fz : (116 * fz - 16) / kappa;
        float xNormalized = xIsLinear ? fx * fx * fx : (116 * fx - 16) / kappa;
        float yNormalized = lstar > 8.0f ? ((lstar + 16) / 116) * ((lstar + 16) / 116) * ((lstar + 16) / 116) :
                lstar / kappa;
        float xTristimulus = xNormalized * whitePoint[0];
        float yTristimulus = yNormalized * whitePoint[1];
        float zTristimulus = zNormalized * whitePoint[2];

        return ColorUtils.xyzToColor(xTristimulus, yTristimulus, zTristimulus);
    }

    public static float lerpFloat(float start, float end, float fraction) {
        return MathOps.interpolate(end, start, fraction, start);
    }

    /**
     * Converts an sRGB channel to linear.
     *
     * @param c channel value, 0-255
     * @return linear value, 0-100
     */
    public static float channelToLinear(int c) {
        float normalized = c / 255.0f;
        float linear;

        // sRGB decoding uses a linear segment near black and a 2.4 power above it. Example:
        // channel 10 gives 10/255 ≈ 0.0392, which is under 0.04045, so the result is 0.0392/12.92
        // ≈ 0.00304, returned as 0.304.
        if (normalized <= 0.04045f) {
            linear = normalized / 12.92f;
        } else {
            linear = (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f);
        }

        return linear * 100f;
    }

    /**
     * Converts L* to Y (0-100).
     */
    public static float lightnessToY(float lightness) {
        // Inverse of yToLightness. L* 100 gives (116/116)³ = 1, returned as Y 100. An L* of 8 or
        // less takes the linear branch.
        float y =  lightness > 8.0f ? (float) Math.pow((lightness + 16.0) / 116.0, 3.0) : lightness / 903.2963f;
        return y * 100f;
    }
}
