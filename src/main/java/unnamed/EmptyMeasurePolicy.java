package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;
import androidx.compose.ui.layout.MeasureResult;

/**
 * Measure policy that ignores its children and takes the largest size the constraints allow. It
 * keeps no state, so one shared instance serves every use.
 */
public final class EmptyMeasurePolicy implements JavaMeasurePolicy {

    public static final EmptyMeasurePolicy INSTANCE = new EmptyMeasurePolicy();

    private EmptyMeasurePolicy() {
    }

    /**
     * Intrinsic sizes defer to the shared defaults.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope layoutAwareScope, List measurables, int width) {
        return JavaMeasurePolicy.super.maxIntrinsicHeight(layoutAwareScope, measurables, width);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope layoutAwareScope, List measurables, int height) {
        return JavaMeasurePolicy.super.maxIntrinsicWidth(layoutAwareScope, measurables, height);
    }

    /**
     * Each axis uses the max constraint when bounded, else 0, and children are never measured or
     * placed. For example, max 300 by 200 gives 300 by 200, and an unbounded height gives height
     * 0.
     */
    @Override
    public MeasureResult measure(MeasureScope scope, List<? extends Measurable> list, long constraints) {
        int width = ComposeJava.hasBoundedWidth(constraints) ? ComposeJava.maxWidth(constraints) : 0;
        boolean hasHeight = ComposeJava.hasBoundedHeight(constraints);
        return ComposeJava.layout(scope, width, hasHeight ? ComposeJava.maxHeight(constraints) : 0, null, NoopBlockLambda.INSTANCE, 4, null);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope layoutAwareScope, List measurables, int width) {
        return JavaMeasurePolicy.super.minIntrinsicHeight(layoutAwareScope, measurables, width);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope layoutAwareScope, List measurables, int height) {
        return JavaMeasurePolicy.super.minIntrinsicWidth(layoutAwareScope, measurables, height);
    }
}
