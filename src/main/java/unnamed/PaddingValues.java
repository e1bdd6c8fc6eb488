/*
 * Holds four non-negative padding floats in final fields, with start and end resolved against the
 * layout direction, plus value equality, hashing and a dp-formatted toString.
 */
package unnamed;

import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaddingValues implements ScaleMetrics {
    public final float start;
    public final float end;
    public final float top;
    public final float bottom;

    @Override
    public float measureStart(LayoutDirection direction) {
        // Ltr takes start; any other direction, such as Rtl, uses end instead, and measureEnd
        // mirrors this.
        return direction == LayoutDirection.Ltr ? this.start : this.end;
    }

    @Override
    public float measureEnd(LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? this.end : this.start;
    }

    @Override
    public float getSpacing() {
        // getSpacing reports the bottom value and getBaseline reports the top one.
        return this.bottom;
    }

    @Override
    public float getBaseline() {
        return this.top;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PaddingValues)) {
            return false;
        }
        PaddingValues other = (PaddingValues) o;
        return Dimens.equalsFloat(this.start, other.start) && Dimens.equalsFloat(this.top, other.top) && Dimens.equalsFloat(this.end, other.end) && Dimens.equalsFloat(this.bottom, other.bottom);
    }

    @Override
    public int hashCode() {
        // Folds start, top and end through CallbackDispatcher.scaledSize with multiplier 31, then
        // adds the hash of bottom.
        return CallbackDispatcher.scaledSize(this.end, CallbackDispatcher.scaledSize(this.top, Dimens.hashFloat(this.start) * 31, 31), 31) + Dimens.hashFloat(this.bottom);
    }

    private PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
        // The non-short-circuit & evaluates all four tests; a single negative side, such as top =
        // -1, throws IllegalArgumentException after the fields have been set.
        boolean valid = start >= 0.0f & (top >= 0.0f) & (end >= 0.0f) & (bottom >= 0.0f);
        if (!valid) {
            InlineClassHelperKt.throwIllegalArgumentException("Padding must be non-negative");
        }
    }

    @Override
    public String toString() {
        return "" + "PaddingValues(" + "start=" + Dimens.toDpString(this.start) + ", top=" + Dimens.toDpString(this.top) + ", end=" + Dimens.toDpString(this.end) + ", bottom=" + Dimens.toDpString(this.bottom) + ')';
    }

    /**
     * Public entry point: the marker argument is ignored, and the values go to the private
     * constructor, which checks them.
     */
    public PaddingValues(float start, float top, float end, float bottom, DefaultConstructorMarker marker) {
        this(start, top, end, bottom);
    }
}
