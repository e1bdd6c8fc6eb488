/*
 * Base modifier node for layout modifiers that leave intrinsic sizes alone. Each of the four
 * intrinsic queries passes the given size straight to the ValueMapper2 and returns its answer
 * unchanged. All other layout behavior is left to subclasses.
 */
package unnamed;

public abstract class IntrinsicSizeNode extends androidx.compose.ui.Modifier.Node implements LayoutModifierNode {
    @Override
    public int maxIntrinsicHeight(LayoutAwareScope layoutAwareScope, ValueMapper2 valueMapper2, int i) {
        return valueMapper2.maxIntrinsicHeight(i);
    }

    @Override
    public int maxIntrinsicWidth(LayoutAwareScope layoutAwareScope, ValueMapper2 valueMapper2, int i) {
        return valueMapper2.maxIntrinsicWidth(i);
    }

    @Override
    public int minIntrinsicHeight(LayoutAwareScope layoutAwareScope, ValueMapper2 valueMapper2, int i) {
        return valueMapper2.minIntrinsicHeight(i);
    }

    @Override
    public int minIntrinsicWidth(LayoutAwareScope layoutAwareScope, ValueMapper2 valueMapper2, int i) {
        return valueMapper2.minIntrinsicWidth(i);
    }
}
