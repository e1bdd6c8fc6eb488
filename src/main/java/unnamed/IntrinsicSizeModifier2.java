/*
 * Layout modifier node that sizes its content from the child's minimum or maximum intrinsic width,
 * chosen by intrinsicSize. The enabled flag decides whether the result constrains layout.
 * calculateSize and both intrinsic-width queries read the same mode, and the setters change the
 * node in place.
 */
package unnamed;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;

public final class IntrinsicSizeModifier2 extends SizedLayoutModifierNode {

    public boolean enabled;

    public IntrinsicSize intrinsicSize;

    public IntrinsicSizeModifier2(IntrinsicSize intrinsicSize, boolean enabled) {
        this.intrinsicSize = intrinsicSize;
        this.enabled = enabled;
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int value) {
        // Both width queries return the same number. For IntrinsicSize.Min it is the child's min
        // intrinsic width, and for any other value its max, so the node reports one width either
        // way.
        return intrinsicSize == IntrinsicSize.Min ? measurable.minIntrinsicWidth(value) : measurable.maxIntrinsicWidth(value);
    }

    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, IntrinsicMeasurable measurable, int value) {
        return intrinsicSize == IntrinsicSize.Min ? measurable.minIntrinsicWidth(value) : measurable.maxIntrinsicWidth(value);
    }

    @Override
    public long calculateSize(MeasureScope scope, Measurable measurable, long constraints) {
        int width;
        if (intrinsicSize == IntrinsicSize.Min) {
            width = measurable.minIntrinsicWidth(Constraints.k(constraints));
        } else {
            width = measurable.maxIntrinsicWidth(Constraints.k(constraints));
        }
        // A negative intrinsic width is clamped to 0 before it goes to Constraints.b.e.
        if (width < 0) {
            width = 0;
        }
        return Constraints.b.e(width);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setIntrinsicSize(IntrinsicSize intrinsicSize) {
        this.intrinsicSize = intrinsicSize;
    }

    @Override
    public boolean shouldConstrain() {
        return enabled;
    }
}
