package unnamed;

import androidx.compose.ui.graphics.Brush;

public final class PaintDefaults {
    // bits of defaultsMask mark the arguments that fall back to their default values
    public static void paintWithOffset(ll3 canvas, ty drawer, long offset, np4 path, x75 strokeStyle, uv0 fillColor, int blendMode, int defaultsMask, Object ignored) {
        // A non-null trailing argument is rejected outright.
        if (ignored != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: paint-LG529CI");
        }
        // Bit 1 is not tested here. For example, mask 0x22 defaults offset and blend mode and
        // keeps path, stroke and fill.
        long effectiveOffset = (defaultsMask & 2) != 0 ? x50.b.e() : offset;
        np4 effectivePath = (defaultsMask & 4) != 0 ? null : path;
        x75 effectiveStrokeStyle = (defaultsMask & 8) != 0 ? null : strokeStyle;
        uv0 effectiveFillColor = (defaultsMask & 16) != 0 ? null : fillColor;
        int effectiveBlendMode = (defaultsMask & 32) != 0 ? tv0.i0.a() : blendMode;
        canvas.j(drawer, effectiveOffset, effectivePath, effectiveStrokeStyle, effectiveFillColor, effectiveBlendMode);
    }

    /**
     * Same scheme with masks one bit higher: 4 alpha, 8 path, 16 stroke, 32 fill, 64 blend mode.
     */
    public static void paintWithScale(ll3 canvas, ty drawer, Brush painter, float alpha, np4 path, x75 strokeStyle, uv0 fillColor, int blendMode, int defaultsMask, Object ignored) {
        if (ignored != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: paint-hn5TExg");
        }
        // NaN is the default alpha.
        float effectiveAlpha = (defaultsMask & 4) != 0 ? Float.NaN : alpha;
        np4 effectivePath = (defaultsMask & 8) != 0 ? null : path;
        x75 effectiveStrokeStyle = (defaultsMask & 16) != 0 ? null : strokeStyle;
        uv0 effectiveFillColor = (defaultsMask & 32) != 0 ? null : fillColor;
        int effectiveBlendMode = (defaultsMask & 64) != 0 ? tv0.i0.a() : blendMode;
        canvas.B(drawer, painter, effectiveAlpha, effectivePath, effectiveStrokeStyle, effectiveFillColor, effectiveBlendMode);
    }
}
