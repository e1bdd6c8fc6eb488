/*
 * Holds a density and a font scale and implements DensityScope by returning them. Each unit
 * conversion forwards this object and the value to UnitConvertersKt or FontSizeConverter. Both
 * fields are final, so a given instance always converts with the same pair.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * Implementation of [Density] using a [density] and [fontScale] value.
 */
public final class DensityValue implements DensityScope {

    public final float density;

    public final float fontScale;

    public DensityValue(final float density, final float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DensityValue)) {
            return false;
        }
        final DensityValue otherDensity = (DensityValue) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(density, otherDensity.density) == 0
                && Float.compare(fontScale, otherDensity.fontScale) == 0;
    }

    @Override
    public int hashCode() {
        // floatToIntBits agrees with the equality that Float.compare gives, so equal instances
        // hash alike; for example, 0.0f and -0.0f give different bits, just as equals tells them
        // apart.
        int result = Float.floatToIntBits(density);
        result = 31 * result + Float.floatToIntBits(fontScale);
        return result;
    }

    @Override
    public String toString() {
        // The text begins with "DensityImpl(density=", then the density and ", fontScale=";
        // StringBuilders.appendAndClose adds the rest.
        return StringBuilders.appendAndClose(new StringBuilder("DensityImpl(density=").append(density).append(", fontScale="), fontScale, ')');
    }

    @Override
    public final float toPx(long value) {
        return UnitConvertersKt.toPx(this, value);
    }

    @Override
    public final long pxToSp(float value) {
        return FontSizeConverter.pxToSp(this, value);
    }

    @Override
    public final long toDpSize(long value) {
        return UnitConvertersKt.toDpSize(this, value);
    }

    @Override
    public final long toSize(long value) {
        return UnitConvertersKt.toSize(this, value);
    }

    @Override
    public final int roundToPx(float value) {
        return UnitConvertersKt.roundToPx(this, value);
    }

    @Override
    public final float spToPx(long value) {
        return FontSizeConverter.spToPx(this, value);
    }

    @Override
    public final float toPx(float value) {
        return UnitConvertersKt.toPx(this, value);
    }

    @Override
    public final float toDp(float v) {
        return UnitConvertersKt.toDp(this, v);
    }

    @Override
    public final float toDp(int v) {
        return UnitConvertersKt.toDp(this, v);
    }

    @Override
    public final long toSp(float v) {
        return UnitConvertersKt.toSp(this, v);
    }
}
