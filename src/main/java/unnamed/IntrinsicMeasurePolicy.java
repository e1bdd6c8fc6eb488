/*
 * Declares a layout policy that measures children given as a list of lists under a constraints
 * value, and answers the four intrinsic size queries over matching nested item lists for one given
 * dimension.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;

public interface IntrinsicMeasurePolicy {
    /**
     * The long argument is the constraints value; the result carries the measured size and
     * placement of the nested measurables.
     */
    MeasureResult measure_3p2s80s(MeasureScope measureScope, List<? extends List<? extends Measurable>> list, long j);

    /**
     * The int argument is the fixed height for width queries and the fixed width for height
     * queries.
     */
    int minIntrinsicWidth(LayoutAwareScope layoutAwareScope, List<? extends List<? extends ValueMapper2>> list, int i);
    int minIntrinsicHeight(LayoutAwareScope layoutAwareScope, List<? extends List<? extends ValueMapper2>> list, int i);

    int maxIntrinsicWidth(LayoutAwareScope layoutAwareScope, List<? extends List<? extends ValueMapper2>> list, int i);

    int maxIntrinsicHeight(LayoutAwareScope layoutAwareScope, List<? extends List<? extends ValueMapper2>> list, int i);
}
