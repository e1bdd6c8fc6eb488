/*
 * Layout modifier node that measures its single child with constraints loosened according to a
 * direction and an expanded flag, then sizes itself to the child's size clamped into the incoming
 * constraints. The space left over or overflowing on each axis is handed to placementBlock
 * together with the layout direction, and the offset it returns decides where the child goes. The
 * three public fields can be changed between passes through their setters, and measure reads them
 * fresh each time. The intrinsic measurements are not customised and fall back to the interface
 * defaults.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.IntSize;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.node.LayoutModifierNode;

public final class DirectionalSizeNode extends androidx.compose.ui.Modifier.Node implements LayoutModifierNode {

    public Orientation direction;
    public boolean expanded;
    public Function2<? super IntSize, ? super LayoutDirection, IntOffset> placementBlock;

    public DirectionalSizeNode(Orientation direction, boolean expanded,
            Function2<? super IntSize, ? super LayoutDirection, IntOffset> placementBlock) {
        this.direction = direction;
        this.expanded = expanded;
        this.placementBlock = placementBlock;
    }

    public final Function2<IntSize, LayoutDirection, IntOffset> getPlacementBlock() {
        return (Function2<IntSize, LayoutDirection, IntOffset>) this.placementBlock;
    }

    public final void setPlacementBlock(Function2<? super IntSize, ? super LayoutDirection, IntOffset> block) {
        this.placementBlock = block;
    }

    public final void setDirection(Orientation direction) {
        this.direction = direction;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        return LayoutModifierNode.super.maxIntrinsicHeight(scope, measurable, width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return LayoutModifierNode.super.maxIntrinsicWidth(scope, measurable, height);
    }

    @Override
    public MeasureResult measure_3p2s80s(MeasureScope scope, Measurable measurable, long constraints) {
        // The parent's minimum width is kept only for Vertical and its minimum height only for
        // Horizontal. The other axis always gets a minimum of 0, so the child may be narrower or
        // shorter than the parent asks.
        final int minWidth = (this.direction != Orientation.Vertical) ? 0 : Constraints.getMinWidth(constraints);
        final int minHeight = (this.direction == Orientation.Horizontal) ? Constraints.getMinHeight(constraints) : 0;
        // An expanded node lets its child grow without bound along the unlocked axes
        int maxWidth = Constraints.getMaxWidth(constraints);
        if (this.direction != Orientation.Vertical && this.expanded) {
            maxWidth = Integer.MAX_VALUE;
        }
        int maxHeight;
        if (this.direction != Orientation.Horizontal && this.expanded) {
            maxHeight = Integer.MAX_VALUE;
        }
        else {
            maxHeight = Constraints.getMaxHeight(constraints);
        }
        // Example: Horizontal and expanded, with a parent of 0..100 by 40..60, gives the child
        // 0..unbounded by 40..60.
        final long constrain = ConstraintsKt.constrain(minWidth, maxWidth, minHeight, maxHeight);
        final Placeable placeable = measurable.measure(constrain);
        // The node's own size respects the parent's constraints even when the child ignored them;
        // with a parent max width of 100 and a child 150 wide, width becomes 100.
        final int width = RangesKt.coerceIn(placeable.getWidth(), Constraints.getMinWidth(constraints), Constraints.getMaxWidth(constraints));
        final int height = RangesKt.coerceIn(placeable.getHeight(), Constraints.getMinHeight(constraints), Constraints.getMaxHeight(constraints));
        final class PlaceBlock extends Lambda implements Function1 {
            public PlaceBlock() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Placeable.PlacementScope) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Placeable.PlacementScope builder) {
                Function2<IntSize, LayoutDirection, IntOffset> block = DirectionalSizeNode.this.getPlacementBlock();
                // This is negative when the child is larger than the node; the 150-in-100 case
                // gives -50 here.
                int freeWidth = width - placeable.getWidth();
                // Free space packed as width in the high and height in the low 32 bits
                long offset = block.invoke(IntSize.box(IntSize.fromPacked(height - placeable.getHeight() & 0xffffffffL | (long) freeWidth << 32)),
                        scope.getLayoutDirection()).getPackedValue();
                // The mask 2 leaves the zIndex parameter at its default, so the 0.0F passed here
                // is not used.
                Placeable.PlacementScope.place$default(builder, placeable, offset, 0.0F, 2, null);
            }
        }
        // The node reports the clamped width and height. The placement block runs later, during
        // the placement pass, and reads whatever placementBlock is current at that time.
        return ComposeJava.layout(scope, width, height, null, new PlaceBlock(), 4, null);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int width) {
        return LayoutModifierNode.super.minIntrinsicHeight(scope, measurable, width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int height) {
        return LayoutModifierNode.super.minIntrinsicWidth(scope, measurable, height);
    }
}
