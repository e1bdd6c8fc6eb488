/*
 * Compose layout modifier node that sizes its child to a fraction of the incoming maximum width,
 * height or both, as chosen by direction. On each measure it turns every bounded, selected axis
 * into one exact size clamped into the incoming range and leaves unbounded or unselected axes as
 * they came. It measures the child once with the result and places it at the origin. Intrinsic
 * size queries pass straight through to the interface defaults.
 */
package unnamed;

import androidx.compose.foundation.layout.Direction;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.LayoutModifierNode;

public final class FractionalSizeModifier extends androidx.compose.ui.Modifier.Node implements LayoutModifierNode {
    /**
     * Vertical scales only the height and Horizontal scales only the width; any other value scales
     * both axes.
     */
    public Direction direction;
    /**
     * Multiplies the incoming maximum; a result outside the incoming range is clamped, so values
     * above 1 cannot exceed the maximum.
     */
    public float fraction;

    public FractionalSizeModifier(Direction direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int i) {
        return LayoutModifierNode.super.maxIntrinsicHeight(intrinsicMeasureScope, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int i) {
        return LayoutModifierNode.super.maxIntrinsicWidth(intrinsicMeasureScope, measurable, i);
    }

    @Override
    public MeasureResult measure_3p2s80s(MeasureScope scope, Measurable measurable, long constraints) {
        int minWidth;
        int maxWidth;
        if (LayoutConstraints.hasBoundedWidth(constraints) && this.direction != Direction.Vertical) {
            // the scaled width is clamped into the bounds and then fixes both limits
            int width = Math.round(LayoutConstraints.maxWidth(constraints) * this.fraction);
            int lowerBound = LayoutConstraints.minWidth(constraints);
            // minWidth briefly holds the upper bound and is then replaced by the clamped size.
            minWidth = LayoutConstraints.maxWidth(constraints);
            // For example, with bounds 100..400 a fraction of 0.5 gives 200, 0.1 gives 40 and is
            // raised to 100, and 1.5 gives 600 and is held at 400.
            if (width < lowerBound) {
                width = lowerBound;
            }
            if (width <= minWidth) {
                minWidth = width;
            }
            maxWidth = minWidth;
        } else {
            // Unbounded width, or a Vertical direction, passes the incoming width range through
            // unchanged.
            minWidth = LayoutConstraints.minWidth(constraints);
            maxWidth = LayoutConstraints.maxWidth(constraints);
        }
        int minHeight;
        int maxHeight;
        // Height follows the same round-and-clamp steps and is skipped for Horizontal.
        if (LayoutConstraints.hasBoundedHeight(constraints) && this.direction != Direction.Horizontal) {
            int height = Math.round(LayoutConstraints.maxHeight(constraints) * this.fraction);
            int lowerBound = LayoutConstraints.minHeight(constraints);
            minHeight = LayoutConstraints.maxHeight(constraints);
            if (height < lowerBound) {
                height = lowerBound;
            }
            if (height <= minHeight) {
                minHeight = height;
            }
            maxHeight = minHeight;
        } else {
            minHeight = LayoutConstraints.minHeight(constraints);
            maxHeight = LayoutConstraints.maxHeight(constraints);
        }
        // The layout takes its size from the measured child and places it with PlacementLambda at
        // offset 0,0.
        Placeable placeable = measurable.measure_BRTryo0(ConstraintsBuilder.create(minWidth, maxWidth, minHeight, maxHeight));
        return ComposeJava.layout(scope, placeable.getWidth(), placeable.getHeight(), null, new PlacementLambda(placeable), 4, null);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int i) {
        return LayoutModifierNode.super.minIntrinsicHeight(intrinsicMeasureScope, measurable, i);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasureScope, IntrinsicMeasurable measurable, int i) {
        return LayoutModifierNode.super.minIntrinsicWidth(intrinsicMeasureScope, measurable, i);
    }

    public final void setDirection(Direction direction) {
        this.direction = direction;
    }

    public final void setFraction(float fraction) {
        this.fraction = fraction;
    }
}
