/*
 * Pairs a color and a blend mode with the platform ColorFilter that
 * ColorFilterKt.createBlendModeFilter builds from them, and compares, hashes and prints by those
 * two values alone. The two-argument constructor builds the platform filter, while the
 * three-argument one takes a ready-made filter; the public marker constructors forward to these.
 */
package unnamed;

import android.graphics.ColorFilter;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A ColorFilter that combines one color with a blend mode.
 */
public final class BlendModeFilter extends androidx.compose.ui.graphics.ColorFilter {

    public final long color;

    public final int blendMode;

    private BlendModeFilter(final long color, final int blendMode) {
        this(color, blendMode, ColorFilterKt.createBlendModeFilter(color, blendMode), null);
    }

    private BlendModeFilter(final long color, final int blendMode, final ColorFilter filter) {
        super(filter);
        this.color = color;
        this.blendMode = blendMode;
    }

    // the marker argument only sets these constructors apart from the private ones
    public BlendModeFilter(final long color, final int blendMode, final DefaultConstructorMarker marker) {
        this(color, blendMode);
    }

    public BlendModeFilter(final long color, final int blendMode, final ColorFilter filter, final DefaultConstructorMarker marker) {
        this(color, blendMode, filter);
    }

    public final int getBlendMode() {
        return blendMode;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof BlendModeFilter)) return false;

        final BlendModeFilter that = (BlendModeFilter) other;
        // Filters are equal when the colors match exactly and BlendModeUtils.equalModes accepts
        // the modes; the wrapped platform filter is not compared.
        if (color != that.color) return false;
        return BlendModeUtils.equalModes(blendMode, that.blendMode);
    }

    @Override
    public int hashCode() {
        // Mixes the color hash and the mode hash with 31, using the same two fields that equals
        // compares.
        int result = Long.hashCode(color);
        result = 31 * result + BlendModeUtils.hashMode(blendMode);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BlendModeColorFilter(color=");
        ColorStrings.appendColor(color, ", blendMode=", builder);
        return builder.append((Object) BlendModeUtils.modeName(blendMode)).append(')').toString();
    }
}
