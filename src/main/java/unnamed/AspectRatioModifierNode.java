/*
 * Sizes a single child so that the width it gets over its height follows ratio. measure asks
 * resolveAspectSize for a packed size. When the resolved size is not the c.a() value, measure
 * builds constraints from it with Constraints.b.c; otherwise it measures the child with the
 * incoming constraints unchanged. The layout takes the child's I0() and x0() values, and
 * AspectRatioPlacement places the child. resolveAspectSize tries up to eight candidates from the
 * four fit methods, first with the a.c check and then without it, and matchSize decides which axis
 * leads. The intrinsic overrides derive one dimension from the other with the same ratio.
 */
package unnamed;

import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;

public final class AspectRatioModifierNode extends androidx.compose.ui.Modifier.Node implements LayoutModifierNode {
    public float ratio;
    // when set, sizes derived from the height constraints are tried before those derived from the width
    public boolean matchSize;


    public AspectRatioModifierNode(float ratio, boolean matchSize) {
        this.ratio = ratio;
        this.matchSize = matchSize;
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public final void setMatchSize(boolean matchSize) {
        this.matchSize = matchSize;
    }

    @Override
    public MeasureResult measure_3p2s80s(MeasureScope measureScope, ChunkHolder measurable, long constraints) {
        long sourceIntSize = resolveAspectSize(constraints);
        IntSize.Companion c = IntSize.b;
        // The packed size holds width in the high 32 bits and height in the low 32 bits, the same
        // way the fit methods build it.
        long resolvedConstraints = !IntSize.e(sourceIntSize, c.a()) ? Constraints.b.c((int) (sourceIntSize >> 32), (int) (sourceIntSize & 4294967295L)) : constraints;
        Placeable placeable = measurable.measure(resolvedConstraints);
        return MeasureScope.layout$default(measureScope, placeable.I0(), placeable.x0(), null, new AspectRatioPlacement(placeable), 4, null);
    }

    private final long resolveAspectSize(long constraints) {
        long size;
        IntSize.Companion c;


        // The first candidate for which IntSize.e(size, c.a()) is false wins. c.a() is what every
        // fit method returns when it cannot produce a size. It is also returned when all eight
        // tries fail, and then measure falls back to the original constraints.
        if (this.matchSize) {
            size = fitWidthFromHeight(constraints, true);
            c = IntSize.b;
            if (!IntSize.e(size, c.a())) {
                return size;
            }
            size = fitHeightFromWidth(constraints, true);
            if (!IntSize.e(size, c.a())) {
                return size;
            }
            size = fitWidthFromMinHeight(constraints, true);
            if (!IntSize.e(size, c.a())) {
                return size;
            }
            size = fitHeightFromMinWidth(constraints, true);
            if (!IntSize.e(size, c.a())) {
                return size;
            }
            // The second round repeats the same four derivations without the a.c check. A
            // candidate that failed the check can still be chosen here before resolution gives up.
            size = fitWidthFromHeight(constraints, false);
            if (!IntSize.e(size, c.a())) {
                return size;
            }
            size = fitHeightFromWidth(constraints, false);
            if (!IntSize.e(size, c.a())) {
                return size;
            }
            size = fitWidthFromMinHeight(constraints, false);
            if (!IntSize.e(size, c.a())) {
                return size;
            }
            size = fitHeightFromMinWidth(constraints, false);
            if (!IntSize.e(size, c.a())) {
                return size;
            }

            return c.a();
        }

        // Runs the same eight tries as the matchSize branch, with the two axes swapped at each
        // level.
        size = fitHeightFromWidth(constraints, true);
        c = IntSize.b;
        if (!IntSize.e(size, c.a())) {
            return size;
        }
        size = fitWidthFromHeight(constraints, true);
        if (!IntSize.e(size, c.a())) {
            return size;
        }
        size = fitHeightFromMinWidth(constraints, true);
        if (!IntSize.e(size, c.a())) {
            return size;
        }
        size = fitWidthFromMinHeight(constraints, true);
        if (!IntSize.e(size, c.a())) {
            return size;
        }
        size = fitHeightFromWidth(constraints, false);
        if (!IntSize.e(size, c.a())) {
            return size;
        }
        size = fitWidthFromHeight(constraints, false);
        if (!IntSize.e(size, c.a())) {
            return size;
        }
        size = fitHeightFromMinWidth(constraints, false);
        if (!IntSize.e(size, c.a())) {
            return size;
        }
        size = fitWidthFromMinHeight(constraints, false);
        if (!IntSize.e(size, c.a())) {
            return size;
        }
        return c.a();
    }

    private final long fitHeightFromWidth(long constraints, boolean tight) {
        int w = Constraints.l(constraints);
        // An Integer.MAX_VALUE from Constraints.l gives no number to scale, so no candidate is
        // derived from it.
        if (w == Integer.MAX_VALUE) return IntSize.b.a();
        // For w = 300 and ratio 1.5, h rounds to 200, and the packed result has width 300 and
        // height 200. Rejecting h <= 0 also stops a sign-extended negative int from spilling into
        // the width bits of the OR.
        int h = Math.round(((float) w) / this.ratio);
        if (h > 0 && (!tight || androidx.compose.foundation.layout.a.c(constraints, w, h))) {
            return IntSize.c(h | (((long) w) << 32));
        } else {
            return IntSize.b.a();
        }
    }

    private final long fitHeightFromMinWidth(long constraints, boolean tight) {
        // Starts from Constraints.n and applies the same rounding and the same checks as
        // fitHeightFromWidth.
        int w = Constraints.n(constraints);
        int h = Math.round(((float) w) / this.ratio);
        if (h > 0 && (!tight || androidx.compose.foundation.layout.a.c(constraints, w, h))) {
            return IntSize.c(h | (((long) w) << 32));
        } else {
            return IntSize.b.a();
        }
    }

    private final long fitWidthFromHeight(long constraints, boolean tight) {
        int h = Constraints.k(constraints);
        if (h == Integer.MAX_VALUE) return IntSize.b.a();
        // Multiplies instead of dividing, so h = 200 with ratio 1.5 rounds to w = 300.
        int w = Math.round(((float) h) * this.ratio);
        if (w > 0 && (!tight || androidx.compose.foundation.layout.a.c(constraints, w, h))) {
            return IntSize.c(h | (((long) w) << 32));
        } else {
            return IntSize.b.a();
        }
    }

    private final long fitWidthFromMinHeight(long constraints, boolean tight) {
        int h = Constraints.m(constraints);
        int w = Math.round(((float) h) * this.ratio);
        if (w > 0 && (!tight || androidx.compose.foundation.layout.a.c(constraints, w, h))) {
            return IntSize.c(h | (((long) w) << 32));
        } else {
            return IntSize.b.a();
        }
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, ValueMapper2 measurable, int height) {
        // An Integer.MAX_VALUE height leaves nothing to scale, so the child's alignTop answer is
        // used instead. Otherwise height 100 with ratio 2 gives 200.
        if (height == Integer.MAX_VALUE) {
            return measurable.alignTop(height);
        }
        return Math.round(((float) height) * this.ratio);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, ValueMapper2 measurable, int width) {
        // Inverse of minIntrinsicWidth: width 200 with ratio 2 gives 100, and an Integer.MAX_VALUE
        // width defers to the child's alignLeft.
        if (width == Integer.MAX_VALUE) {
            return measurable.alignLeft(width);
        }
        return Math.round(((float) width) / this.ratio);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, ValueMapper2 measurable, int height) {
        if (height == Integer.MAX_VALUE) {
            return measurable.measureWidth(height);
        }
        return Math.round(((float) height) * this.ratio);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, ValueMapper2 measurable, int width) {
        if (width == Integer.MAX_VALUE) {
            return measurable.alignRight(width);
        }
        return Math.round(((float) width) / this.ratio);
    }
}
