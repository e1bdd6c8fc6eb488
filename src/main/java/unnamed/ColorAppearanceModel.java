/*
 * Derives the constants of a colour appearance model for one set of viewing conditions: a white
 * point, an adapting luminance, a background lightness, a surround setting and a discounting flag.
 * All of the arithmetic happens once in create. The private constructor stores the results, and
 * getters expose them unchanged. DEFAULT applies create to ColorSpaceUtils2.whitePoint, a
 * background lightness of 50 and a surround of 2.0, with discounting off.
 */
package unnamed;

public final class ColorAppearanceModel {
    public static final ColorAppearanceModel DEFAULT = create(
            ColorSpaceUtils2.whitePoint,
            (float) (((ColorSpaceUtils2.lightnessToY(50.0f) * 63.66197723675813d) / 100.0d)),
            50.0f,
            2.0f,
            false);
    public final float aw;
    public final float fl;
    public final float flRoot;
    public final float n;

    public final float nbb;
    public final float nc;
    public final float ncb;
    public final float[] rgbD;  // per-channel adaptation factors
    public final float surround;
    public final float z;

    /**
     * Builds the model from a white point, the adapting luminance, the background
     * lightness, the surround setting and whether the illuminant is discounted.
     */
    public static ColorAppearanceModel create(float[] whitePoint, float adaptingLuminance,
            float backgroundLstar, float surroundSetting, boolean discounting) {
        // Transform the white point into cone responses
        float[][] matrix = ColorSpaceUtils2.cat02Matrix;
        float rW = whitePoint[0];
        float grW = whitePoint[1];
        float bW = whitePoint[2];
        final float rWp = rW * matrix[0][0] + grW * matrix[0][1] + bW * matrix[0][2];
        final float gWp = rW * matrix[1][0] + grW * matrix[1][1] + bW * matrix[1][2];
        final float bWp = rW * matrix[2][0] + grW * matrix[2][1] + bW * matrix[2][2];
        // With surround 2.0, f is 1.0; with surround 0, f is 0.8. This f is stored as surround.
        float f = (surroundSetting / 10.0f) + 0.8f;

        float nc = exponentialNonlinearity(f);

        // Discounting forces full adaptation of 1.0. Otherwise the factor falls as
        // adaptingLuminance drops. The result is then clamped to the range 0 to 1.
        float f5 = discounting ? 1.0f
                : (1.0f - ((float) Math.exp(((-adaptingLuminance) - 42.0f) / 92.0f)) * 0.2777778f) * f;
        double d = f5;
        if (d > 1.0d) {
            f5 = 1.0f;
        } else if (d < 0.0d) {
            f5 = 0.0f;
        }

        // Each channel blends 100 divided by its white response with 1. With f5 = 1 the factor is
        // 100/rWp, and with f5 = 0 it is 1, which leaves the channel unscaled.
        float[] rgbD = {
            (100.0f / rWp) * f5 + 1.0f - f5,
            (100.0f / gWp) * f5 + 1.0f - f5,
            (100.0f / bWp) * f5 + 1.0f - f5
        };

        // Luminance-level adaptation factor
        float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        // With adaptingLuminance 0, k = 1, k4 = 1 and k4c = 0, so flEstimate = 0. That makes
        // flRoot 0 and every adapted value 0 as well.
        float k4 = k * k * k * k;
        float k4c = 1.0f - k4;
        float flEstimate = 0.1f * k4c * k4c * ((float) Math.cbrt(adaptingLuminance * 5.0d))
                + k4 * adaptingLuminance;

        // n is the background's Y relative to the white point's Y. When n is 0, Math.pow returns 0
        // and nbb becomes infinite in float division.
        float n = ColorSpaceUtils2.lightnessToY(backgroundLstar) / whitePoint[1];
        float z = (float) Math.sqrt(n) + 1.48f;
        float nbb = 0.725f / (float) Math.pow(n, 0.2);

        // Compute post-adaptation nonlinearities
        float[] adapted = {
            (float) Math.pow(rgbD[0] * flEstimate * rWp / 100.0d, 0.42d),
            (float) Math.pow(rgbD[1] * flEstimate * gWp / 100.0d, 0.42d),
            (float) Math.pow(rgbD[2] * flEstimate * bWp / 100.0d, 0.42d)
        };

        // Compute achromatic response
        float rr = adapted[0];
        float gg = adapted[1];
        float bb = adapted[2];
        // Each response maps x to 400x / (x + 27.13). An input of 0 gives 0, and large inputs
        // approach 400.
        float[] aligned = {
            (rr * 400.0f) / (rr + 27.13f),
            (gg * 400.0f) / (gg + 27.13f),
            (400.0f * bb) / (bb + 27.13f)
        };

        // The achromatic sum weights red twice, green once and blue by 0.05. aw then scales that
        // sum by nbb.
        float ac = (aligned[0] * 2.0f) + aligned[1];
        float ad = (aligned[2] * 0.05f) + ac;
        float aw = ad * nbb;

        // nbb is passed for both nbb and ncb, so the two fields are always equal. The argument
        // order must match the constructor's: n, aw, nbb, ncb, nc, surround, rgbD, fl, flRoot, z.
        return new ColorAppearanceModel(n, aw, nbb, nbb,
                nc,
                f,
                rgbD,
                flEstimate,
                (float) Math.pow(flEstimate, 0.25),
                z);
    }

    /**
     * Picks a pair of endpoints and a position t from f and hands them to lerpFloat. At f = 1.0
     * (surround 2.0) the upper branch gives 0.59, 0.69 and t = 1.0. At f = 0.8 (surround 0) the
     * lower branch gives 0.525, 0.59 and t = 0.
     */
    private static float exponentialNonlinearity(float f) {
        float f2;
        float f3;
        float f4;
        if (f >= 0.9d) {
            f2 = 0.59f;
            f3 = 0.69f;
            f4 = (f - 0.9f) * 10.0f;
        } else {
            f2 = 0.525f;
            f3 = 0.59f;
            f4 = (f - 0.8f) * 10.0f;
        }
        float e = ColorSpaceUtils2.lerpFloat(f2, f3, f4);
        return e;
    }

    private ColorAppearanceModel(float n, float aw, float nbb, float ncb,
            float nc, float surround, float[] rgbD, float fl, float fLRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.nc = nc;
        this.surround = surround;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = fLRoot;
        this.z = z;
    }

    public float getAw() {
        return aw;
    }

    public float getNcb() {
        return ncb;
    }

    public float getNc() {
        return nc;
    }

    public float getFl() {
        return fl;
    }

    public float getFlRoot() {
        return flRoot;
    }

    public float getN() {
        return n;
    }

    public float getNbb() {
        return nbb;
    }

    public float getSurround() {
        return surround;
    }

    /**
     * The internal array is returned, not a copy, so every caller shares the model's own factors.
     */
    public float[] getRgbD() {
        return rgbD;
    }

    public float getZ() {
        return z;
    }
}
