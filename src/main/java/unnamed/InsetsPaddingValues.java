/*
 * Exposes WindowInsets as ScaleMetrics. Each getter asks the insets for one side in pixels using
 * density and converts it with density.toDp, on every call rather than once. getSpacing reads the
 * top inset, getBaseline the bottom, measureStart the left and measureEnd the right. equals and
 * hashCode both use insets and density, so they stay consistent.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.WindowInsets;

public final class InsetsPaddingValues implements ScaleMetrics {
    public final WindowInsets insets;
    public final DensityScope density;

    public InsetsPaddingValues(WindowInsets insets, DensityScope density) {
        this.insets = insets;
        this.density = density;
    }

    @Override
    public float getSpacing() {
        return density.toDp(insets.getTop(density));
    }

    @Override
    public float measureStart(LayoutDirection layoutDirection) {
        // The layout direction is only passed on to the insets' getLeft; this class never swaps
        // sides itself.
        return density.toDp(insets.getLeft(this.density, layoutDirection));
    }

    @Override
    public float measureEnd(LayoutDirection layoutDirection) {
        return density.toDp(insets.getRight(this.density, layoutDirection));
    }

    @Override
    public float getBaseline() {
        return density.toDp(insets.getBottom(this.density));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsetsPaddingValues)) {
            return false;
        }
        InsetsPaddingValues insetsPaddingValues = (InsetsPaddingValues) other;
        return Intrinsics.areEqual(this.insets, insetsPaddingValues.insets) && Intrinsics.areEqual(this.density, insetsPaddingValues.density);
    }

    @Override
    public int hashCode() {
        return this.density.hashCode() + (this.insets.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ")";
    }
}
