/*
 * Represents a color in the CAM16 appearance model and converts between it and packed ARGB
 * integers. computeCam16 runs the forward model from ARGB through XYZ, and toArgbWith runs it in
 * reverse; both read viewing-condition values from ColorAppearanceModel, DEFAULT unless one is
 * passed. solveArgbWith looks for an ARGB color with a requested hue and L*, lowering chroma by
 * bisection when the full chroma cannot be matched, and calls searchBestColor to bisect CAM16
 * lightness for each trial chroma. Candidates are accepted by their distanceTo score in UCS
 * coordinates.
 */
package unnamed;

public final class JchColor {
    public final float hue;
    public final float chroma;
    // J of CAM16
    public final float lightness;
    // J* of CAM16-UCS
    public final float saturation;
    // a* of CAM16-UCS
    public final float opponentA;
    // b* of CAM16-UCS
    public final float opponentB;

    /**
     * Starting gap and score in searchBestColor; since it is not 0, the early exit there cannot
     * fire before a candidate has been accepted.
     */
    private static final float DEL_MAX = 1000;
    /**
     * Bounds of the CAM16 lightness J that searchBestColor bisects.
     */
    private static final float MIN_L = 0;
    private static final float MAX_L = 100;

    // Brightness, colorfulness and CAM saturation are accepted but not kept.
    public JchColor(float hue, float chroma,
                    float lightness, float brightness,
                    float colorfulness, float camSaturation,
                    float saturation, float a, float b) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.saturation = saturation;
        this.opponentA = a;
        this.opponentB = b;
    }

    /**
     * Bisects J over [0, 100] for a color of the given hue and chroma whose rendered L* is within
     * 0.2 of lstar. The interval halves each pass, so at most 14 passes run before it is under
     * 0.01 wide (100 / 2^14 is about 0.006). Returns null when no pass produced an accepted
     * candidate.
     */
    private static JchColor searchBestColor(float hue, float chroma, float lstar) {
        float deltaMinimum = DEL_MAX;
        float minScore = DEL_MAX;
        JchColor best = null;
        float low = MIN_L;
        float high = MAX_L;
        while (Math.abs(low - high) > 0.01F) {
            float nextLstar = (high - low) / 2 + low;
            int nextColor = fromJch(nextLstar, chroma, hue).toArgb();
            float nextColorLstar = ColorSpaceUtils2.colorToLightness(nextColor);
            float nextLstarDelta = Math.abs(lstar - nextColorLstar);
            // A candidate counts only when, converted back from ARGB, it lies within distance 1.0
            // of the color with its own J and chroma at the requested hue, which rejects results
            // whose hue moved in the round trip; each accepted candidate replaces the earlier one.
            if (nextLstarDelta < 0.2F) {
                JchColor nextJch = fromArgb(nextColor);
                float delta = nextJch.distanceTo(fromJch(nextJch.getLightness(), nextJch.getChroma(), hue));
                if (delta <= 1.0F) {
                    best = nextJch;
                    deltaMinimum = nextLstarDelta;
                    minScore = delta;
                }
            }
            // Early exit if score is low enough.
            if (deltaMinimum == 0 && minScore == 0) {
                break;
            }
            // Update the next actual lstar.
            if (nextColorLstar < lstar) {
                low = nextLstar;
            } else {
                high = nextLstar;
            }
        }
        return best;
    }

    /**
     * Uses DEFAULT conditions; output7 supplies J and the UCS values, and output3 ends holding hue
     * and chroma, in the order the constructor expects.
     */
    public static JchColor fromArgb(int color) {
        float[] output7 = new float[7];
        float[] output3 = new float[3];

        computeCam16(
                color,
                ColorAppearanceModel.DEFAULT,
                output7,
                output3
        );
        // CAM16 color
        return new JchColor(
                output3[0],
                output3[1],
                output7[0],
                output7[1],
                output7[2],
                output7[3],
                output7[4],
                output7[5],
                output7[6]);

    }

    // Writes hue and chroma to output3; J, Q, M, s, J*, a*, b* to output7 when it is not null.
    public static void computeCam16(int color, ColorAppearanceModel viewingConditions, float[] output7, float[] output3) {
        // output3 serves as scratch space for XYZ here and is overwritten with hue and chroma at
        // the end, so it needs at least three entries and its input contents are lost.
        ColorSpaceUtils2.colorToXyz(color, output3);
        float[][] matrix = ColorSpaceUtils2.XYZ_TO_CAM16_RGB;
        float x = output3[0];
        float y = output3[1];
        float z = output3[2];
        float rT = matrix[0][2] * z + (matrix[0][1] * y + matrix[0][0] * x);
        float gT = matrix[1][2] * z + (matrix[1][1] * y + matrix[1][0] * x);
        float bT = z * matrix[2][2] + (y * matrix[2][1] + x * matrix[2][0]);

        // Discount the illuminant.
        float rD = viewingConditions.getRgbD()[0] * rT;
        float gD = viewingConditions.getRgbD()[1] * gT;
        float bD = viewingConditions.getRgbD()[2] * bT;

        // Chromatic adaptation.
        float rAF = (float) Math.pow(Math.abs(rD) * viewingConditions.getFl() / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * viewingConditions.getFl() / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * viewingConditions.getFl() / 100.0, 0.42);
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);

        // Redness-greenness and yellowness-blueness.
        double bADouble = bA;
        float a = (float) (gA * -12.0 + rA * 11.0 + bADouble) / 11.0F;
        float b = (float) (rA + gA - bADouble * 2.0) / 9.0F;
        float gTimes20 = gA * 20.0F;
        float u = (21.0F * bA + (rA * 20.0F + gTimes20)) / 20.0F;
        float p2 = (rA * 40.0F + gTimes20 + bA) / 20.0F;

        // atan2 yields -180 to 180 degrees and negative angles wrap; for example b = -1, a = 0
        // gives -90, stored as 270.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;

        double achromaticRatio = viewingConditions.getNbb() * p2 / viewingConditions.getAw();
        float c = viewingConditions.getSurround();
        float j = (float) Math.pow(achromaticRatio, viewingConditions.getZ() * c) * 100.0F;
        float qFactor = 4.0F / viewingConditions.getSurround() * (float) Math.sqrt(j / 100.0F);
        float qUnscaled = (viewingConditions.getAw() + 4.0F) * qFactor;
        float q = viewingConditions.getFlRoot() * qUnscaled;

        // Adds 360 to hues below 20.14 degrees; that is a full turn, so the cosine and the
        // eccentricity are unchanged, which is why toArgbWith can skip the shift.
        float eccentricity = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F;
        float eccentricityNc = viewingConditions.getNc() * eccentricity;
        float t = viewingConditions.getNcb() * eccentricityNc * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.getN()), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = (float) Math.sqrt(j / 100.0) * alpha;
        float m = viewingConditions.getFlRoot() * chroma;
        float s = (float) Math.sqrt(viewingConditions.getSurround() * alpha / (viewingConditions.getAw() + 4.0F)) * 50.0F;

        // CAM16-UCS components.
        float jstar = 1.7F * j / (0.007F * j + 1.0F);
        float mstar = (float) Math.log(0.0228F * m + 1.0F) * 43.85965F;
        double hueRadiansDouble = hueRadians;
        float astar = (float) Math.cos(hueRadiansDouble) * mstar;
        float bstar = mstar * (float) Math.sin(hueRadiansDouble);

        output3[0] = hue;
        output3[1] = chroma;
        // Callers that need only hue and chroma may pass null for output7.
        if (output7 != null) {
            output7[0] = j;
            output7[1] = q;
            output7[2] = m;
            output7[3] = s;
            output7[4] = jstar;
            output7[5] = astar;
            output7[6] = bstar;
        }
    }

    private static JchColor fromJch(float lightness, float chroma, float hue) {
        return fromJchWith(lightness, chroma, hue, ColorAppearanceModel.DEFAULT);
    }

    /**
     * Builds a JchColor straight from J, chroma and hue with no ARGB step, computing J*, a* and b*
     * the same way computeCam16 does so distanceTo can compare the two kinds. The brightness,
     * colorfulness and CAM saturation worked out here are dropped by the constructor.
     */
    private static JchColor fromJchWith(
            float lightness,
            float chroma,
            float hue,
            ColorAppearanceModel viewingConditions
    ) {
        float j = lightness;
        float m = chroma;
        float hRadians = hue * (float) Math.PI / 180.0f;

        // Lightness in CAM 16
        double decimalLightness = j / 100.0;
        float powedLightness = (float) Math.sqrt(decimalLightness);
        float leftFactor = 4.0f / viewingConditions.getSurround() * powedLightness;
        float brightness = leftFactor * (viewingConditions.getAw() + 4.0f);
        float brightnessPow = viewingConditions.getFlRoot() * brightness;

        // CAM Colorfulness in CAM16
        float colorfulness = viewingConditions.getFlRoot() * m;

        // CAM Saturation in CAM16
        float chromaOfLightness = m / (float) Math.sqrt(decimalLightness);
        float saturation = 50.0f * (float) Math.sqrt(viewingConditions.getSurround() * chromaOfLightness / (viewingConditions.getAw() + 4.0f));

        double m_coeff = colorfulness * 0.0228 + 1.0;
        float lnColorF = (float) Math.log(m_coeff);
        float mVal = 43.85965f * lnColorF;

        float saturationSquared = 1.7F * j;
        float albidoPowSum = 1 + 0.007F * j;
        // s is J*, the value passed on as the stored saturation.
        float s = saturationSquared / albidoPowSum;
        // Opponent axes of the UCS.
        float enocpp = (float) Math.cos(hRadians);

        float a = mVal * enocpp;
        float coeffEnoc = (float) Math.sin(hRadians);
        float b = mVal * coeffEnoc;

        return new JchColor(hue, chroma, j, brightnessPow, colorfulness, saturation, s, a, b);
    }

    public static int solveArgb(float hue, float chroma, float lstar) {
        return solveArgbWith(hue, chroma, lstar, ColorAppearanceModel.DEFAULT);
    }

    /**
     * Returns an ARGB color with the given hue and L*, keeping as much of the requested chroma as
     * searchBestColor can match. Example: chroma 48 with no match next tries 24; a match there
     * raises low to 24 and tries 36, and so on until the interval is under 0.4 wide, when the last
     * match found is converted.
     */
    public static int solveArgbWith(
            float hue, float chroma, float lstar, ColorAppearanceModel viewingConditions) {
        // Chroma below 1, or an L* that rounds to 0 or 100, returns the gray of that L*; for
        // example lstar 99.6 rounds to 100 and takes this path.
        if (chroma < 1.0 || Math.round(lstar) <= 0.0 || Math.round(lstar) >= 100.0) {
            return ColorSpaceUtils2.lstarToColor(lstar);
        }
        // Clamps hue into [0, 360] rather than wrapping it, so -30 becomes 0, not 330.
        hue = hue < 0 ? 0 : Math.min(360, hue);
        float high = chroma;
        JchColor mid = null;
        float low = 0.0f;
        boolean isFirstLoop = true;
        float actualChroma = high;
        while (Math.abs(low - high) >= 0.4F) {
            JchColor possibleSolution = searchBestColor(hue, actualChroma, lstar);
            // The full requested chroma is tried first and returned as soon as it matches; only a
            // miss starts the bisection, which begins at half the chroma.
            if (isFirstLoop) {
                if (possibleSolution != null) {
                    return possibleSolution.toArgbWith(viewingConditions);
                } else {
                    isFirstLoop = false;
                    actualChroma = low + (high - low) / 2.0f;
                    continue;
                }
            }
            if (possibleSolution == null) {
                high = actualChroma;
            } else {
                mid = possibleSolution;
                low = actualChroma;
            }
            actualChroma = low + (high - low) / 2.0f;
        }
        // No trial chroma matched, so the result falls back to the gray of that L*.
        if (mid == null) {
            return ColorSpaceUtils2.lstarToColor(lstar);
        }
        return mid.toArgbWith(viewingConditions);
    }

    /**
     * Euclidean distance over J*, a* and b*, then compressed as 1.41 times d^0.63; for example
     * differences of 3, 4 and 0 give d = 5 and a result of about 3.89.
     */
    public float distanceTo(JchColor other) {
        float dJ = getSaturation() - other.getSaturation();
        float dA = getOpponentA() - other.getOpponentA();
        float dB = getOpponentB() - other.getOpponentB();
        double dEPrime = Math.sqrt(dJ * dJ + dA * dA + dB * dB);
        double dE = 1.41 * Math.pow(dEPrime, 0.63);
        return (float) dE;
    }

    public float getOpponentA() {
        return opponentA;
    }

    public float getOpponentB() {
        return opponentB;
    }

    public float getChroma() {
        return chroma;
    }

    public float getHue() {
        return hue;
    }

    public float getLightness() {
        return lightness;
    }

    public float getSaturation() {
        return saturation;
    }

    /**
     * Reverses computeCam16, from stored J, chroma and hue to ARGB under the given conditions.
     * Zero chroma or zero J sets alpha to 0, which also avoids dividing by sqrt(0); t then becomes
     * 0, and gamma, a and b with it.
     */
    public int toArgbWith(ColorAppearanceModel viewingConditions) {
        double alpha;
        if (getChroma() == 0.0 || getLightness() == 0.0) {
            alpha = 0.0f;
        } else {
            alpha = getChroma() / (float) Math.sqrt(getLightness() / 100.0);
        }
        float t = (float) Math.pow((alpha / Math.pow(
                        1.64 - Math.pow(0.29, viewingConditions.getN()), 0.73)),
                1.0 / 0.9);

        float hz = getHue() * 3.1415927f / 180.0f;
        float p1 = 0.25f * (float) (Math.cos(2.0 + hz) + 3.8);
        float p2 = viewingConditions.getAw() * (float) Math.pow(getLightness() / 100.0, 1.0 / viewingConditions.getSurround() / viewingConditions.getZ());
        float p3 = p1 * 3846.1538f * viewingConditions.getNc() * viewingConditions.getNcb();
        float p4 = p2 / viewingConditions.getNbb();
        float hueSin = (float) Math.sin(hz);
        float hueCos = (float) Math.cos(hz);
        float gamma = 23.0f * (p4 + 0.305f) * t / (23.0f * p3 + 11.0f * t * hueCos + 108.0f * t * hueSin);
        float a = gamma * hueCos;
        float b = gamma * hueSin;

        float rA = (460.0f * p4 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = ColorMath.subtractProductAndDivide(b, 261.0f, 460.0f * p4 - 891.0f * a, 1403.0f);
        float bA = ColorMath.subtractProductAndDivide(b, 6300.0f, 460.0f * p4 - 220.0f * a, 1403.0f);

        // Math.max keeps the base at zero or above, so a component whose magnitude exceeds 400
        // yields 0 instead of NaN from a negative base.
        float rAComp = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        // As in the forward step, the sign is taken off before the power and put back after it.
        float rC = Math.signum(rA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(rAComp, 1.0 / 0.42);
        float gAComp = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = Math.signum(gA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(gAComp, 1.0 / 0.42);
        float bAComp = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = Math.signum(bA) * (100.0f / viewingConditions.getFl()) * (float) Math.pow(bAComp, 1.0 / 0.42);

        // Dividing by rgbD undoes the illuminant discount that computeCam16 multiplies in.
        float rF = rC / viewingConditions.getRgbD()[0];
        float gF = gC / viewingConditions.getRgbD()[1];
        float bF = bC / viewingConditions.getRgbD()[2];

        float[][] matrix = ColorSpaceUtils2.CAM16_RGB_TO_XYZ;
        float x = matrix[0][2] * bF + (matrix[0][1] * gF + matrix[0][0] * rF);
        float y = matrix[1][2] * bF + (matrix[1][1] * gF + matrix[1][0] * rF);
        float z = bF * matrix[2][2] + (gF * matrix[2][1] + rF * matrix[2][0]);

        return ArgbConverter.fromXyz(x, y, z);

    }

    public int toArgb() {
        return toArgbWith(ColorAppearanceModel.DEFAULT);
    }

}
