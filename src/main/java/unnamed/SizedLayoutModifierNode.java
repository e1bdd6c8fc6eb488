/*
 * Base class for layout modifier nodes whose child size is chosen by a subclass. measure asks
 * calculateSize for a value and, when shouldConstrain returns true, passes it through
 * ConstraintsKt.e together with the incoming constraints. It measures the child with the result
 * and reports the child's own width and height, with placement handled by PlaceChildBlock. Both
 * intrinsic height queries pass the height straight on to the measurable.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.node.LayoutModifierNode;

public abstract class SizedLayoutModifierNode extends androidx.compose.ui.Modifier.Node implements LayoutModifierNode {

    // 是否将 calculateSize 的结果限制在传入的约束之内
    public abstract boolean shouldConstrain();

    public abstract long calculateSize(MeasureScope scope, Measurable measurable, long constraintsSize);

    @Override
    public final MeasureResult measure_3p2s80s(MeasureScope measureScope, Measurable measurable, long constraints) {
        // Receives the incoming constraints unchanged; the subclass decides from them what to
        // measure with.
        long size = calculateSize(measureScope, measurable, constraints);

        if (shouldConstrain()) {
            size = ConstraintsKt.e(constraints, size);
        }
        // Measured only once, after the optional adjustment, so the child sees the final value.
        Placeable placeable = measurable.X(size);

        // The layout takes its size from the placeable rather than from size, so the reported size
        // is the size the child actually measured.
        return ComposeJava.layout(measureScope, placeable.getWidth(), placeable.getHeight(), null, new PlaceChildBlock(placeable), 4, null);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope,
                                  DecoderInputBuffer decoderInputBuffer,
                                  int height) {
        // Passes height on unchanged; no value from this node affects the result.
        return decoderInputBuffer.p0(height);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasureScope,
                                  DecoderInputBuffer decoderInputBuffer,
                                  int height) {
        return decoderInputBuffer.A(height);
    }
}
