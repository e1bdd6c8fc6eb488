package unnamed;

/**
 * 各分量限制在 [-2, 2] 范围内的颜色空间
 */
public final class ClampedFloatRange extends ColorSpaceSpec {
    /**
     * Uses the XYZ model. Every component is bounded to [-2, 2].
     */
    public ClampedFloatRange(String name, int id) {
        super(name, ColorModel.Companion.getXyz(), id, null);
    }

    @Override // unnamed.ColorSpaceSpec
    public float[] clampComponents(float[] components) {
        float x = components[0];
        float z = -2.0f;
        if (x < -2.0f) {
            x = -2.0f;
        }
        if (x > 2.0f) {
            x = 2.0f;
        }
        components[0] = x;
        float y = components[1];
        if (y < -2.0f) {
            y = -2.0f;
        }
        if (y > 2.0f) {
            y = 2.0f;
        }
        components[1] = y;
        float value = components[2];
        if (!(value < -2.0f)) {
            z = value;
        }
        if (z > 2.0f) {
            z = 2.0f;
        }
        components[2] = z;
        return components;
    }

    @Override // unnamed.ColorSpaceSpec
    public float getMaxValue(int component) {
        return 2.0f;
    }

    @Override // unnamed.ColorSpaceSpec
    public float getMinValue(int component) {
        return -2.0f;
    }

    @Override // unnamed.ColorSpaceSpec
    public long packValues(float x, float y, float z) {
        if (x < -2.0f) {
            x = -2.0f;
        }
        float max = 2.0f;
        if (x > 2.0f) {
            x = 2.0f;
        }
        if (y < -2.0f) {
            y = -2.0f;
        }
        if (!(y > 2.0f)) {
            max = y;
        }
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(max) & 4294967295L);
    }

    @Override // unnamed.ColorSpaceSpec
    public float[] normalizeComponents(float[] components) {
        float x = components[0];
        float z = -2.0f;
        if (x < -2.0f) {
            x = -2.0f;
        }
        if (x > 2.0f) {
            x = 2.0f;
        }
        components[0] = x;
        float y = components[1];
        if (y < -2.0f) {
            y = -2.0f;
        }
        if (y > 2.0f) {
            y = 2.0f;
        }
        components[1] = y;
        float value = components[2];
        if (!(value < -2.0f)) {
            z = value;
        }
        if (z > 2.0f) {
            z = 2.0f;
        }
        components[2] = z;
        return components;
    }

    @Override // unnamed.ColorSpaceSpec
    public float clampZ(float x, float y, float z) {
        if (z < -2.0f) {
            z = -2.0f;
        }
        return z > 2.0f ? 2.0f : z;
    }

    @Override // unnamed.ColorSpaceSpec
    public long convert(float x, float y, float z, float alpha, ColorSpaceSpec destination) {
        if (x < -2.0f) {
            x = -2.0f;
        }
        float max = 2.0f;
        if (x > 2.0f) {
            x = 2.0f;
        }
        if (y < -2.0f) {
            y = -2.0f;
        }
        if (y > 2.0f) {
            y = 2.0f;
        }
        if (z < -2.0f) {
            z = -2.0f;
        }
        return ColorMath.convert(x, y, !(z > 2.0f) ? z : max, alpha, destination);
    }
}
