/*
 * Corner size given as a percentage, checked against [0, 100] on construction, resolved against
 * the smaller side of a packed size and compared by value.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.internal.InlineClassHelperKt;

public final class PercentCornerSize implements FloatResolver {

    public final float percent;
    public PercentCornerSize(float percent) {
        this.percent = percent;
        if (this.percent < 0.0F || this.percent > 100.0F) {
            InlineClassHelperKt.throwIllegalArgumentException("The percent should be in the range of [0, 100]");
        }
    }

    /**
     * Scales the value Vector3Type.minDimension returns for the packed size by percent / 100; if
     * that value is 80, a percent of 25 resolves to 20.
     */
    @Override
    public float resolveFloat(long height, Density offsetX) {
        float size = Vector3Type.minDimension(height);
        return percent/100.0F * size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PercentCornerSize)) {
            return false;
        } else {
            PercentCornerSize that = (PercentCornerSize) other;
            // Float.compare, unlike ==, treats two NaN values as equal and separates 0.0 from
            // -0.0, which matches the bit-based hashCode.
            return Float.compare(percent, that.percent) == 0;
        }
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(percent);
    }

    @Override
    public String toString() {
        return "CornerSize(size = " + percent + "%)";
    }
}
